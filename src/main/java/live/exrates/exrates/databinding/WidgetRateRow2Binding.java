/*
 * Binds the widget_rate_row_2 layout to five typed child views under a LinearLayout root, using
 * the same ids as the first row layout. inflate always routes through bind. bind resolves
 * main_name, name, remove_btn, value and value_full in that order, and builds the object only when
 * every one is present. Otherwise it throws with the resource name of the first id it could not
 * find. The final fields are assigned once in the private constructor and never change.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

/**
 * Created only by bind, because the constructor is private.
 */
public final class WidgetRateRow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainName;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView removeBtn;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valueFull;

  private WidgetRateRow2Binding(@NonNull LinearLayout rootView, @NonNull TextView mainName,
      @NonNull TextView name, @NonNull ImageView removeBtn, @NonNull TextView value,
      @NonNull TextView valueFull) {
    this.rootView = rootView;
    this.mainName = mainName;
    this.name = name;
    this.removeBtn = removeBtn;
    this.value = value;
    this.valueFull = valueFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRateRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRateRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the row root itself rather than the parent. Attaching
    // happens afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_rate_row_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup's generic type is inferred from each variable, so a view of the wrong class throws
   * a ClassCastException on assignment. The root must also be a LinearLayout to survive the cast
   * in the return.
   */
  @NonNull
  public static WidgetRateRow2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.main_name;
      TextView mainName = ViewBindings.findChildViewById(rootView, id);
      if (mainName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      ImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_full;
      TextView valueFull = ViewBindings.findChildViewById(rootView, id);
      if (valueFull == null) {
        break missingId;
      }

      return new WidgetRateRow2Binding((LinearLayout) rootView, mainName, name, removeBtn, value,
          valueFull);
    }
    // Only a break reaches this line, so id is the first absent view. With main_name and
    // value_full both missing, only main_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
