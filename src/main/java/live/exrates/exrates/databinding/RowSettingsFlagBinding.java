/*
 * Binds a row layout with a flag image, name and subname texts and their wrapping layouts, giving
 * each child as a final field. The inflate overloads delegate to bind, which finds all seven
 * children under the root or throws naming the first absent one, so a returned instance always has
 * every field set. The object holds only view references and never changes them after
 * construction.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haipq.android.flagkit.FlagImageView;

import live.exrates.exrates.R;

public final class RowSettingsFlagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlagImageView imageFlag;

  @NonNull
  public final LinearLayout layoutFlag;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlRowSettingsSwitch;

  @NonNull
  public final RelativeLayout rowSettingsSwitch;

  @NonNull
  public final TextView subname;

  /**
   * Only bind calls this constructor, and only with views it has already checked for null.
   */
  private RowSettingsFlagBinding(@NonNull RelativeLayout rootView, @NonNull FlagImageView imageFlag,
      @NonNull LinearLayout layoutFlag, @NonNull LinearLayout layoutName, @NonNull TextView name,
      @NonNull LinearLayout rlRowSettingsSwitch, @NonNull RelativeLayout rowSettingsSwitch,
      @NonNull TextView subname) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.layoutFlag = layoutFlag;
    this.layoutName = layoutName;
    this.name = name;
    this.rlRowSettingsSwitch = rlRowSettingsSwitch;
    this.rowSettingsSwitch = rowSettingsSwitch;
    this.subname = subname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the inflater uses the parent only for layout params
    // and never adds the view itself.
    View root = inflater.inflate(R.layout.row_settings_flag, parent, false);
    // A true flag with a null parent throws at addView, so callers passing true must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsFlagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Exiting this labelled block with break skips the return and falls through to the throw with
    // id still set to the lookup that failed. If imageFlag and layout_flag are found but
    // layout_name is not, the message names layout_name and the later IDs are never searched.
    missingId: {
      id = R.id.imageFlag;
      FlagImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.layout_flag;
      LinearLayout layoutFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlag == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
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

      // All seven lookups succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new RowSettingsFlagBinding((RelativeLayout) rootView, imageFlag, layoutFlag, layoutName,
          name, rlRowSettingsSwitch, rowSettingsSwitch, subname);
    }
    // getResourceName gives the readable resource name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
