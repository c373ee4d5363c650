/*
 * Holds typed references to the views of the nav_more layout: image buttons with their text views,
 * the linear layouts that wrap each button row, close and block areas, and two coordinator
 * layouts. The inflate overloads create the layout and hand its root to bind. bind looks up
 * sixteen child views by id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. The root is exposed twice, through getRoot and through the
 * navMore field, and both hold the same object.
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

public final class NavMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addFavorite;

  @NonNull
  public final TextView addFavoriteText;

  @NonNull
  public final ImageButton addPush;

  @NonNull
  public final RelativeLayout blockNavMore;

  @NonNull
  public final RelativeLayout closeNavMore;

  @NonNull
  public final TextView favoriteValue;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final LinearLayout layoutFavorite;

  @NonNull
  public final LinearLayout layoutPush;

  @NonNull
  public final LinearLayout layoutRemove;

  /**
   * Refers to the root view itself. bind fills it by casting, not by lookup, so it can never be
   * missing.
   */
  @NonNull
  public final RelativeLayout navMore;

  @NonNull
  public final CoordinatorLayout navMoreShadow;

  @NonNull
  public final ImageButton removeAsset;

  @NonNull
  public final CoordinatorLayout settingsConfirmTrade;

  @NonNull
  public final ImageButton showChart;

  @NonNull
  public final TextView titleMore;

  /**
   * Private so that every instance comes from bind, after all sixteen lookups succeeded; no field
   * here is ever null.
   */
  private NavMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton addFavorite,
      @NonNull TextView addFavoriteText, @NonNull ImageButton addPush,
      @NonNull RelativeLayout blockNavMore, @NonNull RelativeLayout closeNavMore,
      @NonNull TextView favoriteValue, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutChart, @NonNull LinearLayout layoutFavorite,
      @NonNull LinearLayout layoutPush, @NonNull LinearLayout layoutRemove,
      @NonNull RelativeLayout navMore, @NonNull CoordinatorLayout navMoreShadow,
      @NonNull ImageButton removeAsset, @NonNull CoordinatorLayout settingsConfirmTrade,
      @NonNull ImageButton showChart, @NonNull TextView titleMore) {
    this.rootView = rootView;
    this.addFavorite = addFavorite;
    this.addFavoriteText = addFavoriteText;
    this.addPush = addPush;
    this.blockNavMore = blockNavMore;
    this.closeNavMore = closeNavMore;
    this.favoriteValue = favoriteValue;
    this.layoutButton = layoutButton;
    this.layoutChart = layoutChart;
    this.layoutFavorite = layoutFavorite;
    this.layoutPush = layoutPush;
    this.layoutRemove = layoutRemove;
    this.navMore = navMore;
    this.navMoreShadow = navMoreShadow;
    this.removeAsset = removeAsset;
    this.settingsConfirmTrade = settingsConfirmTrade;
    this.showChart = showChart;
    this.titleMore = titleMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Passing false makes inflate return the new root,
    // which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.nav_more, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so a layout missing both add_push and title_more
      // reports add_push.
      id = R.id.add_favorite;
      ImageButton addFavorite = ViewBindings.findChildViewById(rootView, id);
      if (addFavorite == null) {
        break missingId;
      }

      id = R.id.add_favorite_text;
      TextView addFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteText == null) {
        break missingId;
      }

      id = R.id.add_push;
      ImageButton addPush = ViewBindings.findChildViewById(rootView, id);
      if (addPush == null) {
        break missingId;
      }

      id = R.id.block_nav_more;
      RelativeLayout blockNavMore = ViewBindings.findChildViewById(rootView, id);
      if (blockNavMore == null) {
        break missingId;
      }

      id = R.id.close_nav_more;
      RelativeLayout closeNavMore = ViewBindings.findChildViewById(rootView, id);
      if (closeNavMore == null) {
        break missingId;
      }

      id = R.id.favorite_value;
      TextView favoriteValue = ViewBindings.findChildViewById(rootView, id);
      if (favoriteValue == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      LinearLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_favorite;
      LinearLayout layoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layout_push;
      LinearLayout layoutPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutPush == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      LinearLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      // Filled by a cast instead of a lookup, because ViewBindings.findChildViewById searches only
      // the root's children and never matches the root itself. This line leaves id untouched, and
      // the next lookup sets it again.
      RelativeLayout navMore = (RelativeLayout) rootView;

      id = R.id.nav_more_shadow;
      CoordinatorLayout navMoreShadow = ViewBindings.findChildViewById(rootView, id);
      if (navMoreShadow == null) {
        break missingId;
      }

      id = R.id.remove_asset;
      ImageButton removeAsset = ViewBindings.findChildViewById(rootView, id);
      if (removeAsset == null) {
        break missingId;
      }

      id = R.id.settings_confirm_trade;
      CoordinatorLayout settingsConfirmTrade = ViewBindings.findChildViewById(rootView, id);
      if (settingsConfirmTrade == null) {
        break missingId;
      }

      id = R.id.show_chart;
      ImageButton showChart = ViewBindings.findChildViewById(rootView, id);
      if (showChart == null) {
        break missingId;
      }

      id = R.id.title_more;
      TextView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView for getRoot and once as navMore.
      // The cast throws ClassCastException if the passed view is not a RelativeLayout.
      return new NavMoreBinding((RelativeLayout) rootView, addFavorite, addFavoriteText, addPush,
          blockNavMore, closeNavMore, favoriteValue, layoutButton, layoutChart, layoutFavorite,
          layoutPush, layoutRemove, navMore, navMoreShadow, removeAsset, settingsConfirmTrade,
          showChart, titleMore);
    }
    // Reached only by a break, so id still names the lookup that failed. getResourceName turns it
    // into a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
