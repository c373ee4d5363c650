/*
 * Binds the widget_rate_config layout to typed fields, so callers reach its 34 required child
 * views without doing their own lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated tree straight to
 * bind. bind resolves every id in a fixed order. Only when all of them are present does it pass
 * them to the private constructor, which stores them in final fields. A missing view stops
 * construction with an exception that names its id. Once built, the object holds no changing state
 * and returns the same views for its whole life.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import live.exrates.exrates.R;

/**
 * Holds one view reference for each required id, plus the root. Instances come only from bind,
 * because the constructor is private.
 */
public final class WidgetRateConfigBinding implements ViewBinding {
  /**
   * The root that was handed to bind. It is exposed through getRoot as a RelativeLayout, so bind
   * must receive a root of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final LinearLayout assetsLayout;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final LinearLayout bottomTime;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonBack2;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ImageButton buttonSearchHide;

  @NonNull
  public final ImageButton buttonSearchOpen;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final Button imageReload;

  @NonNull
  public final LinearLayout layoutAssetTitle;

  @NonNull
  public final LinearLayout layoutButtonBack;

  @NonNull
  public final LinearLayout layoutButtonBack2;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutHeaderDisplayAssets;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ListView listAssets;

  @NonNull
  public final GridView main2View;

  @NonNull
  public final GridView mainView;

  /**
   * Typed as a LinearLayout, so whatever the layout places under progress_bar must be a
   * LinearLayout or a subclass of it for bind to succeed.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageView reloadImg;

  @NonNull
  public final LinearLayout rowsPreview;

  @NonNull
  public final EditText searchAssets;

  @NonNull
  public final ImageButton settingBackButton;

  @NonNull
  public final ImageButton settingButton;

  @NonNull
  public final LinearLayout settingHeader;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleBack2;

  @NonNull
  public final TextView titleWidget;

  /**
   * Found by bind under the id widget. It is a separate field from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout widget;

  /**
   * Receives views that bind has already checked for null and only assigns them, doing no lookup
   * or validation of its own. The argument order must therefore match the order in which bind
   * passes the views.
   */
  private WidgetRateConfigBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionTitle,
      @NonNull LinearLayout assetsLayout, @NonNull LinearLayout bottomButton,
      @NonNull LinearLayout bottomTime, @NonNull ImageView buttonBack, @NonNull ImageView buttonBack2,
      @NonNull Button buttonDone, @NonNull ImageButton buttonSearchHide,
      @NonNull ImageButton buttonSearchOpen, @NonNull TextView datetime, @NonNull Button imageReload,
      @NonNull LinearLayout layoutAssetTitle, @NonNull LinearLayout layoutButtonBack,
      @NonNull LinearLayout layoutButtonBack2, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutHeaderDisplayAssets, @NonNull LinearLayout layoutSearchAssets,
      @NonNull LinearLayout layoutTitle, @NonNull ListView listAssets, @NonNull GridView main2View,
      @NonNull GridView mainView, @NonNull LinearLayout progressBar, @NonNull ImageView reloadImg,
      @NonNull LinearLayout rowsPreview, @NonNull EditText searchAssets,
      @NonNull ImageButton settingBackButton, @NonNull ImageButton settingButton,
      @NonNull LinearLayout settingHeader, @NonNull LinearLayout settingLayout,
      @NonNull TextView title, @NonNull TextView titleBack, @NonNull TextView titleBack2,
      @NonNull TextView titleWidget, @NonNull RelativeLayout widget) {
    // Each field is final and set exactly once here, so later code cannot swap a view out of the
    // binding.
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.assetsLayout = assetsLayout;
    this.bottomButton = bottomButton;
    this.bottomTime = bottomTime;
    this.buttonBack = buttonBack;
    this.buttonBack2 = buttonBack2;
    this.buttonDone = buttonDone;
    this.buttonSearchHide = buttonSearchHide;
    this.buttonSearchOpen = buttonSearchOpen;
    this.datetime = datetime;
    this.imageReload = imageReload;
    this.layoutAssetTitle = layoutAssetTitle;
    this.layoutButtonBack = layoutButtonBack;
    this.layoutButtonBack2 = layoutButtonBack2;
    this.layoutHeader = layoutHeader;
    this.layoutHeaderDisplayAssets = layoutHeaderDisplayAssets;
    this.layoutSearchAssets = layoutSearchAssets;
    this.layoutTitle = layoutTitle;
    this.listAssets = listAssets;
    this.main2View = main2View;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.reloadImg = reloadImg;
    this.rowsPreview = rowsPreview;
    this.searchAssets = searchAssets;
    this.settingBackButton = settingBackButton;
    this.settingButton = settingButton;
    this.settingHeader = settingHeader;
    this.settingLayout = settingLayout;
    this.title = title;
    this.titleBack = titleBack;
    this.titleBack2 = titleBack2;
    this.titleWidget = titleWidget;
    this.widget = widget;
  }

  /**
   * Returns the very root instance that was given to bind. This is the view to add to a hierarchy
   * or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static WidgetRateConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. Passing attachToParent as true
   * requires a non-null parent, because otherwise the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static WidgetRateConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout parameters and returns
    // the layout's own root rather than the parent. bind needs that root to find the children and
    // to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.widget_rate_config, parent, false);
    if (attachToParent) {
      // Attaches only after inflation. The binding is built from root in both cases, so the
      // returned object refers to the same views whether or not they were attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 34 ids in the order written, from action_title to widget, and stops at the first
   * one that is absent. A view that is found but has the wrong class throws a ClassCastException
   * at its assignment, because the lookup's generic return type is inferred from the receiving
   * variable.
   */
  @NonNull
  public static WidgetRateConfigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Example: if both button_done and datetime are missing, the check for button_done runs
      // first, so only that id is reported and datetime is never searched.
      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.assets_layout;
      LinearLayout assetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_time;
      LinearLayout bottomTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomTime == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_back2;
      ImageView buttonBack2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack2 == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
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

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.image_reload;
      Button imageReload = ViewBindings.findChildViewById(rootView, id);
      if (imageReload == null) {
        break missingId;
      }

      id = R.id.layout_asset_title;
      LinearLayout layoutAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetTitle == null) {
        break missingId;
      }

      id = R.id.layout_button_back;
      LinearLayout layoutButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBack == null) {
        break missingId;
      }

      id = R.id.layout_button_back2;
      LinearLayout layoutButtonBack2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBack2 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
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

      id = R.id.main2_view;
      GridView main2View = ViewBindings.findChildViewById(rootView, id);
      if (main2View == null) {
        break missingId;
      }

      id = R.id.main_view;
      GridView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The result is assigned to a LinearLayout variable, so this is the point where a
      // progress_bar of a different class would throw.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reload_img;
      ImageView reloadImg = ViewBindings.findChildViewById(rootView, id);
      if (reloadImg == null) {
        break missingId;
      }

      id = R.id.rows_preview;
      LinearLayout rowsPreview = ViewBindings.findChildViewById(rootView, id);
      if (rowsPreview == null) {
        break missingId;
      }

      id = R.id.search_assets;
      EditText searchAssets = ViewBindings.findChildViewById(rootView, id);
      if (searchAssets == null) {
        break missingId;
      }

      id = R.id.setting_back_button;
      ImageButton settingBackButton = ViewBindings.findChildViewById(rootView, id);
      if (settingBackButton == null) {
        break missingId;
      }

      id = R.id.setting_button;
      ImageButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.setting_header;
      LinearLayout settingHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingHeader == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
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

      id = R.id.title_back2;
      TextView titleBack2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBack2 == null) {
        break missingId;
      }

      id = R.id.title_widget;
      TextView titleWidget = ViewBindings.findChildViewById(rootView, id);
      if (titleWidget == null) {
        break missingId;
      }

      id = R.id.widget;
      // This is the last lookup. Reaching the return below means none of the 34 checks broke out
      // of the block.
      RelativeLayout widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // Casts the root without checking it. A root that is not a RelativeLayout throws a
      // ClassCastException here even when every child was found.
      return new WidgetRateConfigBinding((RelativeLayout) rootView, actionTitle, assetsLayout,
          bottomButton, bottomTime, buttonBack, buttonBack2, buttonDone, buttonSearchHide,
          buttonSearchOpen, datetime, imageReload, layoutAssetTitle, layoutButtonBack,
          layoutButtonBack2, layoutHeader, layoutHeaderDisplayAssets, layoutSearchAssets,
          layoutTitle, listAssets, main2View, mainView, progressBar, reloadImg, rowsPreview,
          searchAssets, settingBackButton, settingButton, settingHeader, settingLayout, title,
          titleBack, titleBack2, titleWidget, widget);
    }
    // Reached only through a break, so id always holds the resource id of the first missing view.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view. Callers see a NullPointerException whose
    // message is the fixed prefix followed by the full resource name, for example the
    // id/button_done entry when button_done is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
