/*
 * Inflates or wraps the row_setting_item_asset layout and exposes its RelativeLayout root plus six
 * descendant views, among them a flagkit FlagImageView and a plain ImageView for the row's image.
 * bind resolves the six ids in order and either builds the binding or throws with the name of the
 * first id it cannot find, and both inflate overloads pass their result straight to bind.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haipq.android.flagkit.FlagImageView;

import live.exrates.exrates.R;

public final class RowSettingItemAssetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlagImageView imageFlag;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rowAssets;

  /**
   * Private, so every instance passes through the lookups in bind first.
   */
  private RowSettingItemAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull FlagImageView imageFlag, @NonNull ImageView imageUrl,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutName, @NonNull TextView name,
      @NonNull RelativeLayout rowAssets) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.imageUrl = imageUrl;
    this.layoutImage = layoutImage;
    this.layoutName = layoutName;
    this.name = name;
    this.rowAssets = rowAssets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingItemAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the row root itself, which bind needs
    // for its cast; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_setting_item_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root with all six ids beneath it; any miss or wrong type ends in an
   * exception.
   */
  @NonNull
  public static RowSettingItemAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Ids are tried in a fixed order and the first miss ends the search, so only one missing id
      // is ever reported.
      id = R.id.imageFlag;
      FlagImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.imageUrl;
      ImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.row_assets;
      RelativeLayout rowAssets = ViewBindings.findChildViewById(rootView, id);
      if (rowAssets == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups have passed.
      return new RowSettingItemAssetBinding((RelativeLayout) rootView, imageFlag, imageUrl,
          layoutImage, layoutName, name, rowAssets);
    }
    // A missing name view, for instance, produces a message ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
