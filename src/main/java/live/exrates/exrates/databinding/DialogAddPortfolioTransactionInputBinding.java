/*
 * Binds the dialog_add_portfolio_transaction_input layout to final fields: one amount field plus
 * date, comment, price, layout and button views. inflate creates the tree without letting the
 * inflater attach it, adds it to the parent itself when asked, and then calls bind. bind resolves
 * each ID in a fixed order and constructs the binding only if all are present. Otherwise it throws
 * a NullPointerException naming the first absent ID. getRoot returns the RelativeLayout root that
 * bind was given.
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

public final class DialogAddPortfolioTransactionInputBinding implements ViewBinding {
  /**
   * Set only through bind's cast, so it is the same object the caller passed to bind or that
   * inflate produced.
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
   * Only bind calls this, with every view already checked non-null. The assignments store
   * references to the existing views and create no new ones.
   */
  private DialogAddPortfolioTransactionInputBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull Button btnDel,
      @NonNull Button btnSave, @NonNull EditText inputAmount, @NonNull EditText inputComment,
      @NonNull TextView inputDate, @NonNull EditText inputDatetimeEdit,
      @NonNull TextView inputPriceInOther, @NonNull EditText inputPriceInOtherEdit,
      @NonNull TextView inputPriceInUsd, @NonNull EditText inputPriceInUsdEdit,
      @NonNull LinearLayout layoutInputs) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPortfolioTransactionInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and must be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPortfolioTransactionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params. Attaching is left to the explicit
    // addView, so the inflater always returns the layout root.
    View root = inflater.inflate(R.layout.dialog_add_portfolio_transaction_input, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPortfolioTransactionInputBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the error path. Because of the check order,
    // a layout missing input_amount fails on it even if later views such as layout_inputs are also
    // missing.
    missingId: {
      id = R.id.btn_add;
      // Returns null when no child of rootView has this ID, and throws ClassCastException if the
      // view found is not a Button.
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

      // The cast to RelativeLayout happens only after all child lookups succeed, so a root of
      // another class shows up as ClassCastException rather than the missing-view message.
      return new DialogAddPortfolioTransactionInputBinding((RelativeLayout) rootView, btnAdd,
          btnCancel, btnDel, btnSave, inputAmount, inputComment, inputDate, inputDatetimeEdit,
          inputPriceInOther, inputPriceInOtherEdit, inputPriceInUsd, inputPriceInUsdEdit,
          layoutInputs);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
