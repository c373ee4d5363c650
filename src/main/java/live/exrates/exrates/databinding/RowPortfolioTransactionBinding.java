/*
 * Inflates or wraps the row_portfolio_transaction layout and exposes its root RelativeLayout and
 * seventeen descendant views as final public fields. The inflate overloads produce the view tree
 * and hand it to bind, which resolves each id in turn and reports the first one missing through an
 * exception. Several ids, such as drag, left_layout, portfolio_id, right_layout_main and
 * rl_row_assets, also appear in the card row binding, but here they are resolved only against this
 * layout's own tree.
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

public final class RowPortfolioTransactionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountCurrencyTrans;

  @NonNull
  public final TextView amountTrans;

  @NonNull
  public final ImageView arrowTrans;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTrans;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView otherAmountCurrencyTrans;

  @NonNull
  public final TextView otherAmountTrans;

  @NonNull
  public final TextView portfolioId;

  @NonNull
  public final TextView quoteAmountCurrencyTrans;

  @NonNull
  public final TextView quoteAmountTrans;

  @NonNull
  public final LinearLayout rightLayoutMain;

  @NonNull
  public final RelativeLayout rlRowAssets;

  @NonNull
  public final TextView transTime;

  /**
   * A RelativeLayout nested inside the root, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout transactionLayout;

  @NonNull
  public final TextView typeTrans;

  /**
   * Reachable only from bind, so each stored view has been found before construction.
   */
  private RowPortfolioTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountCurrencyTrans, @NonNull TextView amountTrans,
      @NonNull ImageView arrowTrans, @NonNull LinearLayout dateLayout, @NonNull TextView dateTrans,
      @NonNull ImageView drag, @NonNull LinearLayout leftLayout,
      @NonNull TextView otherAmountCurrencyTrans, @NonNull TextView otherAmountTrans,
      @NonNull TextView portfolioId, @NonNull TextView quoteAmountCurrencyTrans,
      @NonNull TextView quoteAmountTrans, @NonNull LinearLayout rightLayoutMain,
      @NonNull RelativeLayout rlRowAssets, @NonNull TextView transTime,
      @NonNull RelativeLayout transactionLayout, @NonNull TextView typeTrans) {
    this.rootView = rootView;
    this.amountCurrencyTrans = amountCurrencyTrans;
    this.amountTrans = amountTrans;
    this.arrowTrans = arrowTrans;
    this.dateLayout = dateLayout;
    this.dateTrans = dateTrans;
    this.drag = drag;
    this.leftLayout = leftLayout;
    this.otherAmountCurrencyTrans = otherAmountCurrencyTrans;
    this.otherAmountTrans = otherAmountTrans;
    this.portfolioId = portfolioId;
    this.quoteAmountCurrencyTrans = quoteAmountCurrencyTrans;
    this.quoteAmountTrans = quoteAmountTrans;
    this.rightLayoutMain = rightLayoutMain;
    this.rlRowAssets = rlRowAssets;
    this.transTime = transTime;
    this.transactionLayout = transactionLayout;
    this.typeTrans = typeTrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params come from no container; the caller is expected to add
   * the returned root somewhere itself.
   */
  @NonNull
  public static RowPortfolioTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPortfolioTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_portfolio_transaction, parent, false);
    // A true attachToParent with a null parent fails here, so the flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if the root is a RelativeLayout and all seventeen ids resolve beneath
   * it.
   */
  @NonNull
  public static RowPortfolioTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Each step stores the id before searching, so when a lookup returns null the id that failed
      // is the one reported.
      id = R.id.amount_currency_trans;
      TextView amountCurrencyTrans = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrencyTrans == null) {
        break missingId;
      }

      id = R.id.amount_trans;
      TextView amountTrans = ViewBindings.findChildViewById(rootView, id);
      if (amountTrans == null) {
        break missingId;
      }

      id = R.id.arrow_trans;
      ImageView arrowTrans = ViewBindings.findChildViewById(rootView, id);
      if (arrowTrans == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_trans;
      TextView dateTrans = ViewBindings.findChildViewById(rootView, id);
      if (dateTrans == null) {
        break missingId;
      }

      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.other_amount_currency_trans;
      TextView otherAmountCurrencyTrans = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountCurrencyTrans == null) {
        break missingId;
      }

      id = R.id.other_amount_trans;
      TextView otherAmountTrans = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountTrans == null) {
        break missingId;
      }

      id = R.id.portfolio_id;
      TextView portfolioId = ViewBindings.findChildViewById(rootView, id);
      if (portfolioId == null) {
        break missingId;
      }

      id = R.id.quote_amount_currency_trans;
      TextView quoteAmountCurrencyTrans = ViewBindings.findChildViewById(rootView, id);
      if (quoteAmountCurrencyTrans == null) {
        break missingId;
      }

      id = R.id.quote_amount_trans;
      TextView quoteAmountTrans = ViewBindings.findChildViewById(rootView, id);
      if (quoteAmountTrans == null) {
        break missingId;
      }

      id = R.id.right_layout_main;
      LinearLayout rightLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutMain == null) {
        break missingId;
      }

      id = R.id.rl_row_assets;
      RelativeLayout rlRowAssets = ViewBindings.findChildViewById(rootView, id);
      if (rlRowAssets == null) {
        break missingId;
      }

      id = R.id.trans_time;
      TextView transTime = ViewBindings.findChildViewById(rootView, id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.transaction_layout;
      // Both this view and rlRowAssets are RelativeLayouts, so a layout change that swaps their
      // types fails at these assignments.
      RelativeLayout transactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionLayout == null) {
        break missingId;
      }

      id = R.id.type_trans;
      TextView typeTrans = ViewBindings.findChildViewById(rootView, id);
      if (typeTrans == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument here is null.
      return new RowPortfolioTransactionBinding((RelativeLayout) rootView, amountCurrencyTrans,
          amountTrans, arrowTrans, dateLayout, dateTrans, drag, leftLayout, otherAmountCurrencyTrans,
          otherAmountTrans, portfolioId, quoteAmountCurrencyTrans, quoteAmountTrans,
          rightLayoutMain, rlRowAssets, transTime, transactionLayout, typeTrans);
    }
    // Turns the numeric id into its readable package:id/name form for the message; for example a
    // missing type_trans ends in id/type_trans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
