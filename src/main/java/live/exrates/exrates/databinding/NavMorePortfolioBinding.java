/*
 * Holds typed references to the views of the nav_more_portfolio layout: edit and remove image
 * buttons, the linear layouts around them, close and block areas, two coordinator layouts and two
 * text views. The inflate overloads create the layout and pass its root to bind. bind looks up
 * thirteen children by id in a fixed order and throws a NullPointerException naming the first one
 * that is missing. The root is reachable both through getRoot and through the navMorePortfolio
 * field, which hold the same object.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class NavMorePortfolioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addFavoriteText;

  @NonNull
  public final RelativeLayout blockNavMorePortfolio;

  @NonNull
  public final RelativeLayout closeNavMorePortfolio;

  @NonNull
  public final ImageButton editName;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutRemoveAsset;

  @NonNull
  public final LinearLayout layoutRemovePortfolio;

  /**
   * The root view itself. bind sets it by casting, so it never causes a missing-view failure.
   */
  @NonNull
  public final RelativeLayout navMorePortfolio;

  @NonNull
  public final CoordinatorLayout navMorePortfolioShadow;

  @NonNull
  public final ImageButton removeAsset;

  @NonNull
  public final ImageButton removePortfolio;

  @NonNull
  public final CoordinatorLayout settingsConfirmTrade;

  @NonNull
  public final TextView titleMore;

  /**
   * Private so that only bind creates instances, and only after every lookup found its view.
   */
  private NavMorePortfolioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addFavoriteText, @NonNull RelativeLayout blockNavMorePortfolio,
      @NonNull RelativeLayout closeNavMorePortfolio, @NonNull ImageButton editName,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutRemoveAsset, @NonNull LinearLayout layoutRemovePortfolio,
      @NonNull RelativeLayout navMorePortfolio,
      @NonNull CoordinatorLayout navMorePortfolioShadow, @NonNull ImageButton removeAsset,
      @NonNull ImageButton removePortfolio, @NonNull CoordinatorLayout settingsConfirmTrade,
      @NonNull TextView titleMore) {
    this.rootView = rootView;
    this.addFavoriteText = addFavoriteText;
    this.blockNavMorePortfolio = blockNavMorePortfolio;
    this.closeNavMorePortfolio = closeNavMorePortfolio;
    this.editName = editName;
    this.layoutButton = layoutButton;
    this.layoutEdit = layoutEdit;
    this.layoutRemoveAsset = layoutRemoveAsset;
    this.layoutRemovePortfolio = layoutRemovePortfolio;
    this.navMorePortfolio = navMorePortfolio;
    this.navMorePortfolioShadow = navMorePortfolioShadow;
    this.removeAsset = removeAsset;
    this.removePortfolio = removePortfolio;
    this.settingsConfirmTrade = settingsConfirmTrade;
    this.titleMore = titleMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMorePortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMorePortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params. Passing false makes inflate return
    // the new root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.nav_more_portfolio, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMorePortfolioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in alphabetical order, so a layout missing both edit_name and
      // remove_portfolio reports edit_name.
      id = R.id.add_favorite_text;
      TextView addFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteText == null) {
        break missingId;
      }

      id = R.id.block_nav_more_portfolio;
      RelativeLayout blockNavMorePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (blockNavMorePortfolio == null) {
        break missingId;
      }

      id = R.id.close_nav_more_portfolio;
      RelativeLayout closeNavMorePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (closeNavMorePortfolio == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageButton editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_remove_asset;
      LinearLayout layoutRemoveAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveAsset == null) {
        break missingId;
      }

      id = R.id.layout_remove_portfolio;
      LinearLayout layoutRemovePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemovePortfolio == null) {
        break missingId;
      }

      // Taken by a cast because ViewBindings.findChildViewById searches only the root's children
      // and would never find the root itself. The id variable is not changed here.
      RelativeLayout navMorePortfolio = (RelativeLayout) rootView;

      id = R.id.nav_more_portfolio_shadow;
      CoordinatorLayout navMorePortfolioShadow = ViewBindings.findChildViewById(rootView, id);
      if (navMorePortfolioShadow == null) {
        break missingId;
      }

      id = R.id.remove_asset;
      ImageButton removeAsset = ViewBindings.findChildViewById(rootView, id);
      if (removeAsset == null) {
        break missingId;
      }

      id = R.id.remove_portfolio;
      ImageButton removePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (removePortfolio == null) {
        break missingId;
      }

      id = R.id.settings_confirm_trade;
      CoordinatorLayout settingsConfirmTrade = ViewBindings.findChildViewById(rootView, id);
      if (settingsConfirmTrade == null) {
        break missingId;
      }

      id = R.id.title_more;
      TextView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as navMorePortfolio. The cast throws
      // ClassCastException if the passed view is not a RelativeLayout.
      return new NavMorePortfolioBinding((RelativeLayout) rootView, addFavoriteText,
          blockNavMorePortfolio, closeNavMorePortfolio, editName, layoutButton, layoutEdit,
          layoutRemoveAsset, layoutRemovePortfolio, navMorePortfolio, navMorePortfolioShadow,
          removeAsset, removePortfolio, settingsConfirmTrade, titleMore);
    }
    // Reached only by a break, so id holds the failed lookup. getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
