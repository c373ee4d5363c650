/*
 * Gives typed access to the registration fragment layout: a register button, a login navigation
 * container and three edit texts for email, password and a second password. inflate inflates that
 * layout, attaches it to the parent only on request and passes the root to bind. bind resolves the
 * five children in a fixed order and fails on the first one that is missing, so a returned binding
 * has all its fields set.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class FragmentRegBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonReg;

  @NonNull
  public final LinearLayout loginNav;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regPassword;

  @NonNull
  public final EditText regPassword2;

  /**
   * Private, so bind is the only way to get an instance, and it only calls this after every lookup
   * has succeeded.
   */
  private FragmentRegBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonReg,
      @NonNull LinearLayout loginNav, @NonNull EditText regEmail,
      @NonNull EditText regPassword, @NonNull EditText regPassword2) {
    this.rootView = rootView;
    this.buttonReg = buttonReg;
    this.loginNav = loginNav;
    this.regEmail = regEmail;
    this.regPassword = regPassword;
    this.regPassword2 = regPassword2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself; when asked,
    // attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_reg, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block through break with id holding that view's id; falling off
    // the end is not possible because the last statement returns.
    missingId: {
      id = R.id.buttonReg;
      Button buttonReg = ViewBindings.findChildViewById(rootView, id);
      if (buttonReg == null) {
        break missingId;
      }

      id = R.id.login_nav;
      LinearLayout loginNav = ViewBindings.findChildViewById(rootView, id);
      if (loginNav == null) {
        break missingId;
      }

      id = R.id.regEmail;
      EditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.regPassword;
      EditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.regPassword2;
      EditText regPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (regPassword2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new FragmentRegBinding((RelativeLayout) rootView, buttonReg, loginNav, regEmail,
          regPassword, regPassword2);
    }
    // Reports the first missing view by resource name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
