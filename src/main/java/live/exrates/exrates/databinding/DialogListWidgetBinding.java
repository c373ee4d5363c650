/*
 * Binds the dialog_list_widget layout, a LinearLayout root with four required child views. Either
 * inflate overload creates the tree and calls bind, which checks the children in a fixed order and
 * passes them to the private constructor. As a result, every field of a built instance refers to a
 * view that was found.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogListWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ListView list1;

  @NonNull
  public final EditText searchAssetsMain;

  @NonNull
  public final TextView title;

  private DialogListWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull ListView list1,
      @NonNull EditText searchAssetsMain, @NonNull TextView title) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.list1 = list1;
    this.searchAssetsMain = searchAssetsMain;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's top view instead of parent, as bind requires. parent
    // still supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and the block is left at the first null. With search_assets_main
    // and title both absent, the exception names search_assets_main, since the title lookup is
    // never reached.
    missingId: {
      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.list1;
      ListView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.search_assets_main;
      EditText searchAssetsMain = ViewBindings.findChildViewById(rootView, id);
      if (searchAssetsMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the top view to be a LinearLayout and is reached only after all four
      // lookups succeed.
      return new DialogListWidgetBinding((LinearLayout) rootView, addLayout, list1,
          searchAssetsMain, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
