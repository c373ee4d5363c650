/*
 * Binds a row layout with an image, name and subname texts and their container layouts, exposing
 * each as a final field. Callers either inflate, which loads the row layout and then calls bind,
 * or call bind on a view they already have. bind looks up all seven children under the root in a
 * fixed order and throws at the first one absent, so an instance exists only when every field is
 * filled.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class RowSettingsImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutImage;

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
   * Reachable only through bind, which supplies views whose lookups have all succeeded.
   */
  private RowSettingsImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutName, @NonNull TextView name,
      @NonNull LinearLayout rlRowSettingsSwitch, @NonNull RelativeLayout rowSettingsSwitch,
      @NonNull TextView subname) {
    this.rootView = rootView;
    this.image = image;
    this.layoutImage = layoutImage;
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
  public static RowSettingsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that container,
    // while the single addView below keeps the view from being added twice.
    View root = inflater.inflate(R.layout.row_settings_image, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so when a check breaks out, the code after this block
    // reports exactly that view. For example, a missing image fails at the first step and the
    // message names image even if other views are missing too.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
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

      // Only reached once every lookup succeeded; the root must be a RelativeLayout, otherwise the
      // cast throws ClassCastException.
      return new RowSettingsImageBinding((RelativeLayout) rootView, image, layoutImage, layoutName,
          name, rlRowSettingsSwitch, rowSettingsSwitch, subname);
    }
    // Converts the ID left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
