/*
 * Gives typed access to the placeholder views of the row_chat_shimmer_item layout: nine children,
 * six of them ShimmerLayout containers from the shimmerlayout library and three LinearLayout
 * groups. inflate creates the layout and passes it to bind. bind looks up each required id in
 * order and throws on the first one that is absent; otherwise it builds the binding through the
 * private constructor. getRoot returns the outer RelativeLayout.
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

public final class RowChatShimmerItemBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to the root here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor; it is non-null because bind never builds a binding with a missing
   * view.
   */
  @NonNull
  public final ShimmerLayout counterShimmer;

  @NonNull
  public final ShimmerLayout imageShimmer;

  @NonNull
  public final ShimmerLayout lastMessageShimmer;

  @NonNull
  public final LinearLayout layoutCheckAssetShimmer;

  @NonNull
  public final LinearLayout layoutImageShimmer;

  @NonNull
  public final LinearLayout layoutNameShimmer;

  @NonNull
  public final ShimmerLayout subtitleShimmer;

  @NonNull
  public final ShimmerLayout timeShimmer;

  @NonNull
  public final ShimmerLayout titleShimmer;

  /**
   * Only bind calls this, after all nine lookups have succeeded; it stores the references without
   * checks.
   */
  private RowChatShimmerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerLayout counterShimmer, @NonNull ShimmerLayout imageShimmer,
      @NonNull ShimmerLayout lastMessageShimmer,
      @NonNull LinearLayout layoutCheckAssetShimmer, @NonNull LinearLayout layoutImageShimmer,
      @NonNull LinearLayout layoutNameShimmer, @NonNull ShimmerLayout subtitleShimmer,
      @NonNull ShimmerLayout timeShimmer, @NonNull ShimmerLayout titleShimmer) {
    this.rootView = rootView;
    this.counterShimmer = counterShimmer;
    this.imageShimmer = imageShimmer;
    this.lastMessageShimmer = lastMessageShimmer;
    this.layoutCheckAssetShimmer = layoutCheckAssetShimmer;
    this.layoutImageShimmer = layoutImageShimmer;
    this.layoutNameShimmer = layoutNameShimmer;
    this.subtitleShimmer = subtitleShimmer;
    this.timeShimmer = timeShimmer;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and false, so the row gets no parent layout params and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row, not the parent; attachment, if
    // asked for, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatShimmerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view; only a full run
    // reaches the return at the end of the block.
    missingId: {
      // Ids are checked in this order, and the first absent id ends the search, so any later
      // absences go unreported.
      id = R.id.counter_shimmer;
      ShimmerLayout counterShimmer = ViewBindings.findChildViewById(rootView, id);
      if (counterShimmer == null) {
        break missingId;
      }

      id = R.id.image_shimmer;
      ShimmerLayout imageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageShimmer == null) {
        break missingId;
      }

      id = R.id.last_message_shimmer;
      ShimmerLayout lastMessageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageShimmer == null) {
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

      id = R.id.subtitle_shimmer;
      ShimmerLayout subtitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleShimmer == null) {
        break missingId;
      }

      id = R.id.time_shimmer;
      ShimmerLayout timeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (timeShimmer == null) {
        break missingId;
      }

      id = R.id.title_shimmer;
      ShimmerLayout titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a RelativeLayout throws
      // ClassCastException after the lookups, not before.
      return new RowChatShimmerItemBinding((RelativeLayout) rootView, counterShimmer, imageShimmer,
          lastMessageShimmer, layoutCheckAssetShimmer, layoutImageShimmer, layoutNameShimmer,
          subtitleShimmer, timeShimmer, titleShimmer);
    }
    // The id left by the break becomes its resource name in the message, and the method throws
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
