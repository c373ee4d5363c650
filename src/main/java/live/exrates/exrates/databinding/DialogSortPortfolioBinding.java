/*
 * Binds the dialog_sort_portfolio layout, whose root must be a LinearLayout, to fourteen child
 * views: four ImageViews, five LinearLayouts, two Buttons and three TextViews. inflate creates the
 * tree from the resource and passes its root to bind. bind finds each view by ID in a fixed order
 * and calls the private constructor only when all are present. As a result, every public field of
 * a built instance refers to a view in that tree.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogSortPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the next three ImageViews come from the check_sort_* IDs; the binding stores
   * references only and sets no image or visibility on them.
   */
  @NonNull
  public final ImageView checkSortChange;

  @NonNull
  public final ImageView checkSortName;

  @NonNull
  public final ImageView checkSortPrice;

  @NonNull
  public final ImageView checkSortQuantity;

  /**
   * Held apart from rootView, which getRoot returns; both are LinearLayouts, so their types alone
   * do not tell them apart.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutSortChange;

  @NonNull
  public final LinearLayout layoutSortName;

  @NonNull
  public final LinearLayout layoutSortPrice;

  @NonNull
  public final LinearLayout layoutSortQuantity;

  /**
   * sortAscending and sortDescending are plain Button references; click handling is left to the
   * code that uses the binding.
   */
  @NonNull
  public final Button sortAscending;

  @NonNull
  public final Button sortDescending;

  @NonNull
  public final TextView statusSort;

  /**
   * The name stands as derived from the layout ID status_sort_cending.
   */
  @NonNull
  public final TextView statusSortCending;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow the same order in which bind finds the views; when a view is added, this
   * list, the field list and the call at the end of bind must change together.
   */
  private DialogSortPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkSortChange, @NonNull ImageView checkSortName,
      @NonNull ImageView checkSortPrice, @NonNull ImageView checkSortQuantity,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutSortChange,
      @NonNull LinearLayout layoutSortName, @NonNull LinearLayout layoutSortPrice,
      @NonNull LinearLayout layoutSortQuantity, @NonNull Button sortAscending,
      @NonNull Button sortDescending, @NonNull TextView statusSort,
      @NonNull TextView statusSortCending, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkSortChange = checkSortChange;
    this.checkSortName = checkSortName;
    this.checkSortPrice = checkSortPrice;
    this.checkSortQuantity = checkSortQuantity;
    this.layout = layout;
    this.layoutSortChange = layoutSortChange;
    this.layoutSortName = layoutSortName;
    this.layoutSortPrice = layoutSortPrice;
    this.layoutSortQuantity = layoutSortQuantity;
    this.sortAscending = sortAscending;
    this.sortDescending = sortDescending;
    this.statusSort = statusSort;
    this.statusSortCending = statusSortCending;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; it is never
    // attached here, because false is always passed.
    View root = inflater.inflate(R.layout.dialog_sort_portfolio, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortPortfolioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup that fails leaves id set to its own ID and jumps past the return, so the
    // exception below always names the view that stopped the binding.
    missingId: {
      id = R.id.check_sort_change;
      ImageView checkSortChange = ViewBindings.findChildViewById(rootView, id);
      if (checkSortChange == null) {
        break missingId;
      }

      id = R.id.check_sort_name;
      ImageView checkSortName = ViewBindings.findChildViewById(rootView, id);
      if (checkSortName == null) {
        break missingId;
      }

      id = R.id.check_sort_price;
      ImageView checkSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkSortPrice == null) {
        break missingId;
      }

      id = R.id.check_sort_quantity;
      ImageView checkSortQuantity = ViewBindings.findChildViewById(rootView, id);
      if (checkSortQuantity == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_sort_change;
      LinearLayout layoutSortChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortChange == null) {
        break missingId;
      }

      id = R.id.layout_sort_name;
      LinearLayout layoutSortName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortName == null) {
        break missingId;
      }

      id = R.id.layout_sort_price;
      LinearLayout layoutSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortPrice == null) {
        break missingId;
      }

      id = R.id.layout_sort_quantity;
      LinearLayout layoutSortQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortQuantity == null) {
        break missingId;
      }

      id = R.id.sort_ascending;
      Button sortAscending = ViewBindings.findChildViewById(rootView, id);
      if (sortAscending == null) {
        break missingId;
      }

      id = R.id.sort_descending;
      Button sortDescending = ViewBindings.findChildViewById(rootView, id);
      if (sortDescending == null) {
        break missingId;
      }

      id = R.id.status_sort;
      TextView statusSort = ViewBindings.findChildViewById(rootView, id);
      if (statusSort == null) {
        break missingId;
      }

      id = R.id.status_sort_cending;
      TextView statusSortCending = ViewBindings.findChildViewById(rootView, id);
      if (statusSortCending == null) {
        break missingId;
      }

      // title is checked last, so its name is reported only when all thirteen earlier views were
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, after every lookup has already passed.
      return new DialogSortPortfolioBinding((LinearLayout) rootView, checkSortChange, checkSortName,
          checkSortPrice, checkSortQuantity, layout, layoutSortChange, layoutSortName,
          layoutSortPrice, layoutSortQuantity, sortAscending, sortDescending, statusSort,
          statusSortCending, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, not as a resource error; the message
    // carries the full resource name from getResourceName, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
