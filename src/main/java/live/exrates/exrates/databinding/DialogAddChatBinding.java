/*
 * Binds the dialog_add_chat layout, a TableLayout root holding one EditText, to typed references.
 * Both inflate methods inflate without attaching and then call bind, which finds the EditText
 * under the root and throws when it is absent.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogAddChatBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditText editNameChat;

  private DialogAddChatBinding(@NonNull TableLayout rootView, @NonNull EditText editNameChat) {
    this.rootView = rootView;
    this.editNameChat = editNameChat;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. A non-null parent is
    // needed when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_add_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddChatBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break jumps past the return, and id still holds edit_name's ID for
    // the exception message.
    missingId: {
      id = R.id.edit_name_chat;
      EditText editNameChat = ViewBindings.findChildViewById(rootView, id);
      if (editNameChat == null) {
        break missingId;
      }

      return new DialogAddChatBinding((TableLayout) rootView, editNameChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
