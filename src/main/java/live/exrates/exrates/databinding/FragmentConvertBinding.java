/*
 * Binds the fragment_convert layout to typed, final references: a RelativeLayout root plus one
 * public field for each of eighty-one required child views. Either inflate overload inflates the
 * layout and hands the root to bind; a caller that already holds the inflated view can call bind
 * directly. bind looks up every child id in a fixed sequence and stops at the first one it cannot
 * find, throwing a NullPointerException that names that resource, so a returned binding never
 * holds a null view. The only state is the set of final references assigned once in the private
 * constructor, so each binding stays tied to the single view tree it was built from.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.haipq.android.flagkit.FlagImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import live.exrates.exrates.R;

/**
 * Implements ViewBinding so that getRoot exposes the inflated tree. Instances come only from bind,
 * because the constructor is private, and they do nothing beyond holding references. The field
 * list, the constructor parameters and the argument list at the end of bind all follow one order.
 * Long runs of neighbouring entries share a type, so an entry moved in one list but not the others
 * would still compile yet point a field at the wrong view.
 */
public final class FragmentConvertBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts its argument to RelativeLayout before
   * storing it, so a layout whose top element has another type fails with a ClassCastException,
   * and only after every child lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.asset1_shimmer. Like every public field here it is final, set once, and never
   * null, because bind refuses to build a binding when any lookup fails.
   */
  @NonNull
  public final ShimmerLayout asset1Shimmer;

  @NonNull
  public final ShimmerLayout asset2Shimmer;

  /**
   * The two numbered choose groups hold the same five kinds of view under matching
   * assets_choose_1_* and assets_choose_2_* ids: a FlagImageView, an ImageView, a LinearLayout, a
   * second LinearLayout under the _shimmer id, and a rate TextView.
   */
  @NonNull
  public final FlagImageView assetsChoose1ImageFlag;

  @NonNull
  public final ImageView assetsChoose1ImageUrl;

  @NonNull
  public final LinearLayout assetsChoose1Layout;

  @NonNull
  public final LinearLayout assetsChoose1LayoutShimmer;

  @NonNull
  public final TextView assetsChoose1Rate;

  @NonNull
  public final FlagImageView assetsChoose2ImageFlag;

  @NonNull
  public final ImageView assetsChoose2ImageUrl;

  @NonNull
  public final LinearLayout assetsChoose2Layout;

  @NonNull
  public final LinearLayout assetsChoose2LayoutShimmer;

  @NonNull
  public final TextView assetsChoose2Rate;

  /**
   * The unnumbered pair under assets_choose_layout and assets_choose_layout_shimmer, separate from
   * the numbered choose groups above.
   */
  @NonNull
  public final LinearLayout assetsChooseLayout;

  @NonNull
  public final LinearLayout assetsChooseLayoutShimmer;

  /**
   * From here to assetsRate1Usd are the fourteen views under assets_rate_1_* ids: twelve TextViews
   * and two LinearLayouts. assetsRate1Image is declared as a TextView, so only TextView methods
   * are available on it without a cast.
   */
  @NonNull
  public final TextView assetsRate1Amount;

  @NonNull
  public final TextView assetsRate1Currency;

  @NonNull
  public final TextView assetsRate1Id;

  @NonNull
  public final TextView assetsRate1Image;

  @NonNull
  public final LinearLayout assetsRate1Layout;

  @NonNull
  public final LinearLayout assetsRate1LayoutShimmer;

  @NonNull
  public final TextView assetsRate1Stat1d;

  @NonNull
  public final TextView assetsRate1Stat1h;

  @NonNull
  public final TextView assetsRate1Stat7d;

  @NonNull
  public final TextView assetsRate1TickArray1d;

  @NonNull
  public final TextView assetsRate1TickArray1h;

  @NonNull
  public final TextView assetsRate1TickArray7d;

  @NonNull
  public final TextView assetsRate1Type;

  @NonNull
  public final TextView assetsRate1Usd;

  /**
   * The assetsRate2* fields mirror the rate-1 group field for field, with the same fourteen types,
   * under assets_rate_2_* ids.
   */
  @NonNull
  public final TextView assetsRate2Amount;

  @NonNull
  public final TextView assetsRate2Currency;

  @NonNull
  public final TextView assetsRate2Id;

  @NonNull
  public final TextView assetsRate2Image;

  @NonNull
  public final LinearLayout assetsRate2Layout;

  @NonNull
  public final LinearLayout assetsRate2LayoutShimmer;

  @NonNull
  public final TextView assetsRate2Stat1d;

  @NonNull
  public final TextView assetsRate2Stat1h;

  @NonNull
  public final TextView assetsRate2Stat7d;

  @NonNull
  public final TextView assetsRate2TickArray1d;

  @NonNull
  public final TextView assetsRate2TickArray1h;

  @NonNull
  public final TextView assetsRate2TickArray7d;

  @NonNull
  public final TextView assetsRate2Type;

  @NonNull
  public final TextView assetsRate2Usd;

  /**
   * An ImageButton under btn_close_select_asset. It is one of six ImageButton fields, together
   * with the two search buttons, the two swap buttons and menuDrawer.
   */
  @NonNull
  public final ImageButton btnCloseSelectAsset;

  /**
   * The button_1h, button_1d and button_1w ids each pair a plain Button with a Button under the
   * matching _shimmer id, giving six Button fields in all.
   */
  @NonNull
  public final Button button1d;

  @NonNull
  public final Button button1dShimmer;

  @NonNull
  public final Button button1h;

  @NonNull
  public final Button button1hShimmer;

  @NonNull
  public final Button button1w;

  @NonNull
  public final Button button1wShimmer;

  /**
   * Four ImageButtons follow: search hide, search open, swap, and swap under its _shimmer id.
   */
  @NonNull
  public final ImageButton buttonSearchHide;

  @NonNull
  public final ImageButton buttonSearchOpen;

  @NonNull
  public final ImageButton buttonSwapCurrencies;

  @NonNull
  public final ImageButton buttonSwapCurrenciesShimmer;

  /**
   * The charting library's LineChart, found under R.id.chart. The lookup in bind requires the view
   * under this id to be a LineChart or a subclass.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout chartButtonsLayout;

  @NonNull
  public final LinearLayout chartButtonsLayoutShimmer;

  @NonNull
  public final LinearLayout convertLayout;

  /**
   * The only CoordinatorLayout bound. It is a descendant of the RelativeLayout root, found by id
   * like every other child, and is not used as the root.
   */
  @NonNull
  public final CoordinatorLayout layoutBottomCalc;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * The only ListView bound. This class sets no adapter on it.
   */
  @NonNull
  public final ListView listAssets;

  @NonNull
  public final ImageButton menuDrawer;

  /**
   * Declared as a LinearLayout rather than a progress view, so only LinearLayout and View methods
   * apply to it without a cast.
   */
  @NonNull
  public final LinearLayout progressBarLoad;

  /**
   * Four ShimmerLayouts are bound besides asset1Shimmer and asset2Shimmer: rate1, rate2, rateOnce
   * and rateStat, making six ShimmerLayout fields in all.
   */
  @NonNull
  public final ShimmerLayout rate1Shimmer;

  @NonNull
  public final ShimmerLayout rate2Shimmer;

  @NonNull
  public final LinearLayout rateChooseLayout;

  @NonNull
  public final LinearLayout rateChooseLayoutShimmer;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final LinearLayout rateLayoutShimmer;

  @NonNull
  public final TextView rateOnce;

  @NonNull
  public final ShimmerLayout rateOnceShimmer;

  /**
   * Three TextViews under rate_stat_1h, rate_stat_1d and rate_stat_7d. They are separate from the
   * per-group stat fields of the two assets_rate groups.
   */
  @NonNull
  public final TextView rateStat1d;

  @NonNull
  public final TextView rateStat1h;

  @NonNull
  public final TextView rateStat7d;

  @NonNull
  public final ShimmerLayout rateStatShimmer;

  @NonNull
  public final LinearLayout rateValuesLayout;

  /**
   * The only EditText bound. Binding stores the reference only and neither reads nor changes its
   * text.
   */
  @NonNull
  public final EditText searchAssets;

  @NonNull
  public final TextView selectAssetIndex;

  @NonNull
  public final LinearLayout selectAssetLayout;

  /**
   * Last field, matching the last lookup in bind and the last constructor parameter.
   */
  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * It copies references and does no lookups or view changes. Parameters are positional and follow
   * field order, so swapping two TextView or LinearLayout arguments would compile and silently
   * bind the wrong views.
   */
  private FragmentConvertBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerLayout asset1Shimmer, @NonNull ShimmerLayout asset2Shimmer,
      @NonNull FlagImageView assetsChoose1ImageFlag, @NonNull ImageView assetsChoose1ImageUrl,
      @NonNull LinearLayout assetsChoose1Layout, @NonNull LinearLayout assetsChoose1LayoutShimmer,
      @NonNull TextView assetsChoose1Rate, @NonNull FlagImageView assetsChoose2ImageFlag,
      @NonNull ImageView assetsChoose2ImageUrl, @NonNull LinearLayout assetsChoose2Layout,
      @NonNull LinearLayout assetsChoose2LayoutShimmer, @NonNull TextView assetsChoose2Rate,
      @NonNull LinearLayout assetsChooseLayout, @NonNull LinearLayout assetsChooseLayoutShimmer,
      @NonNull TextView assetsRate1Amount, @NonNull TextView assetsRate1Currency,
      @NonNull TextView assetsRate1Id, @NonNull TextView assetsRate1Image,
      @NonNull LinearLayout assetsRate1Layout, @NonNull LinearLayout assetsRate1LayoutShimmer,
      @NonNull TextView assetsRate1Stat1d, @NonNull TextView assetsRate1Stat1h,
      @NonNull TextView assetsRate1Stat7d, @NonNull TextView assetsRate1TickArray1d,
      @NonNull TextView assetsRate1TickArray1h, @NonNull TextView assetsRate1TickArray7d,
      @NonNull TextView assetsRate1Type, @NonNull TextView assetsRate1Usd,
      @NonNull TextView assetsRate2Amount, @NonNull TextView assetsRate2Currency,
      @NonNull TextView assetsRate2Id, @NonNull TextView assetsRate2Image,
      @NonNull LinearLayout assetsRate2Layout, @NonNull LinearLayout assetsRate2LayoutShimmer,
      @NonNull TextView assetsRate2Stat1d, @NonNull TextView assetsRate2Stat1h,
      @NonNull TextView assetsRate2Stat7d, @NonNull TextView assetsRate2TickArray1d,
      @NonNull TextView assetsRate2TickArray1h, @NonNull TextView assetsRate2TickArray7d,
      @NonNull TextView assetsRate2Type, @NonNull TextView assetsRate2Usd,
      @NonNull ImageButton btnCloseSelectAsset, @NonNull Button button1d,
      @NonNull Button button1dShimmer, @NonNull Button button1h, @NonNull Button button1hShimmer,
      @NonNull Button button1w, @NonNull Button button1wShimmer,
      @NonNull ImageButton buttonSearchHide, @NonNull ImageButton buttonSearchOpen,
      @NonNull ImageButton buttonSwapCurrencies,
      @NonNull ImageButton buttonSwapCurrenciesShimmer, @NonNull LineChart chart,
      @NonNull LinearLayout chartButtonsLayout,
      @NonNull LinearLayout chartButtonsLayoutShimmer, @NonNull LinearLayout convertLayout,
      @NonNull CoordinatorLayout layoutBottomCalc, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutSearchAssets, @NonNull LinearLayout layoutTitle,
      @NonNull ListView listAssets, @NonNull ImageButton menuDrawer,
      @NonNull LinearLayout progressBarLoad, @NonNull ShimmerLayout rate1Shimmer,
      @NonNull ShimmerLayout rate2Shimmer, @NonNull LinearLayout rateChooseLayout,
      @NonNull LinearLayout rateChooseLayoutShimmer, @NonNull LinearLayout rateLayout,
      @NonNull LinearLayout rateLayoutShimmer, @NonNull TextView rateOnce,
      @NonNull ShimmerLayout rateOnceShimmer, @NonNull TextView rateStat1d,
      @NonNull TextView rateStat1h, @NonNull TextView rateStat7d,
      @NonNull ShimmerLayout rateStatShimmer, @NonNull LinearLayout rateValuesLayout,
      @NonNull EditText searchAssets, @NonNull TextView selectAssetIndex,
      @NonNull LinearLayout selectAssetLayout, @NonNull TextView title) {
    // Each assignment matches its parameter one to one. Every final field must be assigned exactly
    // once here, or the class does not compile.
    this.rootView = rootView;
    this.asset1Shimmer = asset1Shimmer;
    this.asset2Shimmer = asset2Shimmer;
    this.assetsChoose1ImageFlag = assetsChoose1ImageFlag;
    this.assetsChoose1ImageUrl = assetsChoose1ImageUrl;
    this.assetsChoose1Layout = assetsChoose1Layout;
    this.assetsChoose1LayoutShimmer = assetsChoose1LayoutShimmer;
    this.assetsChoose1Rate = assetsChoose1Rate;
    this.assetsChoose2ImageFlag = assetsChoose2ImageFlag;
    this.assetsChoose2ImageUrl = assetsChoose2ImageUrl;
    this.assetsChoose2Layout = assetsChoose2Layout;
    this.assetsChoose2LayoutShimmer = assetsChoose2LayoutShimmer;
    this.assetsChoose2Rate = assetsChoose2Rate;
    this.assetsChooseLayout = assetsChooseLayout;
    this.assetsChooseLayoutShimmer = assetsChooseLayoutShimmer;
    this.assetsRate1Amount = assetsRate1Amount;
    this.assetsRate1Currency = assetsRate1Currency;
    this.assetsRate1Id = assetsRate1Id;
    this.assetsRate1Image = assetsRate1Image;
    this.assetsRate1Layout = assetsRate1Layout;
    this.assetsRate1LayoutShimmer = assetsRate1LayoutShimmer;
    this.assetsRate1Stat1d = assetsRate1Stat1d;
    this.assetsRate1Stat1h = assetsRate1Stat1h;
    this.assetsRate1Stat7d = assetsRate1Stat7d;
    this.assetsRate1TickArray1d = assetsRate1TickArray1d;
    this.assetsRate1TickArray1h = assetsRate1TickArray1h;
    this.assetsRate1TickArray7d = assetsRate1TickArray7d;
    this.assetsRate1Type = assetsRate1Type;
    this.assetsRate1Usd = assetsRate1Usd;
    this.assetsRate2Amount = assetsRate2Amount;
    this.assetsRate2Currency = assetsRate2Currency;
    this.assetsRate2Id = assetsRate2Id;
    this.assetsRate2Image = assetsRate2Image;
    this.assetsRate2Layout = assetsRate2Layout;
    this.assetsRate2LayoutShimmer = assetsRate2LayoutShimmer;
    this.assetsRate2Stat1d = assetsRate2Stat1d;
    this.assetsRate2Stat1h = assetsRate2Stat1h;
    this.assetsRate2Stat7d = assetsRate2Stat7d;
    this.assetsRate2TickArray1d = assetsRate2TickArray1d;
    this.assetsRate2TickArray1h = assetsRate2TickArray1h;
    this.assetsRate2TickArray7d = assetsRate2TickArray7d;
    this.assetsRate2Type = assetsRate2Type;
    this.assetsRate2Usd = assetsRate2Usd;
    this.btnCloseSelectAsset = btnCloseSelectAsset;
    this.button1d = button1d;
    this.button1dShimmer = button1dShimmer;
    this.button1h = button1h;
    this.button1hShimmer = button1hShimmer;
    this.button1w = button1w;
    this.button1wShimmer = button1wShimmer;
    this.buttonSearchHide = buttonSearchHide;
    this.buttonSearchOpen = buttonSearchOpen;
    this.buttonSwapCurrencies = buttonSwapCurrencies;
    this.buttonSwapCurrenciesShimmer = buttonSwapCurrenciesShimmer;
    this.chart = chart;
    this.chartButtonsLayout = chartButtonsLayout;
    this.chartButtonsLayoutShimmer = chartButtonsLayoutShimmer;
    this.convertLayout = convertLayout;
    this.layoutBottomCalc = layoutBottomCalc;
    this.layoutHeader = layoutHeader;
    this.layoutSearchAssets = layoutSearchAssets;
    this.layoutTitle = layoutTitle;
    this.listAssets = listAssets;
    this.menuDrawer = menuDrawer;
    this.progressBarLoad = progressBarLoad;
    this.rate1Shimmer = rate1Shimmer;
    this.rate2Shimmer = rate2Shimmer;
    this.rateChooseLayout = rateChooseLayout;
    this.rateChooseLayoutShimmer = rateChooseLayoutShimmer;
    this.rateLayout = rateLayout;
    this.rateLayoutShimmer = rateLayoutShimmer;
    this.rateOnce = rateOnce;
    this.rateOnceShimmer = rateOnceShimmer;
    this.rateStat1d = rateStat1d;
    this.rateStat1h = rateStat1h;
    this.rateStat7d = rateStat7d;
    this.rateStatShimmer = rateStatShimmer;
    this.rateValuesLayout = rateValuesLayout;
    this.searchAssets = searchAssets;
    this.selectAssetIndex = selectAssetIndex;
    this.selectAssetLayout = selectAssetLayout;
    this.title = title;
  }

  /**
   * Returns RelativeLayout rather than View, which the ViewBinding interface allows through a
   * covariant return, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a root with no container. With a null parent the inflater builds no
   * layout params for the root from a container, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. This is a combination in which the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException. On success the result is always a fully bound instance
   * from bind.
   */
  @NonNull
  public static FragmentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root view rather
    // than the parent. The parent is still passed so the inflater can derive the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_convert, parent, false);
    // Attaching is done by hand after inflation, so the method holds the root view in both cases
    // and can pass it straight to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Checks each required id in turn and either returns a complete binding or throws, never
   * returning null or a partly filled binding. rootView must be the top of a fragment_convert
   * tree. Its descendants are searched, and a root of the wrong type is only detected at the final
   * cast.
   */
  @NonNull
  public static FragmentConvertBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the code after the block can name it.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out of it, which skips the
    // return at its end and falls through to the throw after it.
    missingId: {
      // Example: if asset1_shimmer is found but asset2_shimmer is not, id is reassigned to
      // R.id.asset2_shimmer before that lookup. The null check breaks, the exception names
      // asset2_shimmer, and none of the later ids are looked up.
      id = R.id.asset1_shimmer;
      // findChildViewById searches the descendants of rootView, skipping rootView itself, and
      // returns null when none has the id. Its generic return type is inferred from this
      // declaration, so a view found with a different class fails here with a ClassCastException
      // rather than taking the missing-id path.
      ShimmerLayout asset1Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (asset1Shimmer == null) {
        break missingId;
      }

      id = R.id.asset2_shimmer;
      ShimmerLayout asset2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (asset2Shimmer == null) {
        break missingId;
      }

      id = R.id.assets_choose_1_imageFlag;
      // FlagImageView comes from the flagkit library. It is checked exactly like the platform view
      // types, and a view of another class under this id fails at the assignment.
      FlagImageView assetsChoose1ImageFlag = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose1ImageFlag == null) {
        break missingId;
      }

      id = R.id.assets_choose_1_imageUrl;
      ImageView assetsChoose1ImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose1ImageUrl == null) {
        break missingId;
      }

      id = R.id.assets_choose_1_layout;
      LinearLayout assetsChoose1Layout = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose1Layout == null) {
        break missingId;
      }

      id = R.id.assets_choose_1_layout_shimmer;
      LinearLayout assetsChoose1LayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose1LayoutShimmer == null) {
        break missingId;
      }

      id = R.id.assets_choose_1_rate;
      TextView assetsChoose1Rate = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose1Rate == null) {
        break missingId;
      }

      id = R.id.assets_choose_2_imageFlag;
      FlagImageView assetsChoose2ImageFlag = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose2ImageFlag == null) {
        break missingId;
      }

      id = R.id.assets_choose_2_imageUrl;
      ImageView assetsChoose2ImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose2ImageUrl == null) {
        break missingId;
      }

      id = R.id.assets_choose_2_layout;
      LinearLayout assetsChoose2Layout = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose2Layout == null) {
        break missingId;
      }

      id = R.id.assets_choose_2_layout_shimmer;
      LinearLayout assetsChoose2LayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose2LayoutShimmer == null) {
        break missingId;
      }

      id = R.id.assets_choose_2_rate;
      TextView assetsChoose2Rate = ViewBindings.findChildViewById(rootView, id);
      if (assetsChoose2Rate == null) {
        break missingId;
      }

      id = R.id.assets_choose_layout;
      LinearLayout assetsChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsChooseLayout == null) {
        break missingId;
      }

      id = R.id.assets_choose_layout_shimmer;
      LinearLayout assetsChooseLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (assetsChooseLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_amount;
      TextView assetsRate1Amount = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Amount == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_currency;
      TextView assetsRate1Currency = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Currency == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_id;
      TextView assetsRate1Id = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Id == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_image;
      // Assigned to a TextView variable, so the layout must declare assets_rate_1_image as a
      // TextView or a subclass, or the assignment throws a ClassCastException.
      TextView assetsRate1Image = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Image == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_layout;
      LinearLayout assetsRate1Layout = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Layout == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_layout_shimmer;
      LinearLayout assetsRate1LayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1LayoutShimmer == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_stat_1d;
      TextView assetsRate1Stat1d = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Stat1d == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_stat_1h;
      TextView assetsRate1Stat1h = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Stat1h == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_stat_7d;
      TextView assetsRate1Stat7d = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Stat7d == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_tick_array_1d;
      TextView assetsRate1TickArray1d = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1TickArray1d == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_tick_array_1h;
      TextView assetsRate1TickArray1h = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1TickArray1h == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_tick_array_7d;
      TextView assetsRate1TickArray7d = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1TickArray7d == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_type;
      TextView assetsRate1Type = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Type == null) {
        break missingId;
      }

      id = R.id.assets_rate_1_usd;
      TextView assetsRate1Usd = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate1Usd == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_amount;
      TextView assetsRate2Amount = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Amount == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_currency;
      TextView assetsRate2Currency = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Currency == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_id;
      TextView assetsRate2Id = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Id == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_image;
      // Same rule as in the rate-1 group: assets_rate_2_image must be a TextView or a subclass for
      // this assignment to succeed.
      TextView assetsRate2Image = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Image == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_layout;
      LinearLayout assetsRate2Layout = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Layout == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_layout_shimmer;
      LinearLayout assetsRate2LayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2LayoutShimmer == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_stat_1d;
      TextView assetsRate2Stat1d = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Stat1d == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_stat_1h;
      TextView assetsRate2Stat1h = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Stat1h == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_stat_7d;
      TextView assetsRate2Stat7d = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Stat7d == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_tick_array_1d;
      TextView assetsRate2TickArray1d = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2TickArray1d == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_tick_array_1h;
      TextView assetsRate2TickArray1h = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2TickArray1h == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_tick_array_7d;
      TextView assetsRate2TickArray7d = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2TickArray7d == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_type;
      TextView assetsRate2Type = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Type == null) {
        break missingId;
      }

      id = R.id.assets_rate_2_usd;
      TextView assetsRate2Usd = ViewBindings.findChildViewById(rootView, id);
      if (assetsRate2Usd == null) {
        break missingId;
      }

      id = R.id.btn_close_select_asset;
      ImageButton btnCloseSelectAsset = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSelectAsset == null) {
        break missingId;
      }

      id = R.id.button_1d;
      Button button1d = ViewBindings.findChildViewById(rootView, id);
      if (button1d == null) {
        break missingId;
      }

      id = R.id.button_1d_shimmer;
      Button button1dShimmer = ViewBindings.findChildViewById(rootView, id);
      if (button1dShimmer == null) {
        break missingId;
      }

      id = R.id.button_1h;
      Button button1h = ViewBindings.findChildViewById(rootView, id);
      if (button1h == null) {
        break missingId;
      }

      id = R.id.button_1h_shimmer;
      Button button1hShimmer = ViewBindings.findChildViewById(rootView, id);
      if (button1hShimmer == null) {
        break missingId;
      }

      id = R.id.button_1w;
      Button button1w = ViewBindings.findChildViewById(rootView, id);
      if (button1w == null) {
        break missingId;
      }

      id = R.id.button_1w_shimmer;
      Button button1wShimmer = ViewBindings.findChildViewById(rootView, id);
      if (button1wShimmer == null) {
        break missingId;
      }

      id = R.id.button_search_hide;
      ImageButton buttonSearchHide = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchHide == null) {
        break missingId;
      }

      id = R.id.button_search_open;
      ImageButton buttonSearchOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchOpen == null) {
        break missingId;
      }

      id = R.id.button_swap_currencies;
      ImageButton buttonSwapCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwapCurrencies == null) {
        break missingId;
      }

      id = R.id.button_swap_currencies_shimmer;
      ImageButton buttonSwapCurrenciesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwapCurrenciesShimmer == null) {
        break missingId;
      }

      id = R.id.chart;
      // The view under R.id.chart must be a LineChart or a subclass for this typed assignment to
      // succeed.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_buttons_layout;
      LinearLayout chartButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartButtonsLayout == null) {
        break missingId;
      }

      id = R.id.chart_buttons_layout_shimmer;
      LinearLayout chartButtonsLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (chartButtonsLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.convert_layout;
      LinearLayout convertLayout = ViewBindings.findChildViewById(rootView, id);
      if (convertLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_calc;
      // Looked up by id across the whole subtree like the rest. Views nested inside this
      // CoordinatorLayout are still found, because the search is recursive and not limited to
      // direct children.
      CoordinatorLayout layoutBottomCalc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCalc == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_search_assets;
      LinearLayout layoutSearchAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAssets == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_assets;
      ListView listAssets = ViewBindings.findChildViewById(rootView, id);
      if (listAssets == null) {
        break missingId;
      }

      id = R.id.menu_drawer;
      ImageButton menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.progress_bar_load;
      // Typed as LinearLayout, so a view of any other class under progress_bar_load fails at this
      // assignment.
      LinearLayout progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
        break missingId;
      }

      id = R.id.rate1_shimmer;
      ShimmerLayout rate1Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (rate1Shimmer == null) {
        break missingId;
      }

      id = R.id.rate2_shimmer;
      ShimmerLayout rate2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (rate2Shimmer == null) {
        break missingId;
      }

      id = R.id.rate_choose_layout;
      LinearLayout rateChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateChooseLayout == null) {
        break missingId;
      }

      id = R.id.rate_choose_layout_shimmer;
      LinearLayout rateChooseLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rateChooseLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rate_layout_shimmer;
      LinearLayout rateLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rateLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.rate_once;
      TextView rateOnce = ViewBindings.findChildViewById(rootView, id);
      if (rateOnce == null) {
        break missingId;
      }

      id = R.id.rate_once_shimmer;
      ShimmerLayout rateOnceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rateOnceShimmer == null) {
        break missingId;
      }

      id = R.id.rate_stat_1d;
      TextView rateStat1d = ViewBindings.findChildViewById(rootView, id);
      if (rateStat1d == null) {
        break missingId;
      }

      id = R.id.rate_stat_1h;
      TextView rateStat1h = ViewBindings.findChildViewById(rootView, id);
      if (rateStat1h == null) {
        break missingId;
      }

      id = R.id.rate_stat_7d;
      TextView rateStat7d = ViewBindings.findChildViewById(rootView, id);
      if (rateStat7d == null) {
        break missingId;
      }

      id = R.id.rate_stat_shimmer;
      ShimmerLayout rateStatShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rateStatShimmer == null) {
        break missingId;
      }

      id = R.id.rate_values_layout;
      LinearLayout rateValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateValuesLayout == null) {
        break missingId;
      }

      id = R.id.search_assets;
      EditText searchAssets = ViewBindings.findChildViewById(rootView, id);
      if (searchAssets == null) {
        break missingId;
      }

      id = R.id.select_asset_index;
      TextView selectAssetIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectAssetIndex == null) {
        break missingId;
      }

      id = R.id.select_asset_layout;
      LinearLayout selectAssetLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAssetLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all eighty-one required views were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout happens here, after
      // all lookups, so a root of another type passes every id check and then fails with a
      // ClassCastException. The arguments follow the constructor's parameter order exactly.
      return new FragmentConvertBinding((RelativeLayout) rootView, asset1Shimmer, asset2Shimmer,
          assetsChoose1ImageFlag, assetsChoose1ImageUrl, assetsChoose1Layout,
          assetsChoose1LayoutShimmer, assetsChoose1Rate, assetsChoose2ImageFlag,
          assetsChoose2ImageUrl, assetsChoose2Layout, assetsChoose2LayoutShimmer,
          assetsChoose2Rate, assetsChooseLayout, assetsChooseLayoutShimmer, assetsRate1Amount,
          assetsRate1Currency, assetsRate1Id, assetsRate1Image, assetsRate1Layout,
          assetsRate1LayoutShimmer, assetsRate1Stat1d, assetsRate1Stat1h, assetsRate1Stat7d,
          assetsRate1TickArray1d, assetsRate1TickArray1h, assetsRate1TickArray7d,
          assetsRate1Type, assetsRate1Usd, assetsRate2Amount, assetsRate2Currency, assetsRate2Id,
          assetsRate2Image, assetsRate2Layout, assetsRate2LayoutShimmer, assetsRate2Stat1d,
          assetsRate2Stat1h, assetsRate2Stat7d, assetsRate2TickArray1d, assetsRate2TickArray1h,
          assetsRate2TickArray7d, assetsRate2Type, assetsRate2Usd, btnCloseSelectAsset, button1d,
          button1dShimmer, button1h, button1hShimmer, button1w, button1wShimmer, buttonSearchHide,
          buttonSearchOpen, buttonSwapCurrencies, buttonSwapCurrenciesShimmer, chart,
          chartButtonsLayout, chartButtonsLayoutShimmer, convertLayout, layoutBottomCalc,
          layoutHeader, layoutSearchAssets, layoutTitle, listAssets, menuDrawer, progressBarLoad,
          rate1Shimmer, rate2Shimmer, rateChooseLayout, rateChooseLayoutShimmer, rateLayout,
          rateLayoutShimmer, rateOnce, rateOnceShimmer, rateStat1d, rateStat1h, rateStat7d,
          rateStatShimmer, rateValuesLayout, searchAssets, selectAssetIndex, selectAssetLayout,
          title);
    }
    // Reached only through a break, with id still holding the failing lookup's R.id value.
    // getResourceName turns that id into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads reach this throw through bind, so every entry point fails the same
    // way, with the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
