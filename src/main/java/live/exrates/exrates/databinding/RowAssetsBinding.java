/*
 * Binds the row_assets layout, a RelativeLayout root holding a line chart, a flag image, buttons
 * and many text views, to public final fields so callers can fill the row without repeated ID
 * lookups. inflate builds the tree from R.layout.row_assets and hands the root to bind. bind looks
 * up each child in a fixed order, breaks out at the first one that is absent and throws with that
 * view's resource name, and otherwise passes them all to the private constructor. Every field of a
 * returned binding is therefore non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.haipq.android.flagkit.FlagImageView;

import live.exrates.exrates.R;

public final class RowAssetsBinding implements ViewBinding {
  /**
   * Not found by ID: this is the view given to bind, cast to RelativeLayout. Unlike rowAssets and
   * rlRowAssets, which are found by their own IDs, it is the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetId;

  @NonNull
  public final ImageButton calculator;

  @NonNull
  public final CoordinatorLayout centerLayout;

  /**
   * A LineChart from the MPAndroidChart library. The binding only exposes it, so chart data and
   * styling are set by callers.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView currencyRate;

  @NonNull
  public final TextView currencyRateCalculator;

  @NonNull
  public final TextView dateChart;

  @NonNull
  public final TextView dateUpdated;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final FlagImageView imageFlag;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final LinearLayout layoutCalculator;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPercent;

  @NonNull
  public final LinearLayout leftLayout;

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

  /**
   * Both rlRowAssets and rowAssets are RelativeLayouts found below the root by their own IDs, so
   * neither is the root object.
   */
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
   * Private, so only bind creates instances, after checking each view. Every argument here is
   * therefore non-null. The parameter order must match the argument order in bind's return
   * statement. Swapping two parameters of the same type, such as two TextViews, would still
   * compile but would bind the wrong views.
   */
  private RowAssetsBinding(@NonNull RelativeLayout rootView, @NonNull TextView assetId,
      @NonNull ImageButton calculator, @NonNull CoordinatorLayout centerLayout,
      @NonNull LineChart chart1, @NonNull TextView countryCode, @NonNull TextView currencyRate,
      @NonNull TextView currencyRateCalculator, @NonNull TextView dateChart,
      @NonNull TextView dateUpdated, @NonNull ImageView drag, @NonNull FlagImageView imageFlag,
      @NonNull ImageView imageUrl, @NonNull LinearLayout layoutCalculator,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutPercent,
      @NonNull LinearLayout leftLayout, @NonNull ImageButton moreAssets, @NonNull TextView name,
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
    this.centerLayout = centerLayout;
    this.chart1 = chart1;
    this.countryCode = countryCode;
    this.currencyRate = currencyRate;
    this.currencyRateCalculator = currencyRateCalculator;
    this.dateChart = dateChart;
    this.dateUpdated = dateUpdated;
    this.drag = drag;
    this.imageFlag = imageFlag;
    this.imageUrl = imageUrl;
    this.layoutCalculator = layoutCalculator;
    this.layoutImage = layoutImage;
    this.layoutPercent = layoutPercent;
    this.leftLayout = leftLayout;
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
   * Returns the view passed to bind. After inflating without attaching, callers add this view, not
   * rowAssets, to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params. Attaching is done by addView, so
    // the binding always wraps the row's own root. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssetsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step writes id before its lookup, so a break leaves id holding the ID
    // that failed for the code after the block. findChildViewById searches only below rootView. If
    // rootView is not a ViewGroup, the first lookup already returns null and asset_id is reported.
    missingId: {
      id = R.id.asset_id;
      TextView assetId = ViewBindings.findChildViewById(rootView, id);
      if (assetId == null) {
        break missingId;
      }

      id = R.id.calculator;
      ImageButton calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.center_layout;
      CoordinatorLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.chart1;
      // findChildViewById casts its result to the declared type. A view with the chart1 ID that is
      // not a LineChart therefore fails here with ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.date_chart;
      TextView dateChart = ViewBindings.findChildViewById(rootView, id);
      if (dateChart == null) {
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
      // The same typed cast applies to FlagImageView from the flagkit library: the view with the
      // imageFlag ID must be that class or a subclass.
      FlagImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.imageUrl;
      // bind treats every child alike, with no optional views, so this lookup is as strict as the
      // others.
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

      id = R.id.layout_percent;
      LinearLayout layoutPercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercent == null) {
        break missingId;
      }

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

      // The number_stat_day, number_stat_hour and number_stat_week views and their text_stat_*
      // partners are separate required views. A row_assets layout lacking any one of the six makes
      // bind throw.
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

      // row_assets is both the layout's name and a view ID inside it. Because the search skips the
      // root, a child with this ID must exist.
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

      // The root cast happens only here, after all lookups, so a missing view is reported before a
      // wrong root type.
      return new RowAssetsBinding((RelativeLayout) rootView, assetId, calculator, centerLayout,
          chart1, countryCode, currencyRate, currencyRateCalculator, dateChart, dateUpdated, drag,
          imageFlag, imageUrl, layoutCalculator, layoutImage, layoutPercent, leftLayout,
          moreAssets, name, numberStatDay, numberStatHour, numberStatWeek, rate, rateCalculator,
          rightLayoutCalculator, rightLayoutMain, rlRowAssets, rowAssets, screenCheck, source,
          subname, subrate, textStatDay, textStatHour, textStatWeek, typeId, usdRate);
    }
    // getResourceName yields the "package:id/entry" form. For example, when the first lookup fails
    // the name ends in ":id/asset_id", and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
