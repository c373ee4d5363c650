/*
 * Binds the dialog_push_show layout, a TableLayout root whose eight required children are seven
 * TextViews and one ImageView, greater_push. inflate builds the tree and calls bind, which
 * resolves the children one by one in a fixed order. Only if all are present does it pass them
 * with the root to the private constructor. Callers may also call bind on a view they inflated
 * themselves.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogPushShowBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView currencyCurrentPush;

  @NonNull
  public final TextView currencyPush;

  @NonNull
  public final TextView dateCurrentPush;

  @NonNull
  public final TextView datePush;

  @NonNull
  public final ImageView greaterPush;

  @NonNull
  public final TextView rateCurrentPush;

  @NonNull
  public final TextView ratePush;

  @NonNull
  public final TextView titlePush;

  /**
   * Private, so instances exist only after bind has found all eight children, which makes every
   * field non-null.
   */
  private DialogPushShowBinding(@NonNull TableLayout rootView,
      @NonNull TextView currencyCurrentPush, @NonNull TextView currencyPush,
      @NonNull TextView dateCurrentPush, @NonNull TextView datePush,
      @NonNull ImageView greaterPush, @NonNull TextView rateCurrentPush,
      @NonNull TextView ratePush, @NonNull TextView titlePush) {
    this.rootView = rootView;
    this.currencyCurrentPush = currencyCurrentPush;
    this.currencyPush = currencyPush;
    this.dateCurrentPush = dateCurrentPush;
    this.datePush = datePush;
    this.greaterPush = greaterPush;
    this.rateCurrentPush = rateCurrentPush;
    this.ratePush = ratePush;
    this.titlePush = titlePush;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the TableLayout itself, which bind
    // casts. addView then attaches it on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_push_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first null and id keeps that child's id, so only one missing view is
    // reported per call. If date_push and title_push are both absent, the message names date_push,
    // the earlier of the two in this order.
    missingId: {
      id = R.id.currency_current_push;
      TextView currencyCurrentPush = ViewBindings.findChildViewById(rootView, id);
      if (currencyCurrentPush == null) {
        break missingId;
      }

      id = R.id.currency_push;
      TextView currencyPush = ViewBindings.findChildViewById(rootView, id);
      if (currencyPush == null) {
        break missingId;
      }

      id = R.id.date_current_push;
      TextView dateCurrentPush = ViewBindings.findChildViewById(rootView, id);
      if (dateCurrentPush == null) {
        break missingId;
      }

      id = R.id.date_push;
      TextView datePush = ViewBindings.findChildViewById(rootView, id);
      if (datePush == null) {
        break missingId;
      }

      id = R.id.greater_push;
      ImageView greaterPush = ViewBindings.findChildViewById(rootView, id);
      if (greaterPush == null) {
        break missingId;
      }

      id = R.id.rate_current_push;
      TextView rateCurrentPush = ViewBindings.findChildViewById(rootView, id);
      if (rateCurrentPush == null) {
        break missingId;
      }

      id = R.id.rate_push;
      TextView ratePush = ViewBindings.findChildViewById(rootView, id);
      if (ratePush == null) {
        break missingId;
      }

      id = R.id.title_push;
      TextView titlePush = ViewBindings.findChildViewById(rootView, id);
      if (titlePush == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast fails with ClassCastException if the
      // root passed to bind is not a TableLayout.
      return new DialogPushShowBinding((TableLayout) rootView, currencyCurrentPush, currencyPush,
          dateCurrentPush, datePush, greaterPush, rateCurrentPush, ratePush, titlePush);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as the
    // prefix followed by that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
