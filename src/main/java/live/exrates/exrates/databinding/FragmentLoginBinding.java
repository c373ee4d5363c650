/*
 * Binds the views of the fragment_login layout to typed fields along the same inflate-then-bind
 * path. Either inflate overload builds the tree from that layout, and bind looks up each required
 * child by id, throwing with the name of the first absent one or else passing all of them to the
 * private constructor. Three of the fields are custom view types from the anteralibra library, so
 * the layout must declare those classes at their ids.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.antera.anteralibra.ui.ViewAuth;
import digital.antera.anteralibra.ui.ViewForgot;
import digital.antera.anteralibra.ui.ViewReg;

import live.exrates.exrates.R;

/**
 * One final field per required view of the login layout, all set by the constructor; the private
 * root is exposed only through getRoot.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as the library's ViewAuth type; a view of another class at this id makes bind fail with
   * a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ViewAuth auth;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonToLogin;

  @NonNull
  public final Button buttonToReg;

  @NonNull
  public final ViewForgot forgot;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * logEmail and logPassword are plain EditText views; the binding only holds them and does not
   * read or check their text.
   */
  @NonNull
  public final EditText logEmail;

  @NonNull
  public final EditText logPassword;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageButton menuDrawer;

  @NonNull
  public final ViewReg reg;

  @NonNull
  public final LinearLayout regLayout;

  @NonNull
  public final TextView textAssets;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull ViewAuth auth,
      @NonNull Button buttonLogin, @NonNull Button buttonToLogin, @NonNull Button buttonToReg,
      @NonNull ViewForgot forgot, @NonNull LinearLayout layoutHeader, @NonNull EditText logEmail,
      @NonNull EditText logPassword, @NonNull LinearLayout loginLayout,
      @NonNull ImageButton menuDrawer, @NonNull ViewReg reg, @NonNull LinearLayout regLayout,
      @NonNull TextView textAssets) {
    this.rootView = rootView;
    this.auth = auth;
    this.buttonLogin = buttonLogin;
    this.buttonToLogin = buttonToLogin;
    this.buttonToReg = buttonToReg;
    this.forgot = forgot;
    this.layoutHeader = layoutHeader;
    this.logEmail = logEmail;
    this.logPassword = logPassword;
    this.loginLayout = loginLayout;
    this.menuDrawer = menuDrawer;
    this.reg = reg;
    this.regLayout = regLayout;
    this.textAssets = textAssets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout's own root. When
   * attachToParent is true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so after a break it names exactly the view that
    // was not found.
    int id;
    // Lookups run in the order below and the first null ends the block; for example, if both reg
    // and text_assets were absent, only reg would be named in the exception.
    missingId: {
      id = R.id.auth;
      ViewAuth auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonToLogin;
      Button buttonToLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonToLogin == null) {
        break missingId;
      }

      id = R.id.buttonToReg;
      Button buttonToReg = ViewBindings.findChildViewById(rootView, id);
      if (buttonToReg == null) {
        break missingId;
      }

      id = R.id.forgot;
      ViewForgot forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.logEmail;
      EditText logEmail = ViewBindings.findChildViewById(rootView, id);
      if (logEmail == null) {
        break missingId;
      }

      id = R.id.logPassword;
      EditText logPassword = ViewBindings.findChildViewById(rootView, id);
      if (logPassword == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.menu_drawer;
      ImageButton menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.reg;
      ViewReg reg = ViewBindings.findChildViewById(rootView, id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.reg_layout;
      LinearLayout regLayout = ViewBindings.findChildViewById(rootView, id);
      if (regLayout == null) {
        break missingId;
      }

      id = R.id.text_assets;
      TextView textAssets = ViewBindings.findChildViewById(rootView, id);
      if (textAssets == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the root cast requires the layout's
      // top element to be a RelativeLayout.
      return new FragmentLoginBinding((RelativeLayout) rootView, auth, buttonLogin, buttonToLogin,
          buttonToReg, forgot, layoutHeader, logEmail, logPassword, loginLayout, menuDrawer, reg,
          regLayout, textAssets);
    }
    // Converts the saved id to its full resource name for the message; the thrown type is
    // NullPointerException, not a layout-specific exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
