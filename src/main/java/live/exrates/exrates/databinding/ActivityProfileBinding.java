/*
 * Connects the activity_profile layout to typed references for its RelativeLayout root and eight
 * child views. Both inflate methods end in bind, and bind can also be given a view inflated
 * elsewhere. bind looks each child up by ID under the root and builds the instance only when all
 * of them are found; otherwise it throws, naming the first missing ID. Every reference is final
 * and set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.antera.anteralibra.ui.ViewAuth;
import digital.antera.anteralibra.ui.ViewForgot;
import digital.antera.anteralibra.ui.ViewProfile;
import digital.antera.anteralibra.ui.ViewReg;

import live.exrates.exrates.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewAuth auth;

  @NonNull
  public final ImageButton backLogin;

  @NonNull
  public final ImageButton backProfile;

  @NonNull
  public final ViewForgot forgot;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final ViewProfile profile;

  @NonNull
  public final ViewReg reg;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ViewAuth auth,
      @NonNull ImageButton backLogin, @NonNull ImageButton backProfile, @NonNull ViewForgot forgot,
      @NonNull LinearLayout layoutLogin, @NonNull LinearLayout layoutProfile,
      @NonNull ViewProfile profile, @NonNull ViewReg reg) {
    this.rootView = rootView;
    this.auth = auth;
    this.backLogin = backLogin;
    this.backProfile = backProfile;
    this.forgot = forgot;
    this.layoutLogin = layoutLogin;
    this.layoutProfile = layoutProfile;
    this.profile = profile;
    this.reg = reg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than the parent,
    // and that root is what bind needs. The parent only supplies layout parameters here, and
    // addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so after a break this holds the ID of the
    // view that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path.
    // Lookups run in field order, so a layout lacking both forgot and reg reports forgot.
    missingId: {
      id = R.id.auth;
      ViewAuth auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.back_login;
      ImageButton backLogin = ViewBindings.findChildViewById(rootView, id);
      if (backLogin == null) {
        break missingId;
      }

      id = R.id.back_profile;
      ImageButton backProfile = ViewBindings.findChildViewById(rootView, id);
      if (backProfile == null) {
        break missingId;
      }

      id = R.id.forgot;
      ViewForgot forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.profile;
      ViewProfile profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.reg;
      ViewReg reg = ViewBindings.findChildViewById(rootView, id);
      if (reg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProfileBinding((RelativeLayout) rootView, auth, backLogin, backProfile,
          forgot, layoutLogin, layoutProfile, profile, reg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
