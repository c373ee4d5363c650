/*
 * Binds one inflated row layout and exposes its colour radio group, transparency seek bar,
 * percentage text and container layouts as final fields, so callers look each child up only once.
 * Both inflate overloads end in bind, which resolves every child under the root and either returns
 * a fully populated instance or throws, so no partly filled binding ever exists. Fields never
 * change after construction, and getRoot returns the same view the children were found under.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class RowSettingsBgcolorWidgetBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup colorGroup;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final TextView perTransparency;

  @NonNull
  public final RadioButton radioBlack;

  @NonNull
  public final RadioButton radioWhite;

  @NonNull
  public final LinearLayout rlRowSettingsSwitch;

  @NonNull
  public final RelativeLayout rowSettingsSwitch;

  @NonNull
  public final SeekBar seekBarPerTransparency;

  @NonNull
  public final LinearLayout title;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a constructor argument
   * only after its lookup came back non-null.
   */
  private RowSettingsBgcolorWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup colorGroup, @NonNull LinearLayout layoutSwitch,
      @NonNull TextView perTransparency, @NonNull RadioButton radioBlack,
      @NonNull RadioButton radioWhite, @NonNull LinearLayout rlRowSettingsSwitch,
      @NonNull RelativeLayout rowSettingsSwitch, @NonNull SeekBar seekBarPerTransparency,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.colorGroup = colorGroup;
    this.layoutSwitch = layoutSwitch;
    this.perTransparency = perTransparency;
    this.radioBlack = radioBlack;
    this.radioWhite = radioWhite;
    this.rlRowSettingsSwitch = rlRowSettingsSwitch;
    this.rowSettingsSwitch = rowSettingsSwitch;
    this.seekBarPerTransparency = seekBarPerTransparency;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsBgcolorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the row's root are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsBgcolorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always false here and done below instead, so the view is added once at most.
    View root = inflater.inflate(R.layout.row_settings_bgcolor_widget, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsBgcolorWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // failed. For example, if color_group and layout_switch resolve but per_transparency does not,
    // control leaves the block there and the exception names per_transparency.
    missingId: {
      id = R.id.color_group;
      RadioGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.per_transparency;
      TextView perTransparency = ViewBindings.findChildViewById(rootView, id);
      if (perTransparency == null) {
        break missingId;
      }

      id = R.id.radio_black;
      RadioButton radioBlack = ViewBindings.findChildViewById(rootView, id);
      if (radioBlack == null) {
        break missingId;
      }

      id = R.id.radio_white;
      RadioButton radioWhite = ViewBindings.findChildViewById(rootView, id);
      if (radioWhite == null) {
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

      id = R.id.seekBar_per_transparency;
      SeekBar seekBarPerTransparency = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPerTransparency == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a RelativeLayout fails this
      // cast with ClassCastException rather than the missing-view error.
      return new RowSettingsBgcolorWidgetBinding((RelativeLayout) rootView, colorGroup, layoutSwitch,
          perTransparency, radioBlack, radioWhite, rlRowSettingsSwitch, rowSettingsSwitch,
          seekBarPerTransparency, title);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
