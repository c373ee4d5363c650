/*
 * Wraps the views of the fragment_display_assets layout in typed, non-null fields so callers reach
 * them without their own lookups. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up every required
 * child id in a fixed order, then either builds the object or throws naming the first id it could
 * not find. Once built, the instance only holds these references, and getRoot returns the
 * top-level RelativeLayout that contains them.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import live.exrates.exrates.R;

public final class FragmentDisplayAssetsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; bind
   * casts the root to RelativeLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six ShimmerLayout fields match the ids asset1_shimmer through asset6_shimmer; like every
   * field here, each is set once in the constructor and is never null, because bind refuses to
   * build an instance with any view missing.
   */
  @NonNull
  public final ShimmerLayout asset1Shimmer;

  @NonNull
  public final ShimmerLayout asset2Shimmer;

  @NonNull
  public final ShimmerLayout asset3Shimmer;

  @NonNull
  public final ShimmerLayout asset4Shimmer;

  @NonNull
  public final ShimmerLayout asset5Shimmer;

  @NonNull
  public final ShimmerLayout asset6Shimmer;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageButton buttonSearchHide;

  @NonNull
  public final ImageButton buttonSearchOpen;

  @NonNull
  public final ImageButton buttonSearchTicketCheck;

  @NonNull
  public final LinearLayout layoutButtonBack;

  @NonNull
  public final LinearLayout layoutHeaderDisplayAssets;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ListView listAssets;

  @NonNull
  public final GridView mainView;

  @NonNull
  public final ImageButton menuDrawer;

  /**
   * Typed LinearLayout, so the view with id progress_bar must be a LinearLayout; otherwise
   * assigning findChildViewById's generic result in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout progressBarAsset;

  @NonNull
  public final EditText searchAssets;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBack;

  /**
   * Private, so instances come only from bind, which has checked every argument against null
   * before calling it.
   */
  private FragmentDisplayAssetsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerLayout asset1Shimmer, @NonNull ShimmerLayout asset2Shimmer,
      @NonNull ShimmerLayout asset3Shimmer, @NonNull ShimmerLayout asset4Shimmer,
      @NonNull ShimmerLayout asset5Shimmer, @NonNull ShimmerLayout asset6Shimmer,
      @NonNull ImageView buttonBack, @NonNull ImageButton buttonSearchHide,
      @NonNull ImageButton buttonSearchOpen, @NonNull ImageButton buttonSearchTicketCheck,
      @NonNull LinearLayout layoutButtonBack, @NonNull LinearLayout layoutHeaderDisplayAssets,
      @NonNull LinearLayout layoutSearchAssets, @NonNull LinearLayout layoutTitle,
      @NonNull ListView listAssets, @NonNull GridView mainView, @NonNull ImageButton menuDrawer,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout progressBarAsset,
      @NonNull EditText searchAssets, @NonNull TextView title, @NonNull TextView titleBack) {
    this.rootView = rootView;
    this.asset1Shimmer = asset1Shimmer;
    this.asset2Shimmer = asset2Shimmer;
    this.asset3Shimmer = asset3Shimmer;
    this.asset4Shimmer = asset4Shimmer;
    this.asset5Shimmer = asset5Shimmer;
    this.asset6Shimmer = asset6Shimmer;
    this.buttonBack = buttonBack;
    this.buttonSearchHide = buttonSearchHide;
    this.buttonSearchOpen = buttonSearchOpen;
    this.buttonSearchTicketCheck = buttonSearchTicketCheck;
    this.layoutButtonBack = layoutButtonBack;
    this.layoutHeaderDisplayAssets = layoutHeaderDisplayAssets;
    this.layoutSearchAssets = layoutSearchAssets;
    this.layoutTitle = layoutTitle;
    this.listAssets = listAssets;
    this.mainView = mainView;
    this.menuDrawer = menuDrawer;
    this.progressBar = progressBar;
    this.progressBarAsset = progressBarAsset;
    this.searchAssets = searchAssets;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDisplayAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the returned view is the
    // layout root rather than the parent; the parent is still given so the root's layout
    // parameters come from it.
    View root = inflater.inflate(R.layout.fragment_display_assets, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException here, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayAssetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a check breaks out of this labeled
    // block, id still names the missing view and the return below is skipped. Example: if
    // asset1_shimmer through asset3_shimmer are found but asset4_shimmer is not, the break leaves
    // id equal to R.id.asset4_shimmer, and the message reports that resource's name.
    missingId: {
      id = R.id.asset1_shimmer;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the id.
      ShimmerLayout asset1Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (asset1Shimmer == null) {
        break missingId;
      }

      id = R.id.asset2_shimmer;
      ShimmerLayout asset2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (asset2Shimmer == null) {
        break missingId;
      }

      id = R.id.asset3_shimmer;
      ShimmerLayout asset3Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (asset3Shimmer == null) {
        break missingId;
      }

      id = R.id.asset4_shimmer;
      ShimmerLayout asset4Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (asset4Shimmer == null) {
        break missingId;
      }

      id = R.id.asset5_shimmer;
      ShimmerLayout asset5Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (asset5Shimmer == null) {
        break missingId;
      }

      id = R.id.asset6_shimmer;
      ShimmerLayout asset6Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (asset6Shimmer == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so the error names one id at a time even if
      // several are absent.
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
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

      id = R.id.button_search_ticket_check;
      ImageButton buttonSearchTicketCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchTicketCheck == null) {
        break missingId;
      }

      id = R.id.layout_button_back;
      LinearLayout layoutButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBack == null) {
        break missingId;
      }

      id = R.id.layout_header_display_assets;
      LinearLayout layoutHeaderDisplayAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDisplayAssets == null) {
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

      id = R.id.main_view;
      GridView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.menu_drawer;
      ImageButton menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_asset;
      LinearLayout progressBarAsset = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAsset == null) {
        break missingId;
      }

      id = R.id.search_assets;
      EditText searchAssets = ViewBindings.findChildViewById(rootView, id);
      if (searchAssets == null) {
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

      // Reached only when all 22 lookups succeeded; the RelativeLayout cast happens here, after
      // the lookups, so a root of another type surfaces only once every child was found.
      return new FragmentDisplayAssetsBinding((RelativeLayout) rootView, asset1Shimmer,
          asset2Shimmer, asset3Shimmer, asset4Shimmer, asset5Shimmer, asset6Shimmer, buttonBack,
          buttonSearchHide, buttonSearchOpen, buttonSearchTicketCheck, layoutButtonBack,
          layoutHeaderDisplayAssets, layoutSearchAssets, layoutTitle, listAssets, mainView,
          menuDrawer, progressBar, progressBarAsset, searchAssets, title, titleBack);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
