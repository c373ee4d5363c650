/*
 * Binds the load screen layout: two buttons, two text views, an image, a progress bar and the root
 * itself, each kept in a final typed field. inflate builds the tree without attaching it and adds
 * it to the parent only on request, then bind finds every child by id in a fixed order and stops
 * at the first one that is absent. The root is never looked up by id; it is cast and reused, so
 * bgLoad and getRoot() return the same object.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

/**
 * A view binding for {@link live.exrates.exrates.R.layout layout/activity_load.xml}
 */
public final class ActivityLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind puts the cast root here instead of finding a child with
   * its own id.
   */
  @NonNull
  public final ConstraintLayout bgLoad;

  @NonNull
  public final Button buttonReloadApp;

  @NonNull
  public final Button buttonUpdateVersion;

  @NonNull
  public final ImageView logoLoad;

  @NonNull
  public final ProgressBar progressBarLoad;

  @NonNull
  public final TextView textReloadApp;

  @NonNull
  public final TextView textUpdateVersion;

  private ActivityLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLoad, @NonNull Button buttonReloadApp,
      @NonNull Button buttonUpdateVersion, @NonNull ImageView logoLoad,
      @NonNull ProgressBar progressBarLoad, @NonNull TextView textReloadApp,
      @NonNull TextView textUpdateVersion) {
    this.rootView = rootView;
    this.bgLoad = bgLoad;
    this.buttonReloadApp = buttonReloadApp;
    this.buttonUpdateVersion = buttonUpdateVersion;
    this.logoLoad = logoLoad;
    this.progressBarLoad = progressBarLoad;
    this.textReloadApp = textReloadApp;
    this.textUpdateVersion = textUpdateVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without attaching it; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, to be reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout bgLoad = (ConstraintLayout) rootView;

      // Checks run in this order and the first null ends the block. If both button_reload_app and
      // text_update_version are absent, only button_reload_app is named in the exception.
      id = R.id.button_reload_app;
      Button buttonReloadApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonReloadApp == null) {
        break missingId;
      }

      id = R.id.button_update_version;
      Button buttonUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateVersion == null) {
        break missingId;
      }

      id = R.id.logo_load;
      ImageView logoLoad = ViewBindings.findChildViewById(rootView, id);
      if (logoLoad == null) {
        break missingId;
      }

      id = R.id.progress_bar_load;
      ProgressBar progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
        break missingId;
      }

      id = R.id.text_reload_app;
      TextView textReloadApp = ViewBindings.findChildViewById(rootView, id);
      if (textReloadApp == null) {
        break missingId;
      }

      id = R.id.text_update_version;
      TextView textUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateVersion == null) {
        break missingId;
      }

      return new ActivityLoadBinding((ConstraintLayout) rootView, bgLoad, buttonReloadApp,
          buttonUpdateVersion, logoLoad, progressBarLoad, textReloadApp, textUpdateVersion);
    }
    // getResourceName gives the full package:id/entry form, so in that case the message ends with
    // id/button_reload_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
