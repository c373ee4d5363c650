/*
 * Binds the dialog_invite_chat layout: a TableLayout root with one required child, edit_name_chat,
 * held as a TextView. inflate produces the tree and bind resolves that child, so callers get
 * editNameChat and the root together.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogInviteChatBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView editNameChat;

  /**
   * Only bind calls this, after checking edit_name_chat, so both fields are non-null for the
   * object's life.
   */
  private DialogInviteChatBinding(@NonNull TableLayout rootView, @NonNull TextView editNameChat) {
    this.rootView = rootView;
    this.editNameChat = editNameChat;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's root rather than parent.
    // addView below attaches it instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_name_chat;
      TextView editNameChat = ViewBindings.findChildViewById(rootView, id);
      if (editNameChat == null) {
        break missingId;
      }

      return new DialogInviteChatBinding((TableLayout) rootView, editNameChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix to the resource name of edit_name_chat, the only
    // id this method looks up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
