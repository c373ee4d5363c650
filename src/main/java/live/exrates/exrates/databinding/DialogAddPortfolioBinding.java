/*
 * Binds the dialog_add_portfolio layout, a TableLayout root holding a LinearLayout, two TextViews
 * and an EditText, to typed references. Both inflate methods end in bind, which looks up the four
 * children by ID in field order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogAddPortfolioBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final LinearLayout currencyBtn;

  @NonNull
  public final TextView currencyId;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final EditText editName;

  private DialogAddPortfolioBinding(@NonNull TableLayout rootView,
      @NonNull LinearLayout currencyBtn, @NonNull TextView currencyId,
      @NonNull TextView currencyName, @NonNull EditText editName) {
    this.rootView = rootView;
    this.currencyBtn = currencyBtn;
    this.currencyId = currencyId;
    this.currencyName = currencyName;
    this.editName = editName;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root reaches bind. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_add_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPortfolioBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id set to that view's ID. For example, with
    // currency_name absent, currency_btn and currency_id are found, edit_name is never searched,
    // and the message names currency_name.
    missingId: {
      id = R.id.currency_btn;
      LinearLayout currencyBtn = ViewBindings.findChildViewById(rootView, id);
      if (currencyBtn == null) {
        break missingId;
      }

      id = R.id.currency_id;
      TextView currencyId = ViewBindings.findChildViewById(rootView, id);
      if (currencyId == null) {
        break missingId;
      }

      id = R.id.currency_name;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // The cast requires a TableLayout root.
      return new DialogAddPortfolioBinding((TableLayout) rootView, currencyBtn, currencyId,
          currencyName, editName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
