/*
 * Binds the offline screen layout. Its RelativeLayout root holds thirty child views, each kept in
 * a final typed field: layouts, buttons, an image and a crop view, two progress bars, a tab strip,
 * a pager and text views. Both inflate overloads build the tree and delegate to bind. bind looks
 * up each child by id in the same order as the fields and throws NullPointerException naming the
 * first id it cannot find. No child field shares the root object, and the root is cast only after
 * all thirty lookups succeed.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

import live.exrates.exrates.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * A view binding for {@link live.exrates.exrates.R.layout layout/activity_offline.xml}
 */
public final class ActivityOfflineBinding implements ViewBinding {
  /**
   * The cast root returned by getRoot. It is not the same object as assetsLayoutUpdate, which is a
   * separate RelativeLayout found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout assetsLayoutUpdate;

  @NonNull
  public final Button btnCloseChangeScreen;

  @NonNull
  public final Button btnCloseScreen;

  @NonNull
  public final Button btnDoneChangeScreen;

  @NonNull
  public final Button btnDoneScreen;

  /**
   * The type comes from the cropper library, so the layout must declare that class at this id, or
   * the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView doneScreenImage;

  @NonNull
  public final LinearLayout layoutBottomScreen;

  @NonNull
  public final LinearLayout layoutBottomScreenAssetsChange;

  @NonNull
  public final LinearLayout layoutChangeAssetForScreen;

  /**
   * One of four CoordinatorLayout children, with layoutNavMore, layoutNavScreen and screenLayout;
   * each is found by its own id, and they cannot stand in for one another.
   */
  @NonNull
  public final CoordinatorLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutHeaderHome;

  @NonNull
  public final CoordinatorLayout layoutNavMore;

  @NonNull
  public final CoordinatorLayout layoutNavScreen;

  @NonNull
  public final LinearLayout layoutScreenChange;

  @NonNull
  public final LinearLayout layoutScreenImageShare;

  @NonNull
  public final LinearLayout layoutTextOffline;

  @NonNull
  public final LinearLayout layoutTextUpdate;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final LinearLayout layoutUpdateAndMore;

  @NonNull
  public final ImageButton menuDrawer;

  @NonNull
  public final ImageButton menuMore;

  /**
   * A platform ProgressBar, distinct from progressBarCountdown, which is a MaterialProgressBar at
   * a different id; each must keep its own class in the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar progressBarCountdown;

  @NonNull
  public final CoordinatorLayout screenLayout;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textOffline;

  @NonNull
  public final TextView textUpdate;

  /**
   * The androidx.viewpager ViewPager class; a view of another pager class at view_home would fail
   * the typed lookup with ClassCastException.
   */
  @NonNull
  public final ViewPager viewHome;

  /**
   * All thirty-one arguments are positional, and many share a type (ten LinearLayouts, four
   * Buttons, four CoordinatorLayouts, three TextViews). Swapping two of the same type still
   * compiles but wires a field to the wrong view, so the order must match the call in bind.
   */
  private ActivityOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout assetsLayoutUpdate, @NonNull Button btnCloseChangeScreen,
      @NonNull Button btnCloseScreen, @NonNull Button btnDoneChangeScreen,
      @NonNull Button btnDoneScreen, @NonNull CropImageView cropImageView,
      @NonNull ImageView doneScreenImage, @NonNull LinearLayout layoutBottomScreen,
      @NonNull LinearLayout layoutBottomScreenAssetsChange,
      @NonNull LinearLayout layoutChangeAssetForScreen, @NonNull CoordinatorLayout layoutCountdown,
      @NonNull LinearLayout layoutHeaderHome, @NonNull CoordinatorLayout layoutNavMore,
      @NonNull CoordinatorLayout layoutNavScreen, @NonNull LinearLayout layoutScreenChange,
      @NonNull LinearLayout layoutScreenImageShare, @NonNull LinearLayout layoutTextOffline,
      @NonNull LinearLayout layoutTextUpdate, @NonNull LinearLayout layoutTimer,
      @NonNull LinearLayout layoutUpdateAndMore, @NonNull ImageButton menuDrawer,
      @NonNull ImageButton menuMore, @NonNull ProgressBar progressBar,
      @NonNull MaterialProgressBar progressBarCountdown, @NonNull CoordinatorLayout screenLayout,
      @NonNull TabLayout tabHome, @NonNull TextView textCountdown, @NonNull TextView textOffline,
      @NonNull TextView textUpdate, @NonNull ViewPager viewHome) {
    this.rootView = rootView;
    this.assetsLayoutUpdate = assetsLayoutUpdate;
    this.btnCloseChangeScreen = btnCloseChangeScreen;
    this.btnCloseScreen = btnCloseScreen;
    this.btnDoneChangeScreen = btnDoneChangeScreen;
    this.btnDoneScreen = btnDoneScreen;
    this.cropImageView = cropImageView;
    this.doneScreenImage = doneScreenImage;
    this.layoutBottomScreen = layoutBottomScreen;
    this.layoutBottomScreenAssetsChange = layoutBottomScreenAssetsChange;
    this.layoutChangeAssetForScreen = layoutChangeAssetForScreen;
    this.layoutCountdown = layoutCountdown;
    this.layoutHeaderHome = layoutHeaderHome;
    this.layoutNavMore = layoutNavMore;
    this.layoutNavScreen = layoutNavScreen;
    this.layoutScreenChange = layoutScreenChange;
    this.layoutScreenImageShare = layoutScreenImageShare;
    this.layoutTextOffline = layoutTextOffline;
    this.layoutTextUpdate = layoutTextUpdate;
    this.layoutTimer = layoutTimer;
    this.layoutUpdateAndMore = layoutUpdateAndMore;
    this.menuDrawer = menuDrawer;
    this.menuMore = menuMore;
    this.progressBar = progressBar;
    this.progressBarCountdown = progressBarCountdown;
    this.screenLayout = screenLayout;
    this.tabHome = tabHome;
    this.textCountdown = textCountdown;
    this.textOffline = textOffline;
    this.textUpdate = textUpdate;
    this.viewHome = viewHome;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout and gives back the same object
   * that bind cast and passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fields are final and are set once here. Views added or replaced in the tree after bind are
   * not seen through this object.
   */
  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, to be reported below.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, and the first null ends the block. For
      // example, if menu_drawer and tab_home are both absent, the exception names menu_drawer
      // only, because its check comes first.
      id = R.id.assets_layout_update;
      RelativeLayout assetsLayoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayoutUpdate == null) {
        break missingId;
      }

      id = R.id.btn_close_change_screen;
      Button btnCloseChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseChangeScreen == null) {
        break missingId;
      }

      id = R.id.btn_close_screen;
      Button btnCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseScreen == null) {
        break missingId;
      }

      id = R.id.btn_done_change_screen;
      Button btnDoneChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneChangeScreen == null) {
        break missingId;
      }

      id = R.id.btn_done_screen;
      Button btnDoneScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneScreen == null) {
        break missingId;
      }

      // Unlike most ids here, this one and doneScreenImage are spelled in camel case, and the
      // lookup needs that exact spelling in the layout.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.doneScreenImage;
      ImageView doneScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (doneScreenImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom_screen;
      LinearLayout layoutBottomScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomScreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom_screen_assets_change;
      LinearLayout layoutBottomScreenAssetsChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomScreenAssetsChange == null) {
        break missingId;
      }

      id = R.id.layout_change_asset_for_screen;
      LinearLayout layoutChangeAssetForScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAssetForScreen == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      CoordinatorLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.layout_header_home;
      LinearLayout layoutHeaderHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderHome == null) {
        break missingId;
      }

      id = R.id.layout_nav_more;
      CoordinatorLayout layoutNavMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavMore == null) {
        break missingId;
      }

      id = R.id.layout_nav_screen;
      CoordinatorLayout layoutNavScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavScreen == null) {
        break missingId;
      }

      id = R.id.layout_screen_change;
      LinearLayout layoutScreenChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenChange == null) {
        break missingId;
      }

      id = R.id.layout_screen_image_share;
      LinearLayout layoutScreenImageShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenImageShare == null) {
        break missingId;
      }

      id = R.id.layout_text_offline;
      LinearLayout layoutTextOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextOffline == null) {
        break missingId;
      }

      id = R.id.layout_text_update;
      LinearLayout layoutTextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextUpdate == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.layout_update_and_more;
      LinearLayout layoutUpdateAndMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateAndMore == null) {
        break missingId;
      }

      id = R.id.menu_drawer;
      ImageButton menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.menu_more;
      ImageButton menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A MaterialProgressBar from a separate library, so the view at progress_bar_countdown must
      // be that class, not a platform ProgressBar.
      id = R.id.progress_bar_countdown;
      MaterialProgressBar progressBarCountdown = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCountdown == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      CoordinatorLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.text_countdown;
      TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.text_offline;
      TextView textOffline = ViewBindings.findChildViewById(rootView, id);
      if (textOffline == null) {
        break missingId;
      }

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      id = R.id.view_home;
      ViewPager viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after every lookup, so a root of another type is
      // reported only when all thirty children are present.
      return new ActivityOfflineBinding((RelativeLayout) rootView, assetsLayoutUpdate,
          btnCloseChangeScreen, btnCloseScreen, btnDoneChangeScreen, btnDoneScreen, cropImageView,
          doneScreenImage, layoutBottomScreen, layoutBottomScreenAssetsChange,
          layoutChangeAssetForScreen, layoutCountdown, layoutHeaderHome, layoutNavMore,
          layoutNavScreen, layoutScreenChange, layoutScreenImageShare, layoutTextOffline,
          layoutTextUpdate, layoutTimer, layoutUpdateAndMore, menuDrawer, menuMore, progressBar,
          progressBarCountdown, screenLayout, tabHome, textCountdown, textOffline, textUpdate,
          viewHome);
    }
    // getResourceName returns the package:id/entry form. A missing menu_drawer therefore gives a
    // message ending in id/menu_drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
