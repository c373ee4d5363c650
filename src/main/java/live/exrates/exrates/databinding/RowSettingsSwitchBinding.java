/*
 * Binds a row layout with a toggle switch, name and subname texts and their container layouts,
 * exposing each as a final field. Inflating loads the row, adds it to the parent if asked and
 * passes the root to bind, which looks up all seven children under it in a fixed order. Any absent
 * child ends binding with an exception naming it, so an instance exists only with every field set.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class RowSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlRowSettingsSwitch;

  @NonNull
  public final RelativeLayout rowSettingsSwitch;

  @NonNull
  public final TextView subname;

  /**
   * This class attaches no listener and sets no checked state on the switch; callers do that after
   * binding.
   */
  @NonNull
  public final Switch switch1;

  /**
   * Only bind creates instances, and only after every lookup has returned a view.
   */
  private RowSettingsSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutSwitch, @NonNull TextView name,
      @NonNull LinearLayout rlRowSettingsSwitch, @NonNull RelativeLayout rowSettingsSwitch,
      @NonNull TextView subname, @NonNull Switch switch1) {
    this.rootView = rootView;
    this.layoutName = layoutName;
    this.layoutSwitch = layoutSwitch;
    this.name = name;
    this.rlRowSettingsSwitch = rlRowSettingsSwitch;
    this.rowSettingsSwitch = rowSettingsSwitch;
    this.subname = subname;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated row detached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater never attaches, so the explicit
    // addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.row_settings_switch, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress, so breaking out leaves it on the view that was not found.
    // If everything up to subname resolves but switch1 does not, the exception names switch1.
    missingId: {
      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_row_settings_switch;
      LinearLayout rlRowSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlRowSettingsSwitch == null) {
        break missingId;
      }

      id = R.id.row_settings_switch;
      RelativeLayout rowSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rowSettingsSwitch == null) {
        break missingId;
      }

      id = R.id.subname;
      TextView subname = ViewBindings.findChildViewById(rootView, id);
      if (subname == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new RowSettingsSwitchBinding((RelativeLayout) rootView, layoutName, layoutSwitch, name,
          rlRowSettingsSwitch, rowSettingsSwitch, subname, switch1);
    }
    // Turns the failing ID into its resource name so the exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
