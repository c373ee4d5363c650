/*
 * Gives typed access to the widgets fragment layout: a header container, a drawer button, a
 * LinearLayout named progressBar, a header text, a GridView for data and a text for the empty
 * case, all under a RelativeLayout root. inflate builds the layout, optionally adds it to a parent
 * and passes the root to bind. bind finds the six children in a fixed order and either builds the
 * binding with all of them or throws naming the first id it could not find.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class FragmentWidgetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageButton menuDrawer;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final GridView widgetsData;

  @NonNull
  public final TextView widgetsNoData;

  /**
   * Only bind calls this, so every parameter has already been checked for null.
   */
  private FragmentWidgetsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull ImageButton menuDrawer,
      @NonNull LinearLayout progressBar, @NonNull TextView textHeader,
      @NonNull GridView widgetsData, @NonNull TextView widgetsNoData) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.menuDrawer = menuDrawer;
    this.progressBar = progressBar;
    this.textHeader = textHeader;
    this.widgetsData = widgetsData;
    this.widgetsNoData = widgetsNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachToRoot is false so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_widgets, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that came back null,
    // and the exception below can say which one.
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

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.widgets_data;
      // The GridView is stored as found; filling it with data is left to the code that owns this
      // binding.
      GridView widgetsData = ViewBindings.findChildViewById(rootView, id);
      if (widgetsData == null) {
        break missingId;
      }

      id = R.id.widgets_no_data;
      TextView widgetsNoData = ViewBindings.findChildViewById(rootView, id);
      if (widgetsNoData == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast throws if the layout root is not a
      // RelativeLayout.
      return new FragmentWidgetsBinding((RelativeLayout) rootView, layoutHeader, menuDrawer,
          progressBar, textHeader, widgetsData, widgetsNoData);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
