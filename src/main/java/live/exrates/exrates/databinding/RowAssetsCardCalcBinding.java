/*
 * Holds typed references to the views of the row_assets_card_calc layout. This is a smaller row
 * than the full asset card: it has no chart, statistic, date or source views, but it adds a
 * leftLayout container. Both inflate overloads create the row and pass it to bind, or a caller
 * passes an existing row to bind directly. bind resolves each id in a fixed order and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first id it could not find.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * All references are final and set once. Unlike the full card binding, the root is not also
 * exposed as a public field, so callers reach it only through getRoot().
 */
public final class RowAssetsCardCalcBinding implements ViewBinding {
  /**
   * The inflated row, cast to RelativeLayout by bind after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetId;

  @NonNull
  public final ImageButton calculator;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView currencyRateCalculator;

  @NonNull
  public final FlagImageView imageFlag;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final LinearLayout layoutCalculator;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageButton moreAssets;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rateCalculator;

  @NonNull
  public final LinearLayout rightLayoutCalculator;

  @NonNull
  public final RelativeLayout rlRowAssets;

  @NonNull
  public final RelativeLayout rowAssets;

  @NonNull
  public final TextView subname;

  @NonNull
  public final TextView typeId;

  @NonNull
  public final TextView usdRate;

  /**
   * Private: only bind calls it, after every lookup succeeded, so no argument arrives null here.
   */
  private RowAssetsCardCalcBinding(@NonNull RelativeLayout rootView, @NonNull TextView assetId,
      @NonNull ImageButton calculator, @NonNull TextView countryCode,
      @NonNull TextView currencyRateCalculator, @NonNull FlagImageView imageFlag,
      @NonNull ImageView imageUrl, @NonNull LinearLayout layoutCalculator,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout leftLayout,
      @NonNull ImageButton moreAssets, @NonNull TextView name, @NonNull TextView rateCalculator,
      @NonNull LinearLayout rightLayoutCalculator, @NonNull RelativeLayout rlRowAssets,
      @NonNull RelativeLayout rowAssets, @NonNull TextView subname, @NonNull TextView typeId,
      @NonNull TextView usdRate) {
    this.rootView = rootView;
    this.assetId = assetId;
    this.calculator = calculator;
    this.countryCode = countryCode;
    this.currencyRateCalculator = currencyRateCalculator;
    this.imageFlag = imageFlag;
    this.imageUrl = imageUrl;
    this.layoutCalculator = layoutCalculator;
    this.layoutImage = layoutImage;
    this.leftLayout = leftLayout;
    this.moreAssets = moreAssets;
    this.name = name;
    this.rateCalculator = rateCalculator;
    this.rightLayoutCalculator = rightLayoutCalculator;
    this.rlRowAssets = rlRowAssets;
    this.rowAssets = rowAssets;
    this.subname = subname;
    this.typeId = typeId;
    this.usdRate = usdRate;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the row is neither attached nor given container-derived layout params; the
   * caller adds getRoot() where needed.
   */
  @NonNull
  public static RowAssetsCardCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it.
   */
  @NonNull
  public static RowAssetsCardCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the row itself, which bind needs as its
    // root. parent is still passed so the layout params suit the container.
    View root = inflater.inflate(R.layout.row_assets_card_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose subtree contains every id looked up below. A root that is not a
   * RelativeLayout throws ClassCastException only at the final cast, after all lookups.
   */
  @NonNull
  public static RowAssetsCardCalcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. A break jumps past the return to the throw below, which
    // therefore reports the first missing id in this order, never a later one.
    missingId: {
      id = R.id.asset_id;
      // The generic lookup casts on assignment, so a view with this id but of another class throws
      // ClassCastException instead of being treated as missing.
      TextView assetId = ViewBindings.findChildViewById(rootView, id);
      if (assetId == null) {
        break missingId;
      }

      id = R.id.calculator;
      ImageButton calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.currency_rate_calculator;
      TextView currencyRateCalculator = ViewBindings.findChildViewById(rootView, id);
      if (currencyRateCalculator == null) {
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

      id = R.id.layout_calculator;
      LinearLayout layoutCalculator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculator == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The full card binding never looks up left_layout, so a row that binding accepts is not
      // guaranteed to pass this check.
      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.more_assets;
      ImageButton moreAssets = ViewBindings.findChildViewById(rootView, id);
      if (moreAssets == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate_calculator;
      TextView rateCalculator = ViewBindings.findChildViewById(rootView, id);
      if (rateCalculator == null) {
        break missingId;
      }

      id = R.id.right_layout_calculator;
      LinearLayout rightLayoutCalculator = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutCalculator == null) {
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

      id = R.id.type_id;
      TextView typeId = ViewBindings.findChildViewById(rootView, id);
      if (typeId == null) {
        break missingId;
      }

      id = R.id.usd_rate;
      TextView usdRate = ViewBindings.findChildViewById(rootView, id);
      if (usdRate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The constructor arguments must stay in parameter
      // order, since several share a type and a swap would still compile.
      return new RowAssetsCardCalcBinding((RelativeLayout) rootView, assetId, calculator,
          countryCode, currencyRateCalculator, imageFlag, imageUrl, layoutCalculator, layoutImage,
          leftLayout, moreAssets, name, rateCalculator, rightLayoutCalculator, rlRowAssets,
          rowAssets, subname, typeId, usdRate);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever receiving a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
