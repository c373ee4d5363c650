/*
 * Binds the views of the row_chat_members_shimmer_item layout, whose children are LinearLayout
 * containers and ShimmerLayout views from the io.supercharge shimmerlayout library. inflate
 * inflates without letting the inflater attach, optionally adds the root to the parent, and calls
 * bind. bind resolves seven ids in order and either returns a binding on the RelativeLayout root
 * or throws naming the first missing id.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import live.exrates.exrates.R;

/**
 * Fields are final and non-null; the ShimmerLayout ones are held as references only, and nothing
 * here starts or stops their animation.
 */
public final class RowChatMembersShimmerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerLayout imageShimmer;

  @NonNull
  public final LinearLayout layoutCheckAssetShimmer;

  @NonNull
  public final LinearLayout layoutImageShimmer;

  @NonNull
  public final LinearLayout layoutNameShimmer;

  @NonNull
  public final ShimmerLayout name2Shimmer;

  @NonNull
  public final ShimmerLayout nameShimmer;

  @NonNull
  public final ShimmerLayout ownerShimmer;

  /**
   * Stores the references in the order bind passes them; the constructor is private, so no binding
   * exists with unresolved views.
   */
  private RowChatMembersShimmerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerLayout imageShimmer, @NonNull LinearLayout layoutCheckAssetShimmer,
      @NonNull LinearLayout layoutImageShimmer, @NonNull LinearLayout layoutNameShimmer,
      @NonNull ShimmerLayout name2Shimmer, @NonNull ShimmerLayout nameShimmer,
      @NonNull ShimmerLayout ownerShimmer) {
    this.rootView = rootView;
    this.imageShimmer = imageShimmer;
    this.layoutCheckAssetShimmer = layoutCheckAssetShimmer;
    this.layoutImageShimmer = layoutImageShimmer;
    this.layoutNameShimmer = layoutNameShimmer;
    this.name2Shimmer = name2Shimmer;
    this.nameShimmer = nameShimmer;
    this.ownerShimmer = ownerShimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMembersShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMembersShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is this layout's own RelativeLayout root rather than
    // the parent, which bind relies on for its cast; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_members_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMembersShimmerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order, so name2_shimmer is checked before name_shimmer; if both are
    // missing, the exception names name2_shimmer and name_shimmer is never tried.
    missingId: {
      id = R.id.image_shimmer;
      ShimmerLayout imageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageShimmer == null) {
        break missingId;
      }

      id = R.id.layout_check_asset_shimmer;
      LinearLayout layoutCheckAssetShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAssetShimmer == null) {
        break missingId;
      }

      id = R.id.layout_image_shimmer;
      LinearLayout layoutImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageShimmer == null) {
        break missingId;
      }

      id = R.id.layout_name_shimmer;
      LinearLayout layoutNameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameShimmer == null) {
        break missingId;
      }

      id = R.id.name2_shimmer;
      ShimmerLayout name2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (name2Shimmer == null) {
        break missingId;
      }

      id = R.id.name_shimmer;
      ShimmerLayout nameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nameShimmer == null) {
        break missingId;
      }

      id = R.id.owner_shimmer;
      ShimmerLayout ownerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ownerShimmer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new RowChatMembersShimmerItemBinding((RelativeLayout) rootView, imageShimmer,
          layoutCheckAssetShimmer, layoutImageShimmer, layoutNameShimmer, name2Shimmer, nameShimmer,
          ownerShimmer);
    }
    // Turns the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
