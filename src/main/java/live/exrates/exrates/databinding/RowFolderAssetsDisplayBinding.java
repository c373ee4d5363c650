/*
 * Binds the row_folder_assets_display layout: the inflate overloads build the view tree, and bind
 * resolves its four required descendant views by id, throwing as soon as one is absent. The
 * resulting object keeps the root and those four views as final references that are reused
 * whenever the row is filled in.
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

/**
 * ViewBinding implementation for 'R.layout.row_folder_assets_display'
 * <br/>
 */
public final class RowFolderAssetsDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgcolor;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconMain;

  @NonNull
  public final TextView name;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private RowFolderAssetsDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgcolor, @NonNull ImageView icon, @NonNull ImageView iconMain,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.bgcolor = bgcolor;
    this.icon = icon;
    this.iconMain = iconMain;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFolderAssetsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFolderAssetsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the false flag holds off attaching; attachToParent then
    // adds the view itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_folder_assets_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFolderAssetsDisplayBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the return. id keeps the failing value, so
    // if bgcolor and icon are found but icon_main is not, icon_main is the id reported.
    missingId: {
      id = R.id.bgcolor;
      LinearLayout bgcolor = ViewBindings.findChildViewById(rootView, id);
      if (bgcolor == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_main;
      ImageView iconMain = ViewBindings.findChildViewById(rootView, id);
      if (iconMain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view passed to bind is not a RelativeLayout.
      return new RowFolderAssetsDisplayBinding((RelativeLayout) rootView, bgcolor, icon, iconMain,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
