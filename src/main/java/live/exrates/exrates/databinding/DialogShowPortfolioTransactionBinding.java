/*
 * Binds the dialog_show_portfolio_transaction layout to typed references. inflate builds the view
 * tree from that resource and hands its root to bind, which finds nine required child views by ID
 * and passes them, with the root, to the private constructor. bind can also be called on a view
 * tree that was inflated elsewhere. No state is held beyond these final references, so an instance
 * reflects only the views that were present when it was built.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogShowPortfolioTransactionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final TextView inputDate;

  @NonNull
  public final EditText inputDatetimeEdit;

  @NonNull
  public final TextView inputPriceInOther;

  @NonNull
  public final EditText inputPriceInOtherEdit;

  @NonNull
  public final TextView inputPriceInUsd;

  @NonNull
  public final EditText inputPriceInUsdEdit;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private DialogShowPortfolioTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull EditText inputAmount, @NonNull EditText inputComment,
      @NonNull TextView inputDate, @NonNull EditText inputDatetimeEdit,
      @NonNull TextView inputPriceInOther, @NonNull EditText inputPriceInOtherEdit,
      @NonNull TextView inputPriceInUsd, @NonNull EditText inputPriceInUsdEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.inputAmount = inputAmount;
    this.inputComment = inputComment;
    this.inputDate = inputDate;
    this.inputDatetimeEdit = inputDatetimeEdit;
    this.inputPriceInOther = inputPriceInOther;
    this.inputPriceInOtherEdit = inputPriceInOtherEdit;
    this.inputPriceInUsd = inputPriceInUsd;
    this.inputPriceInUsdEdit = inputPriceInUsdEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPortfolioTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and no layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPortfolioTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout
    // parameters for the root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_show_portfolio_transaction, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPortfolioTransactionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that failed,
    // so the code after the block knows which name to report.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_comment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.input_date;
      TextView inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.input_datetime_edit;
      EditText inputDatetimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputDatetimeEdit == null) {
        break missingId;
      }

      id = R.id.input_price_in_other;
      TextView inputPriceInOther = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceInOther == null) {
        break missingId;
      }

      id = R.id.input_price_in_other_edit;
      EditText inputPriceInOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceInOtherEdit == null) {
        break missingId;
      }

      id = R.id.input_price_in_usd;
      TextView inputPriceInUsd = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceInUsd == null) {
        break missingId;
      }

      id = R.id.input_price_in_usd_edit;
      EditText inputPriceInUsdEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceInUsdEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups pass, so a root of another
      // type throws ClassCastException here.
      return new DialogShowPortfolioTransactionBinding((LinearLayout) rootView, btnCancel,
          inputAmount, inputComment, inputDate, inputDatetimeEdit, inputPriceInOther,
          inputPriceInOtherEdit, inputPriceInUsd, inputPriceInUsdEdit);
    }
    // Worked case: if input_comment and input_date are both absent, input_comment is checked first
    // and breaks, so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
