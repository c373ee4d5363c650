/*
 * Gives typed access to the eighteen required views of the row_notifications layout. The
 * one-argument inflate overload delegates to the three-argument one, which inflates the layout and
 * passes its root to bind. bind resolves each view by id in a fixed order and then either
 * constructs the binding or throws an exception naming the first absent view. Callers that already
 * hold an inflated row can call bind directly, and the returned fields stay bound to that one
 * tree.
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
 * ViewBinding implementation for 'R.layout.row_notifications'
 * <br/>
 */
public final class RowNotificationsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetId;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView currencyRate;

  @NonNull
  public final ImageView greater;

  /**
   * The layout must declare this exact flag-drawing class at imageFlag; a plain ImageView there
   * would make the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final FlagImageView imageFlag;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameMain;

  @NonNull
  public final TextView rate;

  /**
   * rlRowAssets and rowAssets are two distinct descendant RelativeLayouts with separate ids, and
   * neither can be rootView, because the lookup skips the root itself.
   */
  @NonNull
  public final RelativeLayout rlRowAssets;

  @NonNull
  public final RelativeLayout rowAssets;

  @NonNull
  public final TextView subname;

  @NonNull
  public final TextView subrate;

  @NonNull
  public final TextView usdRate;

  /**
   * Private, so instances arise only through bind, after all eighteen lookups have returned
   * non-null views.
   */
  private RowNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull TextView assetId,
      @NonNull TextView countryCode, @NonNull TextView currencyRate, @NonNull ImageView greater,
      @NonNull FlagImageView imageFlag, @NonNull ImageView imageUrl,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutRate, @NonNull TextView name,
      @NonNull TextView nameMain, @NonNull TextView rate, @NonNull RelativeLayout rlRowAssets,
      @NonNull RelativeLayout rowAssets, @NonNull TextView subname, @NonNull TextView subrate,
      @NonNull TextView usdRate) {
    this.rootView = rootView;
    this.assetId = assetId;
    this.countryCode = countryCode;
    this.currencyRate = currencyRate;
    this.greater = greater;
    this.imageFlag = imageFlag;
    this.imageUrl = imageUrl;
    this.layoutAction = layoutAction;
    this.layoutImage = layoutImage;
    this.layoutName = layoutName;
    this.layoutRate = layoutRate;
    this.name = name;
    this.nameMain = nameMain;
    this.rate = rate;
    this.rlRowAssets = rlRowAssets;
    this.rowAssets = rowAssets;
    this.subname = subname;
    this.subrate = subrate;
    this.usdRate = usdRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the row is created
    // detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attachToRoot is
    // forced to false so that the returned root is always the row itself.
    View root = inflater.inflate(R.layout.row_notifications, parent, false);
    // Attaching here rather than through the inflater requires a non-null parent whenever
    // attachToParent is true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report the view that failed.
    int id;
    // Any null result breaks out of this labeled block, bypassing the constructor call and
    // reaching the exception.
    missingId: {
      id = R.id.asset_id;
      // findChildViewById looks only among rootView's descendants and returns null if rootView is
      // not a ViewGroup or holds no view with this id.
      TextView assetId = ViewBindings.findChildViewById(rootView, id);
      if (assetId == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.currency_rate;
      TextView currencyRate = ViewBindings.findChildViewById(rootView, id);
      if (currencyRate == null) {
        break missingId;
      }

      id = R.id.greater;
      ImageView greater = ViewBindings.findChildViewById(rootView, id);
      if (greater == null) {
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

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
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

      // R.id.name is also used by the other row layouts; the search is scoped to this rootView, so
      // matching ids in other rows do not interfere.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_main;
      TextView nameMain = ViewBindings.findChildViewById(rootView, id);
      if (nameMain == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rl_row_assets;
      RelativeLayout rlRowAssets = ViewBindings.findChildViewById(rootView, id);
      if (rlRowAssets == null) {
        break missingId;
      }

      id = R.id.row_assets;
      RelativeLayout rowAssets = ViewBindings.findChildViewById(rootView, id);
      if (rowAssets == null) {
        break missingId;
      }

      id = R.id.subname;
      TextView subname = ViewBindings.findChildViewById(rootView, id);
      if (subname == null) {
        break missingId;
      }

      id = R.id.subrate;
      TextView subrate = ViewBindings.findChildViewById(rootView, id);
      if (subrate == null) {
        break missingId;
      }

      id = R.id.usd_rate;
      TextView usdRate = ViewBindings.findChildViewById(rootView, id);
      if (usdRate == null) {
        break missingId;
      }

      // Throws a ClassCastException if the bound view is not a RelativeLayout, even when every
      // child lookup has succeeded.
      return new RowNotificationsBinding((RelativeLayout) rootView, assetId, countryCode,
          currencyRate, greater, imageFlag, imageUrl, layoutAction, layoutImage, layoutName,
          layoutRate, name, nameMain, rate, rlRowAssets, rowAssets, subname, subrate, usdRate);
    }
    // Example: with the first three views present but greater absent, id is R.id.greater,
    // getResourceName expands it to package:type/entry form, and the NullPointerException message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
