/*
 * Binds the dialog_push_target_amount layout: a TableLayout root with a required EditText,
 * edit_target_amount, and a required TextView, info_name_title. inflate produces the tree and
 * hands it to bind, which resolves both children in that order and builds the instance. Callers
 * then get the two views through public fields and the root through getRoot.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogPushTargetAmountBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditText editTargetAmount;

  @NonNull
  public final TextView infoNameTitle;

  private DialogPushTargetAmountBinding(@NonNull TableLayout rootView,
      @NonNull EditText editTargetAmount, @NonNull TextView infoNameTitle) {
    this.rootView = rootView;
    this.editTargetAmount = editTargetAmount;
    this.infoNameTitle = infoNameTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushTargetAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushTargetAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's TableLayout rather than parent, which the cast in
    // bind relies on. addView attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_push_target_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushTargetAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If edit_target_amount is missing, the lookup of info_name_title never runs and the message
    // names edit_target_amount. The second child can be reported only when the first is found.
    missingId: {
      id = R.id.edit_target_amount;
      EditText editTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTargetAmount == null) {
        break missingId;
      }

      id = R.id.info_name_title;
      TextView infoNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoNameTitle == null) {
        break missingId;
      }

      return new DialogPushTargetAmountBinding((TableLayout) rootView, editTargetAmount,
          infoNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
