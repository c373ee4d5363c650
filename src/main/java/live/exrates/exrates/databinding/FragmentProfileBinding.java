/*
 * Gives typed access to the views of the profile fragment layout, whose root is a RelativeLayout
 * holding logout and drawer buttons, an email text, header and asset-search containers, a
 * ViewProfile and an assets text. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or from bind on a root they already inflated. bind finds every
 * required child by id before it calls the private constructor, so a binding is only built when
 * all views were found. getRoot hands back the same root that bind received.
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

import digital.antera.anteralibra.ui.ViewProfile;

import live.exrates.exrates.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; getRoot returns it so callers can put the
   * whole layout into their hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonLogout;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final ImageButton menuDrawer;

  @NonNull
  public final ViewProfile profile;

  @NonNull
  public final TextView textAssets;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonLogout, @NonNull TextView email,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutSearchAssets,
      @NonNull ImageButton menuDrawer, @NonNull ViewProfile profile,
      @NonNull TextView textAssets) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.email = email;
    this.layoutHeader = layoutHeader;
    this.layoutSearchAssets = layoutSearchAssets;
    this.menuDrawer = menuDrawer;
    this.profile = profile;
    this.textAssets = textAssets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so inflate returns the layout's own root and not the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true the parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, and a null result leaves the labelled block
    // with id still naming that view, so the first absent view in lookup order is the one
    // reported.
    missingId: {
      id = R.id.buttonLogout;
      ImageButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.profile;
      ViewProfile profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.text_assets;
      TextView textAssets = ViewBindings.findChildViewById(rootView, id);
      if (textAssets == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentProfileBinding((RelativeLayout) rootView, buttonLogout, email,
          layoutHeader, layoutSearchAssets, menuDrawer, profile, textAssets);
    }
    // Turns the numeric id into its resource name for the message; a layout without the email
    // view, for example, ends the message with the qualified name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
