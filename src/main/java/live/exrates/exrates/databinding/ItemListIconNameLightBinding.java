/*
 * Gives typed access to a list row layout with an icon, a divider container, a row container and a
 * name text under a RelativeLayout root. inflate inflates the row, optionally attaches it and
 * passes the root to bind. bind looks up four children by id and reuses the root itself for the
 * rowSettingsTest field, so that field and getRoot return the same view.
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

public final class ItemListIconNameLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemDivider;

  @NonNull
  public final LinearLayout llRowSettings;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rowSettingsTest;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * rowSettingsTest.
   */
  private ItemListIconNameLightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout itemDivider, @NonNull LinearLayout llRowSettings,
      @NonNull TextView name, @NonNull RelativeLayout rowSettingsTest) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemDivider = itemDivider;
    this.llRowSettings = llRowSettings;
    this.name = name;
    this.rowSettingsTest = rowSettingsTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIconNameLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListIconNameLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row matching layout params while still
    // returning the row root to bind.
    View root = inflater.inflate(R.layout.item_list_icon_name_light, parent, false);
    // parent must be non-null when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListIconNameLightBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order and the first null one breaks out with its id kept in id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_divider;
      LinearLayout itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.ll_row_settings;
      LinearLayout llRowSettings = ViewBindings.findChildViewById(rootView, id);
      if (llRowSettings == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root carries this row id itself, so it is taken directly from the root and not
      // searched for among the children; the cast throws if the root is not a RelativeLayout.
      RelativeLayout rowSettingsTest = (RelativeLayout) rootView;

      return new ItemListIconNameLightBinding((RelativeLayout) rootView, icon, itemDivider,
          llRowSettings, name, rowSettingsTest);
    }
    // Builds the message from the resource name of the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
