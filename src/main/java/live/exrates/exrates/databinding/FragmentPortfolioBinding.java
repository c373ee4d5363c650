/*
 * Holds direct references to the ID'd children of the portfolio screen layout so callers can reach
 * them without repeated lookups. Either inflate overload inflates R.layout.fragment_portfolio and
 * passes the root to bind. bind resolves each child by ID in a fixed order and passes them all to
 * the private constructor. Every child is required: one absent ID aborts with a
 * NullPointerException that names it, so no partly filled binding is ever returned. Once built,
 * the fields are final and getRoot returns the same RelativeLayout that bind received.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import io.supercharge.shimmerlayout.ShimmerLayout;

import live.exrates.exrates.R;

/**
 * Instances exist only through bind, since the constructor is private, so each one refers to views
 * that were all present under one root. Holding an instance keeps that whole view tree reachable
 * for as long as the reference lives.
 */
public final class FragmentPortfolioBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields below are assigned once in the constructor and never reassigned. Their
   * declared types must match the views in the layout, because bind stores each lookup result in a
   * variable of that type.
   */
  @NonNull
  public final Button addAssets;

  /**
   * ShimmerLayout fields such as this one are looked up by their own IDs, separately from the
   * Button or TextView with the matching prefix, so the layout has to contain both.
   */
  @NonNull
  public final ShimmerLayout addAssetsShimmer;

  @NonNull
  public final Button addInput;

  @NonNull
  public final Button addOutput;

  @NonNull
  public final Button addPortfolio;

  @NonNull
  public final ShimmerLayout addPortfolioShimmer;

  @NonNull
  public final Button addTransaction;

  @NonNull
  public final ListView assetData;

  @NonNull
  public final TextView assetId;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageButton buttonFilter;

  @NonNull
  public final ImageButton buttonSort;

  @NonNull
  public final ImageButton buttonStat;

  @NonNull
  public final ImageButton buttonTest;

  @NonNull
  public final ImageButton buttonViewCases;

  @NonNull
  public final ImageButton buttonViewList;

  @NonNull
  public final TextView currencyId;

  @NonNull
  public final TextView currencyName;

  /**
   * FloatingActionButton and FloatingActionsMenu here are the com.getbase types imported above, so
   * the layout must declare those classes at these IDs.
   */
  @NonNull
  public final FloatingActionButton fabInput;

  @NonNull
  public final CoordinatorLayout fabMenuTrans;

  @NonNull
  public final FloatingActionButton fabOutput;

  @NonNull
  public final FloatingActionsMenu fabTrans;

  @NonNull
  public final FloatingActionButton fabTransaction;

  @NonNull
  public final LinearLayout layoutAssetMenu;

  @NonNull
  public final LinearLayout layoutButtonBack;

  @NonNull
  public final ConstraintLayout layoutFabTrans;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final CoordinatorLayout layoutNavMorePortfolio;

  @NonNull
  public final LinearLayout layoutPortfolioMenu;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final GridView portfolioData;

  @NonNull
  public final TextView portfolioId;

  @NonNull
  public final LinearLayout portfolioLayout;

  @NonNull
  public final TextView portfolioNoData;

  /**
   * Despite the name, this field is declared as a LinearLayout, so only LinearLayout and View
   * methods are available on it without a cast.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout statistic;

  @NonNull
  public final LinearLayout statisticAssetsButtons;

  @NonNull
  public final LinearLayout statisticPortfolioButtons;

  @NonNull
  public final TextView statisticQuantity;

  @NonNull
  public final ShimmerLayout statisticQuantityShimmer;

  @NonNull
  public final TextView statisticRate;

  @NonNull
  public final TextView statisticRateChange;

  @NonNull
  public final TextView statisticRateChangePercent;

  @NonNull
  public final ShimmerLayout statisticRateChangePercentShimmer;

  @NonNull
  public final ShimmerLayout statisticRateChangeShimmer;

  @NonNull
  public final TextView statisticRateCurrency;

  @NonNull
  public final ShimmerLayout statisticRateShimmer;

  @NonNull
  public final LinearLayout statisticShimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView typeId;

  private FragmentPortfolioBinding(@NonNull RelativeLayout rootView, @NonNull Button addAssets,
      @NonNull ShimmerLayout addAssetsShimmer, @NonNull Button addInput,
      @NonNull Button addOutput, @NonNull Button addPortfolio,
      @NonNull ShimmerLayout addPortfolioShimmer, @NonNull Button addTransaction,
      @NonNull ListView assetData, @NonNull TextView assetId, @NonNull ImageView buttonBack,
      @NonNull ImageButton buttonFilter, @NonNull ImageButton buttonSort,
      @NonNull ImageButton buttonStat, @NonNull ImageButton buttonTest,
      @NonNull ImageButton buttonViewCases, @NonNull ImageButton buttonViewList,
      @NonNull TextView currencyId, @NonNull TextView currencyName,
      @NonNull FloatingActionButton fabInput, @NonNull CoordinatorLayout fabMenuTrans,
      @NonNull FloatingActionButton fabOutput, @NonNull FloatingActionsMenu fabTrans,
      @NonNull FloatingActionButton fabTransaction, @NonNull LinearLayout layoutAssetMenu,
      @NonNull LinearLayout layoutButtonBack, @NonNull ConstraintLayout layoutFabTrans,
      @NonNull LinearLayout layoutHeader, @NonNull CoordinatorLayout layoutNavMorePortfolio,
      @NonNull LinearLayout layoutPortfolioMenu, @NonNull LinearLayout layoutTitle,
      @NonNull GridView portfolioData, @NonNull TextView portfolioId,
      @NonNull LinearLayout portfolioLayout, @NonNull TextView portfolioNoData,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout statistic,
      @NonNull LinearLayout statisticAssetsButtons,
      @NonNull LinearLayout statisticPortfolioButtons, @NonNull TextView statisticQuantity,
      @NonNull ShimmerLayout statisticQuantityShimmer, @NonNull TextView statisticRate,
      @NonNull TextView statisticRateChange, @NonNull TextView statisticRateChangePercent,
      @NonNull ShimmerLayout statisticRateChangePercentShimmer,
      @NonNull ShimmerLayout statisticRateChangeShimmer,
      @NonNull TextView statisticRateCurrency, @NonNull ShimmerLayout statisticRateShimmer,
      @NonNull LinearLayout statisticShimmer, @NonNull TextView title,
      @NonNull TextView titleBack, @NonNull TextView typeId) {
    this.rootView = rootView;
    this.addAssets = addAssets;
    this.addAssetsShimmer = addAssetsShimmer;
    this.addInput = addInput;
    this.addOutput = addOutput;
    this.addPortfolio = addPortfolio;
    this.addPortfolioShimmer = addPortfolioShimmer;
    this.addTransaction = addTransaction;
    this.assetData = assetData;
    this.assetId = assetId;
    this.buttonBack = buttonBack;
    this.buttonFilter = buttonFilter;
    this.buttonSort = buttonSort;
    this.buttonStat = buttonStat;
    this.buttonTest = buttonTest;
    this.buttonViewCases = buttonViewCases;
    this.buttonViewList = buttonViewList;
    this.currencyId = currencyId;
    this.currencyName = currencyName;
    this.fabInput = fabInput;
    this.fabMenuTrans = fabMenuTrans;
    this.fabOutput = fabOutput;
    this.fabTrans = fabTrans;
    this.fabTransaction = fabTransaction;
    this.layoutAssetMenu = layoutAssetMenu;
    this.layoutButtonBack = layoutButtonBack;
    this.layoutFabTrans = layoutFabTrans;
    this.layoutHeader = layoutHeader;
    this.layoutNavMorePortfolio = layoutNavMorePortfolio;
    this.layoutPortfolioMenu = layoutPortfolioMenu;
    this.layoutTitle = layoutTitle;
    this.portfolioData = portfolioData;
    this.portfolioId = portfolioId;
    this.portfolioLayout = portfolioLayout;
    this.portfolioNoData = portfolioNoData;
    this.progressBar = progressBar;
    this.statistic = statistic;
    this.statisticAssetsButtons = statisticAssetsButtons;
    this.statisticPortfolioButtons = statisticPortfolioButtons;
    this.statisticQuantity = statisticQuantity;
    this.statisticQuantityShimmer = statisticQuantityShimmer;
    this.statisticRate = statisticRate;
    this.statisticRateChange = statisticRateChange;
    this.statisticRateChangePercent = statisticRateChangePercent;
    this.statisticRateChangePercentShimmer = statisticRateChangePercentShimmer;
    this.statisticRateChangeShimmer = statisticRateChangeShimmer;
    this.statisticRateCurrency = statisticRateCurrency;
    this.statisticRateShimmer = statisticRateShimmer;
    this.statisticShimmer = statisticShimmer;
    this.title = title;
    this.titleBack = titleBack;
    this.typeId = typeId;
  }

  /**
   * Returns the same RelativeLayout object bind was given, not a new view; the narrower return
   * type spares callers a cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container, and the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which is
    // what bind must receive; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and parent null, addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure, so only the earliest missing ID is
   * reported even when several are missing. A view that is found but belongs to a different class
   * than the local variable fails with ClassCastException at the assignment, because the generic
   * lookup result is cast there.
   */
  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and can be turned
    // into a resource name afterward.
    int id;
    // The only normal exit is the return at the end of this block; every break skips it and
    // reaches the exception code.
    missingId: {
      // Writing id before the lookup is what lets the code after the block report the exact view:
      // if add_assets is found but add_assets_shimmer is not, id still holds
      // R.id.add_assets_shimmer when the break runs.
      id = R.id.add_assets;
      // ViewBindings.findChildViewById searches below rootView, so an ID placed on rootView itself
      // is not matched.
      Button addAssets = ViewBindings.findChildViewById(rootView, id);
      if (addAssets == null) {
        break missingId;
      }

      id = R.id.add_assets_shimmer;
      ShimmerLayout addAssetsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (addAssetsShimmer == null) {
        break missingId;
      }

      id = R.id.add_input;
      Button addInput = ViewBindings.findChildViewById(rootView, id);
      if (addInput == null) {
        break missingId;
      }

      id = R.id.add_output;
      Button addOutput = ViewBindings.findChildViewById(rootView, id);
      if (addOutput == null) {
        break missingId;
      }

      id = R.id.add_portfolio;
      Button addPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (addPortfolio == null) {
        break missingId;
      }

      id = R.id.add_portfolio_shimmer;
      ShimmerLayout addPortfolioShimmer = ViewBindings.findChildViewById(rootView, id);
      if (addPortfolioShimmer == null) {
        break missingId;
      }

      id = R.id.add_transaction;
      Button addTransaction = ViewBindings.findChildViewById(rootView, id);
      if (addTransaction == null) {
        break missingId;
      }

      id = R.id.asset_data;
      ListView assetData = ViewBindings.findChildViewById(rootView, id);
      if (assetData == null) {
        break missingId;
      }

      id = R.id.asset_id;
      TextView assetId = ViewBindings.findChildViewById(rootView, id);
      if (assetId == null) {
        break missingId;
      }

      // button_back is assigned to an ImageView, unlike the other button_ lookups that use
      // ImageButton; any ImageView subclass in the layout satisfies it.
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_filter;
      ImageButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.button_sort;
      ImageButton buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.button_stat;
      ImageButton buttonStat = ViewBindings.findChildViewById(rootView, id);
      if (buttonStat == null) {
        break missingId;
      }

      id = R.id.button_test;
      ImageButton buttonTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest == null) {
        break missingId;
      }

      id = R.id.button_view_cases;
      ImageButton buttonViewCases = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewCases == null) {
        break missingId;
      }

      id = R.id.button_view_list;
      ImageButton buttonViewList = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewList == null) {
        break missingId;
      }

      id = R.id.currency_id;
      TextView currencyId = ViewBindings.findChildViewById(rootView, id);
      if (currencyId == null) {
        break missingId;
      }

      id = R.id.currency_name;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      // The fab_ lookups use the imported com.getbase types; a view of another class at these IDs
      // fails the assignment with ClassCastException.
      id = R.id.fab_input;
      FloatingActionButton fabInput = ViewBindings.findChildViewById(rootView, id);
      if (fabInput == null) {
        break missingId;
      }

      id = R.id.fab_menu_trans;
      CoordinatorLayout fabMenuTrans = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuTrans == null) {
        break missingId;
      }

      id = R.id.fab_output;
      FloatingActionButton fabOutput = ViewBindings.findChildViewById(rootView, id);
      if (fabOutput == null) {
        break missingId;
      }

      id = R.id.fab_trans;
      FloatingActionsMenu fabTrans = ViewBindings.findChildViewById(rootView, id);
      if (fabTrans == null) {
        break missingId;
      }

      id = R.id.fab_transaction;
      FloatingActionButton fabTransaction = ViewBindings.findChildViewById(rootView, id);
      if (fabTransaction == null) {
        break missingId;
      }

      id = R.id.layout_asset_menu;
      LinearLayout layoutAssetMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetMenu == null) {
        break missingId;
      }

      id = R.id.layout_button_back;
      LinearLayout layoutButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBack == null) {
        break missingId;
      }

      id = R.id.layout_fab_trans;
      ConstraintLayout layoutFabTrans = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabTrans == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_nav_more_portfolio;
      CoordinatorLayout layoutNavMorePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavMorePortfolio == null) {
        break missingId;
      }

      id = R.id.layout_portfolio_menu;
      LinearLayout layoutPortfolioMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortfolioMenu == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.portfolio_data;
      GridView portfolioData = ViewBindings.findChildViewById(rootView, id);
      if (portfolioData == null) {
        break missingId;
      }

      id = R.id.portfolio_id;
      TextView portfolioId = ViewBindings.findChildViewById(rootView, id);
      if (portfolioId == null) {
        break missingId;
      }

      id = R.id.portfolio_layout;
      LinearLayout portfolioLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioLayout == null) {
        break missingId;
      }

      id = R.id.portfolio_no_data;
      TextView portfolioNoData = ViewBindings.findChildViewById(rootView, id);
      if (portfolioNoData == null) {
        break missingId;
      }

      // progress_bar is assigned to a LinearLayout variable, so the view at that ID must be a
      // LinearLayout or a subclass of it.
      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // statistic and the statistic_ IDs that follow are separate lookups. Each one starts from
      // rootView, so the shared prefix does not make one search inside another.
      id = R.id.statistic;
      LinearLayout statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      id = R.id.statistic_assets_buttons;
      LinearLayout statisticAssetsButtons = ViewBindings.findChildViewById(rootView, id);
      if (statisticAssetsButtons == null) {
        break missingId;
      }

      id = R.id.statistic_portfolio_buttons;
      LinearLayout statisticPortfolioButtons = ViewBindings.findChildViewById(rootView, id);
      if (statisticPortfolioButtons == null) {
        break missingId;
      }

      id = R.id.statistic_quantity;
      TextView statisticQuantity = ViewBindings.findChildViewById(rootView, id);
      if (statisticQuantity == null) {
        break missingId;
      }

      id = R.id.statistic_quantity_shimmer;
      ShimmerLayout statisticQuantityShimmer = ViewBindings.findChildViewById(rootView, id);
      if (statisticQuantityShimmer == null) {
        break missingId;
      }

      id = R.id.statistic_rate;
      TextView statisticRate = ViewBindings.findChildViewById(rootView, id);
      if (statisticRate == null) {
        break missingId;
      }

      id = R.id.statistic_rate_change;
      TextView statisticRateChange = ViewBindings.findChildViewById(rootView, id);
      if (statisticRateChange == null) {
        break missingId;
      }

      id = R.id.statistic_rate_change_percent;
      TextView statisticRateChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (statisticRateChangePercent == null) {
        break missingId;
      }

      // Because of the name order, statistic_rate_change_percent_shimmer is checked before
      // statistic_rate_change_shimmer; the order only affects which missing ID is reported first.
      id = R.id.statistic_rate_change_percent_shimmer;
      ShimmerLayout statisticRateChangePercentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (statisticRateChangePercentShimmer == null) {
        break missingId;
      }

      id = R.id.statistic_rate_change_shimmer;
      ShimmerLayout statisticRateChangeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (statisticRateChangeShimmer == null) {
        break missingId;
      }

      id = R.id.statistic_rate_currency;
      TextView statisticRateCurrency = ViewBindings.findChildViewById(rootView, id);
      if (statisticRateCurrency == null) {
        break missingId;
      }

      id = R.id.statistic_rate_shimmer;
      ShimmerLayout statisticRateShimmer = ViewBindings.findChildViewById(rootView, id);
      if (statisticRateShimmer == null) {
        break missingId;
      }

      id = R.id.statistic_shimmer;
      LinearLayout statisticShimmer = ViewBindings.findChildViewById(rootView, id);
      if (statisticShimmer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      TextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view was found.
      id = R.id.type_id;
      TextView typeId = ViewBindings.findChildViewById(rootView, id);
      if (typeId == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type. Many arguments share a type, so swapping two of them
      // would still compile; the order must match the constructor exactly.
      return new FragmentPortfolioBinding((RelativeLayout) rootView, addAssets, addAssetsShimmer,
          addInput, addOutput, addPortfolio, addPortfolioShimmer, addTransaction, assetData, assetId,
          buttonBack, buttonFilter, buttonSort, buttonStat, buttonTest, buttonViewCases,
          buttonViewList, currencyId, currencyName, fabInput, fabMenuTrans, fabOutput, fabTrans,
          fabTransaction, layoutAssetMenu, layoutButtonBack, layoutFabTrans, layoutHeader,
          layoutNavMorePortfolio, layoutPortfolioMenu, layoutTitle, portfolioData, portfolioId,
          portfolioLayout, portfolioNoData, progressBar, statistic, statisticAssetsButtons,
          statisticPortfolioButtons, statisticQuantity, statisticQuantityShimmer, statisticRate,
          statisticRateChange, statisticRateChangePercent, statisticRateChangePercentShimmer,
          statisticRateChangeShimmer, statisticRateCurrency, statisticRateShimmer,
          statisticShimmer, title, titleBack, typeId);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // type_id yields a message ending in id/type_id.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the message states which layout ID is
    // absent; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
