/*
 * Exposes typed references to the views of the row_convert_asset layout, including a FlagImageView
 * from the flagkit library beside a plain ImageView, text fields and nested layout groups. inflate
 * creates the row and hands it to bind. bind resolves each of sixteen child ids in order and
 * aborts with an exception on the first one missing; otherwise it passes all the views to the
 * private constructor. The resulting binding stores each view in a final field and returns the
 * outer RelativeLayout from getRoot.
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

public final class RowConvertAssetBinding implements ViewBinding {
  /**
   * The outer row, distinct from rowAssets and rowAssetsGroup, which are RelativeLayouts looked up
   * by id below the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and non-null: bind returns a binding only when every lookup
   * has found its view.
   */
  @NonNull
  public final ImageView checkAsset;

  @NonNull
  public final TextView checkAssetValue;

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
   * Found by id among the root's descendants; bind proves only that it exists and is assignable to
   * RelativeLayout.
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
   * Private; bind is its only caller and has already checked every argument against null.
   */
  private RowConvertAssetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkAsset,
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

  @NonNull
  public static RowConvertAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the row is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConvertAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params while still returning the
    // row itself; the optional addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_convert_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConvertAssetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss breaks out of this block with id set to the missing view's id; success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.check_asset;
      ImageView checkAsset = ViewBindings.findChildViewById(rootView, id);
      if (checkAsset == null) {
        break missingId;
      }

      id = R.id.check_asset_value;
      TextView checkAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (checkAssetValue == null) {
        break missingId;
      }

      // The lookup does not check the view's class; a view of another class under this id would
      // fail with ClassCastException when it is assigned to the FlagImageView variable.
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

      // rootView is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException after all sixteen lookups have passed.
      return new RowConvertAssetBinding((RelativeLayout) rootView, checkAsset, checkAssetValue,
          imageFlag, imageUrl, layoutCheckAsset, layoutImage, layoutName, layoutRate,
          mainAssetText, name, rate, rowAssets, rowAssetsGroup, source, subname, typeStr);
    }
    // Turns the id from the break into its resource name, so an absent type_str is reported by
    // name, and throws rather than return a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
