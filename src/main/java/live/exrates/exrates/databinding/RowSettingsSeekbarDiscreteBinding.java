/*
 * Binds a row layout holding a seek bar, name and subname texts and the layouts around them,
 * exposing each child as a final field. Inflating loads the row layout, optionally adds it to a
 * parent and hands the root to bind, which searches the root for all seven children and throws on
 * the first absent one. A returned binding therefore always has every field set, and those fields
 * never change afterwards.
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

public final class RowSettingsSeekbarDiscreteBinding implements ViewBinding {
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
   * This class sets no range or listener on this seek bar; callers configure those after binding.
   */
  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final TextView subname;

  /**
   * Callable only from bind, after each view has been found.
   */
  private RowSettingsSeekbarDiscreteBinding(@NonNull RelativeLayout rootView,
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
  public static RowSettingsSeekbarDiscreteBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so nothing is attached and the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsSeekbarDiscreteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attaching is left to the explicit
    // check below, which avoids adding the same view twice.
    View root = inflater.inflate(R.layout.row_settings_seekbar_discrete, parent, false);
    // attachToParent true with a null parent throws at addView, so that combination needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsSeekbarDiscreteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in a fixed order with id set first; the first null breaks here and skips the
    // return, leaving id on the failed view. If layout_name and layout_switch are found but name
    // is not, the error names name and the remaining four IDs are never searched.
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

      // Reached after all seven lookups succeed; a root of any type other than RelativeLayout
      // throws ClassCastException at this cast.
      return new RowSettingsSeekbarDiscreteBinding((RelativeLayout) rootView, layoutName,
          layoutSwitch, name, rlRowSettingsSwitch, rowSettingsSwitch, seekBar2, subname);
    }
    // The numeric ID left by the failing step becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
