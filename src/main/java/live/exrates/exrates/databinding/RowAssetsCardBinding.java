/*
 * Holds typed references to the views of the row_assets_card layout, so callers reach each view
 * without their own lookups. There are two ways in: an inflate overload creates the row and passes
 * it to bind, or a caller hands an existing row straight to bind. bind looks up each child by id
 * in a fixed order and passes them all to the private constructor. If a lookup comes back empty,
 * it stops at that id and throws a NullPointerException naming its resource, so a binding exists
 * only when every looked-up view was found.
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

import com.github.mikephil.charting.charts.LineChart;
import com.haipq.android.flagkit.FlagImageView;

import live.exrates.exrates.R;

/**
 * Each public field stands for one view of the row and is set once at construction. The views
 * themselves stay mutable; only the references are final.
 */
public final class RowAssetsCardBinding implements ViewBinding {
  /**
   * The inflated row itself, cast to RelativeLayout in bind. getRoot returns it so callers can
   * place the row in a view hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetId;

  @NonNull
  public final ImageButton calculator;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView currencyRate;

  @NonNull
  public final TextView currencyRateCalculator;

  @NonNull
  public final TextView dateUpdated;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final FlagImageView imageFlag;

  @NonNull
  public final ImageView imageUrl;

  /**
   * This field is not found by id: bind assigns the root view itself here, so it and getRoot()
   * always refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutAssetCard;

  @NonNull
  public final LinearLayout layoutCalculator;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPercent;

  @NonNull
  public final ImageButton moreAssets;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberStatDay;

  @NonNull
  public final TextView numberStatHour;

  @NonNull
  public final TextView numberStatWeek;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateCalculator;

  @NonNull
  public final LinearLayout rightLayoutCalculator;

  @NonNull
  public final LinearLayout rightLayoutMain;

  @NonNull
  public final RelativeLayout rlRowAssets;

  @NonNull
  public final RelativeLayout rowAssets;

  @NonNull
  public final TextView screenCheck;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView subname;

  @NonNull
  public final TextView subrate;

  @NonNull
  public final TextView textStatDay;

  @NonNull
  public final TextView textStatHour;

  @NonNull
  public final TextView textStatWeek;

  @NonNull
  public final TextView typeId;

  @NonNull
  public final TextView usdRate;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor just stores them.
   */
  private RowAssetsCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView assetId,
      @NonNull ImageButton calculator, @NonNull LineChart chart1, @NonNull TextView countryCode,
      @NonNull TextView currencyRate, @NonNull TextView currencyRateCalculator,
      @NonNull TextView dateUpdated, @NonNull ImageView drag, @NonNull FlagImageView imageFlag,
      @NonNull ImageView imageUrl, @NonNull RelativeLayout layoutAssetCard,
      @NonNull LinearLayout layoutCalculator, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutPercent, @NonNull ImageButton moreAssets, @NonNull TextView name,
      @NonNull TextView numberStatDay, @NonNull TextView numberStatHour,
      @NonNull TextView numberStatWeek, @NonNull TextView rate, @NonNull TextView rateCalculator,
      @NonNull LinearLayout rightLayoutCalculator, @NonNull LinearLayout rightLayoutMain,
      @NonNull RelativeLayout rlRowAssets, @NonNull RelativeLayout rowAssets,
      @NonNull TextView screenCheck, @NonNull TextView source, @NonNull TextView subname,
      @NonNull TextView subrate, @NonNull TextView textStatDay, @NonNull TextView textStatHour,
      @NonNull TextView textStatWeek, @NonNull TextView typeId, @NonNull TextView usdRate) {
    this.rootView = rootView;
    this.assetId = assetId;
    this.calculator = calculator;
    this.chart1 = chart1;
    this.countryCode = countryCode;
    this.currencyRate = currencyRate;
    this.currencyRateCalculator = currencyRateCalculator;
    this.dateUpdated = dateUpdated;
    this.drag = drag;
    this.imageFlag = imageFlag;
    this.imageUrl = imageUrl;
    this.layoutAssetCard = layoutAssetCard;
    this.layoutCalculator = layoutCalculator;
    this.layoutImage = layoutImage;
    this.layoutPercent = layoutPercent;
    this.moreAssets = moreAssets;
    this.name = name;
    this.numberStatDay = numberStatDay;
    this.numberStatHour = numberStatHour;
    this.numberStatWeek = numberStatWeek;
    this.rate = rate;
    this.rateCalculator = rateCalculator;
    this.rightLayoutCalculator = rightLayoutCalculator;
    this.rightLayoutMain = rightLayoutMain;
    this.rlRowAssets = rlRowAssets;
    this.rowAssets = rowAssets;
    this.screenCheck = screenCheck;
    this.source = source;
    this.subname = subname;
    this.subrate = subrate;
    this.textStatDay = textStatDay;
    this.textStatHour = textStatHour;
    this.textStatWeek = textStatWeek;
    this.typeId = typeId;
    this.usdRate = usdRate;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout, which is safe because bind casts the root
   * to that type before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root neither gets layout params from a container nor is
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RowAssetsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it and a null parent fails there.
   */
  @NonNull
  public static RowAssetsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params of the container's type, but
    // attachToRoot stays false. That way the inflater returns the row rather than the parent, and
    // bind receives the right root; attaching happens separately below.
    View root = inflater.inflate(R.layout.row_assets_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated layout that lacks one of the expected ids surfaces here as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, for example a row inflated elsewhere
   * from this layout. The root must be a RelativeLayout, or the cast further down throws
   * ClassCastException.
   */
  @NonNull
  public static RowAssetsCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. A break skips the return and lands on the
    // throw below with that id, so the first missing view in this order is reported and later ones
    // are never checked. For example, a layout lacking both drag and name reports drag.
    missingId: {
      id = R.id.asset_id;
      // findChildViewById is generic, so the assignment casts to TextView. A view that has this id
      // but is of another class throws ClassCastException instead of being reported as missing.
      TextView assetId = ViewBindings.findChildViewById(rootView, id);
      if (assetId == null) {
        break missingId;
      }

      id = R.id.calculator;
      ImageButton calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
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

      id = R.id.currency_rate_calculator;
      TextView currencyRateCalculator = ViewBindings.findChildViewById(rootView, id);
      if (currencyRateCalculator == null) {
        break missingId;
      }

      id = R.id.date_updated;
      TextView dateUpdated = ViewBindings.findChildViewById(rootView, id);
      if (dateUpdated == null) {
        break missingId;
      }

      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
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

      // No lookup is needed here: the asset card layout is the root itself. The cast happens after
      // the first ten lookups, so a root of another type fails only once those ids were found.
      RelativeLayout layoutAssetCard = (RelativeLayout) rootView;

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

      id = R.id.layout_percent;
      LinearLayout layoutPercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercent == null) {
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

      id = R.id.number_stat_day;
      TextView numberStatDay = ViewBindings.findChildViewById(rootView, id);
      if (numberStatDay == null) {
        break missingId;
      }

      id = R.id.number_stat_hour;
      TextView numberStatHour = ViewBindings.findChildViewById(rootView, id);
      if (numberStatHour == null) {
        break missingId;
      }

      id = R.id.number_stat_week;
      TextView numberStatWeek = ViewBindings.findChildViewById(rootView, id);
      if (numberStatWeek == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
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

      id = R.id.right_layout_main;
      LinearLayout rightLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutMain == null) {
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

      id = R.id.screen_check;
      TextView screenCheck = ViewBindings.findChildViewById(rootView, id);
      if (screenCheck == null) {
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

      id = R.id.subrate;
      TextView subrate = ViewBindings.findChildViewById(rootView, id);
      if (subrate == null) {
        break missingId;
      }

      id = R.id.text_stat_day;
      TextView textStatDay = ViewBindings.findChildViewById(rootView, id);
      if (textStatDay == null) {
        break missingId;
      }

      id = R.id.text_stat_hour;
      TextView textStatHour = ViewBindings.findChildViewById(rootView, id);
      if (textStatHour == null) {
        break missingId;
      }

      id = R.id.text_stat_week;
      TextView textStatWeek = ViewBindings.findChildViewById(rootView, id);
      if (textStatWeek == null) {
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

      // Reached only when every lookup above returned non-null. Argument order must match the
      // constructor's parameter list, because many neighbouring parameters share the TextView type
      // and a swap would still compile.
      return new RowAssetsCardBinding((RelativeLayout) rootView, assetId, calculator, chart1,
          countryCode, currencyRate, currencyRateCalculator, dateUpdated, drag, imageFlag, imageUrl,
          layoutAssetCard, layoutCalculator, layoutImage, layoutPercent, moreAssets, name,
          numberStatDay, numberStatHour, numberStatWeek, rate, rateCalculator,
          rightLayoutCalculator, rightLayoutMain, rlRowAssets, rowAssets, screenCheck, source,
          subname, subrate, textStatDay, textStatHour, textStatWeek, typeId, usdRate);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers never hold a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
