/*
 * Binds a row layout with a seek bar, name and subname texts and their container layouts, exposing
 * each as a final field for callers. It looks up the same seven child IDs as the other discrete
 * seek bar row but loads a layout of its own. inflate loads the row and then calls bind, which
 * finds every child under the root or throws naming the first absent one, so a returned instance
 * is always complete and never changes.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class RowSettingsSeekbarDiscreteWidgetBinding implements ViewBinding {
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

  /**
   * No range, step or listener is set on this seek bar by this class; that is left to the code
   * using the binding.
   */
  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final TextView subname;

  /**
   * Only bind builds instances, so every argument here has already passed its null check.
   */
  private RowSettingsSeekbarDiscreteWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutSwitch, @NonNull TextView name,
      @NonNull LinearLayout rlRowSettingsSwitch, @NonNull RelativeLayout rowSettingsSwitch,
      @NonNull SeekBar seekBar2, @NonNull TextView subname) {
    this.rootView = rootView;
    this.layoutName = layoutName;
    this.layoutSwitch = layoutSwitch;
    this.name = name;
    this.rlRowSettingsSwitch = rlRowSettingsSwitch;
    this.rowSettingsSwitch = rowSettingsSwitch;
    this.seekBar2 = seekBar2;
    this.subname = subname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsSeekbarDiscreteWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsSeekbarDiscreteWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asked for it, because the check below adds the
    // view itself.
    View root = inflater.inflate(R.layout.row_settings_seekbar_discrete_widget, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsSeekbarDiscreteWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Before each lookup, id takes that view's ID, so a break exits with id pointing at the failed
    // one. For instance, if the first five resolve and seekBar2 does not, the message names
    // seekBar2 and subname is never searched.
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

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.subname;
      TextView subname = ViewBindings.findChildViewById(rootView, id);
      if (subname == null) {
        break missingId;
      }

      // Runs only if no step broke out; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new RowSettingsSeekbarDiscreteWidgetBinding((RelativeLayout) rootView, layoutName,
          layoutSwitch, name, rlRowSettingsSwitch, rowSettingsSwitch, seekBar2, subname);
    }
    // Uses the ID kept from the failed step to build a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
