/*
 * Binds the dialog_add_portfolio_transaction_output layout to final fields for its buttons,
 * amount, comment, date and price views, its inputs layout, and a max_sum button. inflate never
 * attaches through the inflater: it adds the root to the parent itself when asked, then passes the
 * root to bind. bind finds each child by ID in declaration order and builds the instance only when
 * all are found, so the constructor never sees a null. The first missing ID produces a
 * NullPointerException that names it. getRoot exposes the RelativeLayout root given to bind.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogAddPortfolioTransactionOutputBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to RelativeLayout, so the caller
   * shows or attaches this object to display every bound field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSave;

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

  @NonNull
  public final LinearLayout layoutInputs;

  /**
   * Looked up last in bind, so a layout missing only max_sum passes every other check and then
   * fails with max_sum in the message.
   */
  @NonNull
  public final Button maxSum;

  /**
   * Private, leaving bind as the single way to build an instance. It copies each already-checked
   * reference into its field without validating anything.
   */
  private DialogAddPortfolioTransactionOutputBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull Button btnDel,
      @NonNull Button btnSave, @NonNull EditText inputAmount, @NonNull EditText inputComment,
      @NonNull TextView inputDate, @NonNull EditText inputDatetimeEdit,
      @NonNull TextView inputPriceInOther, @NonNull EditText inputPriceInOtherEdit,
      @NonNull TextView inputPriceInUsd, @NonNull EditText inputPriceInUsdEdit,
      @NonNull LinearLayout layoutInputs, @NonNull Button maxSum) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.inputAmount = inputAmount;
    this.inputComment = inputComment;
    this.inputDate = inputDate;
    this.inputDatetimeEdit = inputDatetimeEdit;
    this.inputPriceInOther = inputPriceInOther;
    this.inputPriceInOtherEdit = inputPriceInOtherEdit;
    this.inputPriceInUsd = inputPriceInUsd;
    this.inputPriceInUsdEdit = inputPriceInUsdEdit;
    this.layoutInputs = layoutInputs;
    this.maxSum = maxSum;
  }

  /**
   * Covariant override of ViewBinding.getRoot, letting callers treat the root as a RelativeLayout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPortfolioTransactionOutputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built with no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPortfolioTransactionOutputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the inflater returns the layout root and not the parent. Any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_add_portfolio_transaction_output, parent, false);
    // Calls addView on parent directly, so a null parent with attachToParent true throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogAddPortfolioTransactionOutputBinding bind(@NonNull View rootView) {
    int id;
    // One exit for all failures: any null lookup breaks here and skips construction. For example,
    // if btn_cancel is absent, btn_add is found, id becomes R.id.btn_cancel, the check breaks, and
    // the message names btn_cancel.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById looks only among rootView's children and their descendants. It returns
      // null if rootView is not a ViewGroup, and a view of another class under this ID raises
      // ClassCastException at the assignment.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.layout_inputs;
      LinearLayout layoutInputs = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputs == null) {
        break missingId;
      }

      id = R.id.max_sum;
      Button maxSum = ViewBindings.findChildViewById(rootView, id);
      if (maxSum == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The arguments must stay in the constructor's exact
      // order, since several share a type and a swap would still compile.
      return new DialogAddPortfolioTransactionOutputBinding((RelativeLayout) rootView, btnAdd,
          btnCancel, btnDel, btnSave, inputAmount, inputComment, inputDate, inputDatetimeEdit,
          inputPriceInOther, inputPriceInOtherEdit, inputPriceInUsd, inputPriceInUsdEdit,
          layoutInputs, maxSum);
    }
    // Converts the ID from the failing lookup into its package:id/name resource name. An ID
    // unknown to the resources makes this call throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
