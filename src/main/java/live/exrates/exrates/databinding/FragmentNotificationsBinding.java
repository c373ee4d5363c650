/*
 * Binds the views of the fragment_notifications layout to typed fields along the same path.
 * inflate builds the tree from that layout, and bind looks up each required child by id, then
 * either throws naming the first absent one or passes all nine to the private constructor. The
 * list view is bound as the swipemenulistview library's SwipeMenuListView, so the layout must
 * declare that class at its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import live.exrates.exrates.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonNotificationActive;

  @NonNull
  public final ImageButton buttonNotificationNone;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final ImageButton menuDrawer;

  @NonNull
  public final SwipeMenuListView notificationData;

  @NonNull
  public final TextView notificationNoData;

  /**
   * Bound as a LinearLayout, because that is the type this layout declares at progress_bar; the
   * home binding's field of the same name is a ProgressBar, so the two are not interchangeable.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView textHeader;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonNotificationActive, @NonNull ImageButton buttonNotificationNone,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutSearchAssets,
      @NonNull ImageButton menuDrawer, @NonNull SwipeMenuListView notificationData,
      @NonNull TextView notificationNoData, @NonNull LinearLayout progressBar,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.buttonNotificationActive = buttonNotificationActive;
    this.buttonNotificationNone = buttonNotificationNone;
    this.layoutHeader = layoutHeader;
    this.layoutSearchAssets = layoutSearchAssets;
    this.menuDrawer = menuDrawer;
    this.notificationData = notificationData;
    this.notificationNoData = notificationNoData;
    this.progressBar = progressBar;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view the layout's root; with
   * attachToParent true, a null parent throws at addView.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception after the block names the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.buttonNotificationActive;
      ImageButton buttonNotificationActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationActive == null) {
        break missingId;
      }

      id = R.id.buttonNotificationNone;
      ImageButton buttonNotificationNone = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationNone == null) {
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

      id = R.id.menu_drawer;
      ImageButton menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.notification_data;
      SwipeMenuListView notificationData = ViewBindings.findChildViewById(rootView, id);
      if (notificationData == null) {
        break missingId;
      }

      id = R.id.notification_no_data;
      TextView notificationNoData = ViewBindings.findChildViewById(rootView, id);
      if (notificationNoData == null) {
        break missingId;
      }

      // The local is declared LinearLayout, so the generic lookup checks the found view against
      // that class; a ProgressBar at this id would throw a ClassCastException here.
      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the root must be a RelativeLayout for the cast
      // to hold.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, buttonNotificationActive,
          buttonNotificationNone, layoutHeader, layoutSearchAssets, menuDrawer, notificationData,
          notificationNoData, progressBar, textHeader);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
