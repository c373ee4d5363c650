/*
 * Holds typed references to the views of the nav_content layout: a constraint-layout root, a
 * bottom row of image buttons, a chat area with a count text view, and a frame layout. Both
 * inflate overloads create the layout and hand its root to bind. bind looks up every required
 * child by id in a fixed order and passes them all to the private constructor. bind can also be
 * called directly on a view already inflated from this layout. All fields are final and set once,
 * so the holder keeps the views found at bind time even if the tree is later changed.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class NavContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ImageButton bottomNavCase;

  @NonNull
  public final ImageButton bottomNavChat;

  @NonNull
  public final RelativeLayout bottomNavChatLayout;

  @NonNull
  public final ImageButton bottomNavConvert;

  @NonNull
  public final LinearLayout bottomNavForLoaderPortfolio;

  @NonNull
  public final ImageButton bottomNavHome;

  @NonNull
  public final ImageButton bottomNavMenu;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView notificationCount;

  /**
   * Private so that every instance comes from bind, which reaches this call only after each lookup
   * returned a non-null view.
   */
  private NavContentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomNav,
      @NonNull ImageButton bottomNavCase, @NonNull ImageButton bottomNavChat,
      @NonNull RelativeLayout bottomNavChatLayout, @NonNull ImageButton bottomNavConvert,
      @NonNull LinearLayout bottomNavForLoaderPortfolio, @NonNull ImageButton bottomNavHome,
      @NonNull ImageButton bottomNavMenu, @NonNull FrameLayout frameLayout,
      @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.bottomNavCase = bottomNavCase;
    this.bottomNavChat = bottomNavChat;
    this.bottomNavChatLayout = bottomNavChatLayout;
    this.bottomNavConvert = bottomNavConvert;
    this.bottomNavForLoaderPortfolio = bottomNavForLoaderPortfolio;
    this.bottomNavHome = bottomNavHome;
    this.bottomNavMenu = bottomNavMenu;
    this.frameLayout = frameLayout;
    this.notificationCount = notificationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Because
    // attachToParent is false here, inflate returns the new root itself rather than the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.nav_content, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in this order, so when several are missing the message names the first. For
      // example, a layout lacking both bottom_nav_case and frame_layout reports bottom_nav_case.
      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottom_nav_case;
      ImageButton bottomNavCase = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavCase == null) {
        break missingId;
      }

      id = R.id.bottom_nav_chat;
      ImageButton bottomNavChat = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavChat == null) {
        break missingId;
      }

      id = R.id.bottom_nav_chat_layout;
      RelativeLayout bottomNavChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavChatLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav_convert;
      ImageButton bottomNavConvert = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavConvert == null) {
        break missingId;
      }

      id = R.id.bottom_nav_for_loader_portfolio;
      LinearLayout bottomNavForLoaderPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavForLoaderPortfolio == null) {
        break missingId;
      }

      id = R.id.bottom_nav_home;
      ImageButton bottomNavHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavHome == null) {
        break missingId;
      }

      id = R.id.bottom_nav_menu;
      ImageButton bottomNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMenu == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout, so bind
      // only suits roots of this layout.
      return new NavContentBinding((ConstraintLayout) rootView, bottomNav, bottomNavCase,
          bottomNavChat, bottomNavChatLayout, bottomNavConvert, bottomNavForLoaderPortfolio,
          bottomNavHome, bottomNavMenu, frameLayout, notificationCount);
    }
    // Reached only through a break, so id still holds the id whose lookup just failed.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
