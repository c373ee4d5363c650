/*
 * Gives typed access to the settings fragment layout: a header container, a drawer button, a
 * settings container and an assets text under a RelativeLayout root. inflate inflates the layout
 * with the optional parent used for layout params, attaches it only when asked and hands the root
 * to bind. bind resolves the four children in order and builds the binding only if none is
 * missing; otherwise it throws with the name of the first missing id.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageButton menuDrawer;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView textAssets;

  /**
   * Reached only from bind, after all four lookups returned views.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull ImageButton menuDrawer,
      @NonNull LinearLayout settingLayout, @NonNull TextView textAssets) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.menuDrawer = menuDrawer;
    this.settingLayout = settingLayout;
    this.textAssets = textAssets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is given, which
    // bind relies on.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A null parent with attachToParent set makes addView fail, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, so if both header and drawer button were missing only the
    // header's id would be named.
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.menu_drawer;
      ImageButton menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.text_assets;
      TextView textAssets = ViewBindings.findChildViewById(rootView, id);
      if (textAssets == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSettingsBinding((RelativeLayout) rootView, layoutHeader, menuDrawer,
          settingLayout, textAssets);
    }
    // getResourceName maps the stored id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
