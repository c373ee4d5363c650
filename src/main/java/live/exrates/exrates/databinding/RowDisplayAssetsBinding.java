/*
 * Holds typed references to the views of the row_display_assets layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up sixteen required descendants by id in a fixed order and passes them with
 * the root to the private constructor. Callers that already hold an inflated row can call bind
 * directly. All references are final, so a binding stays tied to one view tree for its whole
 * lifetime.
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

/**
 * ViewBinding implementation for 'R.layout.row_display_assets'
 * <br/>
 */
public final class RowDisplayAssetsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is private and reached only through getRoot, which
   * narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkAsset;

  @NonNull
  public final TextView checkAssetValue;

  /**
   * The view at imageFlag must be exactly this flag-drawing view class; otherwise the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final FlagImageView imageFlag;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final LinearLayout layoutCheckAsset;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final TextView mainAssetText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  /**
   * Found among the root's descendants, so it is a separate view from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rowAssets;

  @NonNull
  public final RelativeLayout rowAssetsGroup;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView subname;

  @NonNull
  public final TextView typeStr;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument has already
   * been checked for null.
   */
  private RowDisplayAssetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkAsset,
      @NonNull TextView checkAssetValue, @NonNull FlagImageView imageFlag,
      @NonNull ImageView imageUrl, @NonNull LinearLayout layoutCheckAsset,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutRate, @NonNull TextView mainAssetText, @NonNull TextView name,
      @NonNull TextView rate, @NonNull RelativeLayout rowAssets,
      @NonNull RelativeLayout rowAssetsGroup, @NonNull TextView source, @NonNull TextView subname,
      @NonNull TextView typeStr) {
    this.rootView = rootView;
    this.checkAsset = checkAsset;
    this.checkAssetValue = checkAssetValue;
    this.imageFlag = imageFlag;
    this.imageUrl = imageUrl;
    this.layoutCheckAsset = layoutCheckAsset;
    this.layoutImage = layoutImage;
    this.layoutName = layoutName;
    this.layoutRate = layoutRate;
    this.mainAssetText = mainAssetText;
    this.name = name;
    this.rate = rate;
    this.rowAssets = rowAssets;
    this.rowAssetsGroup = rowAssetsGroup;
    this.source = source;
    this.subname = subname;
    this.typeStr = typeStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no parent-derived LayoutParams until a container adds
   * it.
   */
  @NonNull
  public static RowDisplayAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDisplayAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive layout params
    // from parent without adding the view. Attaching is then done explicitly, so bind receives the
    // row's own root in both cases.
    View root = inflater.inflate(R.layout.row_display_assets, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDisplayAssetsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the first view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the exception below.
    missingId: {
      id = R.id.check_asset;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no match exists or rootView is not a ViewGroup.
      ImageView checkAsset = ViewBindings.findChildViewById(rootView, id);
      if (checkAsset == null) {
        break missingId;
      }

      id = R.id.check_asset_value;
      TextView checkAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (checkAssetValue == null) {
        break missingId;
      }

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

      id = R.id.layout_check_asset;
      LinearLayout layoutCheckAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAsset == null) {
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

      id = R.id.layout_rate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.main_asset_text;
      TextView mainAssetText = ViewBindings.findChildViewById(rootView, id);
      if (mainAssetText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.row_assets;
      RelativeLayout rowAssets = ViewBindings.findChildViewById(rootView, id);
      if (rowAssets == null) {
        break missingId;
      }

      id = R.id.row_assets_group;
      RelativeLayout rowAssetsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rowAssetsGroup == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.subname;
      TextView subname = ViewBindings.findChildViewById(rootView, id);
      if (subname == null) {
        break missingId;
      }

      id = R.id.type_str;
      TextView typeStr = ViewBindings.findChildViewById(rootView, id);
      if (typeStr == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new RowDisplayAssetsBinding((RelativeLayout) rootView, checkAsset, checkAssetValue,
          imageFlag, imageUrl, layoutCheckAsset, layoutImage, layoutName, layoutRate,
          mainAssetText, name, rate, rowAssets, rowAssetsGroup, source, subname, typeStr);
    }
    // Example: if check_asset and check_asset_value resolve but imageFlag does not, id still
    // equals R.id.imageFlag, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
