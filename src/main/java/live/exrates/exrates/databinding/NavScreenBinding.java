/*
 * Binds the nav_screen layout to typed fields so callers can reach its views without repeated ID
 * lookups. Either inflate overload builds the tree from R.layout.nav_screen and passes its root to
 * bind. bind looks up each required child by ID, stops at the first one that is absent and throws
 * an exception naming it, and otherwise passes every view to the private constructor.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

import live.exrates.exrates.R;

public final class NavScreenBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object that bind stores in navScreen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragDropSwipeRecyclerView assetsList;

  @NonNull
  public final Button btnCloseSelectedAssets;

  @NonNull
  public final Button btnShareSelectedAssets;

  @NonNull
  public final LinearLayout layoutAssetCardTopElement;

  @NonNull
  public final LinearLayout layoutAssetsScreen;

  @NonNull
  public final CoordinatorLayout layoutBottomCalc;

  @NonNull
  public final LinearLayout layoutBottomScreen;

  @NonNull
  public final LinearLayout layoutForScreen;

  @NonNull
  public final LinearLayout layoutForScreenShare;

  /**
   * Not looked up by ID: bind casts the root view itself to RelativeLayout for this field, so it
   * always equals getRoot().
   */
  @NonNull
  public final RelativeLayout navScreen;

  @NonNull
  public final TextView textUpdateForScreen;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private NavScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull DragDropSwipeRecyclerView assetsList, @NonNull Button btnCloseSelectedAssets,
      @NonNull Button btnShareSelectedAssets, @NonNull LinearLayout layoutAssetCardTopElement,
      @NonNull LinearLayout layoutAssetsScreen, @NonNull CoordinatorLayout layoutBottomCalc,
      @NonNull LinearLayout layoutBottomScreen, @NonNull LinearLayout layoutForScreen,
      @NonNull LinearLayout layoutForScreenShare, @NonNull RelativeLayout navScreen,
      @NonNull TextView textUpdateForScreen) {
    this.rootView = rootView;
    this.assetsList = assetsList;
    this.btnCloseSelectedAssets = btnCloseSelectedAssets;
    this.btnShareSelectedAssets = btnShareSelectedAssets;
    this.layoutAssetCardTopElement = layoutAssetCardTopElement;
    this.layoutAssetsScreen = layoutAssetsScreen;
    this.layoutBottomCalc = layoutBottomCalc;
    this.layoutBottomScreen = layoutBottomScreen;
    this.layoutForScreen = layoutForScreen;
    this.layoutForScreenShare = layoutForScreenShare;
    this.navScreen = navScreen;
    this.textUpdateForScreen = textUpdateForScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes from the XML get no layout params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attaching happens in addView, so the
    // binding always wraps the layout's own root. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nav_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id holding the ID that was not found.
    // findChildViewById searches below rootView and skips rootView itself. Only the first missing
    // view in this order is reported: if assets_list exists but btn_close_selected_assets does
    // not, the message names btn_close_selected_assets.
    missingId: {
      id = R.id.assets_list;
      DragDropSwipeRecyclerView assetsList = ViewBindings.findChildViewById(rootView, id);
      if (assetsList == null) {
        break missingId;
      }

      id = R.id.btn_close_selected_assets;
      Button btnCloseSelectedAssets = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSelectedAssets == null) {
        break missingId;
      }

      id = R.id.btn_share_selected_assets;
      Button btnShareSelectedAssets = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSelectedAssets == null) {
        break missingId;
      }

      id = R.id.layout_asset_card_top_element;
      LinearLayout layoutAssetCardTopElement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetCardTopElement == null) {
        break missingId;
      }

      id = R.id.layout_assets_screen;
      LinearLayout layoutAssetsScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetsScreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom_calc;
      CoordinatorLayout layoutBottomCalc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCalc == null) {
        break missingId;
      }

      id = R.id.layout_bottom_screen;
      LinearLayout layoutBottomScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomScreen == null) {
        break missingId;
      }

      id = R.id.layout_for_screen;
      LinearLayout layoutForScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutForScreen == null) {
        break missingId;
      }

      id = R.id.layout_for_screen_share;
      LinearLayout layoutForScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutForScreenShare == null) {
        break missingId;
      }

      // This cast comes before the text_update_for_screen lookup. A root that is not a
      // RelativeLayout therefore fails here with ClassCastException, ahead of any missing-ID error
      // for that last view.
      RelativeLayout navScreen = (RelativeLayout) rootView;

      id = R.id.text_update_for_screen;
      TextView textUpdateForScreen = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateForScreen == null) {
        break missingId;
      }

      return new NavScreenBinding((RelativeLayout) rootView, assetsList, btnCloseSelectedAssets,
          btnShareSelectedAssets, layoutAssetCardTopElement, layoutAssetsScreen, layoutBottomCalc,
          layoutBottomScreen, layoutForScreen, layoutForScreenShare, navScreen,
          textUpdateForScreen);
    }
    // getResourceName turns the numeric ID into its "package:id/entry" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
