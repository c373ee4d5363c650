/*
 * Binds the views of the fragment_home layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind fetches each required child by resource id, stops at the first one that is
 * absent and throws an exception naming it, and otherwise hands all of them to the private
 * constructor. Because bind is the only caller of the constructor, every field of a returned
 * binding holds a view found in that one tree.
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
 * Holds one reference per required view of the home layout. All are final and set once in the
 * constructor, so a binding stays tied to the single view tree it was built from and must be
 * rebuilt after a new inflation.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which the ViewBinding interface requires; it is the
   * view passed to bind, not one of its children.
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
   * Typed as the cropper library's CropImageView, so the layout must declare that class or a
   * subclass at this id, or the lookup in bind fails with a ClassCastException.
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
   * The notifications binding uses the same id name but binds it as a LinearLayout; each binding
   * casts to the type its own layout declares, so the two fields are not interchangeable.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar progressBarCountdown;

  @NonNull
  public final Button reload;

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

  @NonNull
  public final ViewPager viewHome;

  /**
   * Private so that bind is the only way in; it does no checks of its own and relies on bind
   * having already confirmed that each argument is non-null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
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
      @NonNull MaterialProgressBar progressBarCountdown, @NonNull Button reload,
      @NonNull CoordinatorLayout screenLayout, @NonNull TabLayout tabHome,
      @NonNull TextView textCountdown, @NonNull TextView textOffline, @NonNull TextView textUpdate,
      @NonNull ViewPager viewHome) {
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
    this.reload = reload;
    this.screenLayout = screenLayout;
    this.tabHome = tabHome;
    this.textCountdown = textCountdown;
    this.textOffline = textOffline;
    this.textUpdate = textUpdate;
    this.viewHome = viewHome;
  }

  /**
   * Returns the same RelativeLayout on every call; it is the view a fragment would use as its
   * content, and it contains every other field's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout is inflated without parent layout parameters and the result is
   * not attached anywhere; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout parameters are resolved from it, but always with
   * attachToRoot false, so LayoutInflater returns the inflated root rather than parent; attaching
   * is then done by hand only when attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so when a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in a fixed order and returns a binding only when all
   * of them exist. rootView may come from either inflate overload or from a tree inflated
   * elsewhere, as long as it is a RelativeLayout and contains each id.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it still holds the id of that view,
    // which the code after the labeled block turns into a name.
    int id;
    // Each null result breaks out of this labeled block, skipping the return and falling through
    // to the exception. The first absent id wins, so with two views missing only the earlier one
    // in this sequence is reported.
    missingId: {
      id = R.id.assets_layout_update;
      // findChildViewById is generic and takes its widget type from the local variable, so a view
      // of the wrong class at this id causes a ClassCastException here rather than the
      // missing-view error below.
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

      id = R.id.progress_bar_countdown;
      MaterialProgressBar progressBarCountdown = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCountdown == null) {
        break missingId;
      }

      id = R.id.reload;
      Button reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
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

      // The cast fails only if the layout's root is not a RelativeLayout; because it comes after
      // all lookups, such a root is detected only once every child has been located.
      return new FragmentHomeBinding((RelativeLayout) rootView, assetsLayoutUpdate,
          btnCloseChangeScreen, btnCloseScreen, btnDoneChangeScreen, btnDoneScreen, cropImageView,
          doneScreenImage, layoutBottomScreen, layoutBottomScreenAssetsChange,
          layoutChangeAssetForScreen, layoutCountdown, layoutHeaderHome, layoutNavMore,
          layoutNavScreen, layoutScreenChange, layoutScreenImageShare, layoutTextOffline,
          layoutTextUpdate, layoutTimer, layoutUpdateAndMore, menuDrawer, menuMore, progressBar,
          progressBarCountdown, reload, screenLayout, tabHome, textCountdown, textOffline,
          textUpdate, viewHome);
    }
    // Reached only through a break; getResourceName turns the saved id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, so callers catching around binding see
    // that type, not a layout-specific one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
