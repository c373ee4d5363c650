/*
 * Wraps the root view inflated from R.layout.fragment_chat_list together with typed references to
 * eleven of its descendants, so callers reach them through fields instead of repeated lookups.
 * Both inflate overloads lead into bind, which resolves each child by id in a fixed order and only
 * then calls the private constructor, so an instance exists only when every lookup succeeded. All
 * fields are final and set once, and the first id that cannot be found stops binding with a
 * NullPointerException naming that resource.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class FragmentChatListBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; bind casts it to RelativeLayout, so a root of
   * any other type fails with ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonAddChat;

  @NonNull
  public final ImageButton buttonNotiCheck;

  @NonNull
  public final ImageButton buttonQrCheck;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView listChats;

  @NonNull
  public final LinearLayout listChatsLayout;

  @NonNull
  public final LinearLayout progressBarLoad;

  @NonNull
  public final LinearLayout textChatBegin;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonAddChat, @NonNull ImageButton buttonNotiCheck,
      @NonNull ImageButton buttonQrCheck, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView listChats, @NonNull LinearLayout listChatsLayout,
      @NonNull LinearLayout progressBarLoad, @NonNull LinearLayout textChatBegin,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAddChat = buttonAddChat;
    this.buttonNotiCheck = buttonNotiCheck;
    this.buttonQrCheck = buttonQrCheck;
    this.layoutButtons = layoutButtons;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.listChats = listChats;
    this.listChatsLayout = listChatsLayout;
    this.progressBarLoad = progressBarLoad;
    this.textChatBegin = textChatBegin;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params, and attaching is done
    // separately below so root keeps pointing at the inflated view that bind needs.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first missing view's
      // id. For example, if button_add_chat is found but button_noti_check is not, the message
      // names button_noti_check and the later views are never searched.
      id = R.id.button_add_chat;
      ImageButton buttonAddChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddChat == null) {
        break missingId;
      }

      id = R.id.button_noti_check;
      ImageButton buttonNotiCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotiCheck == null) {
        break missingId;
      }

      id = R.id.button_qr_check;
      ImageButton buttonQrCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonQrCheck == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_chats;
      RecyclerView listChats = ViewBindings.findChildViewById(rootView, id);
      if (listChats == null) {
        break missingId;
      }

      id = R.id.list_chats_layout;
      LinearLayout listChatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listChatsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_load;
      LinearLayout progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
        break missingId;
      }

      id = R.id.text_chat_begin;
      LinearLayout textChatBegin = ViewBindings.findChildViewById(rootView, id);
      if (textChatBegin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new FragmentChatListBinding((RelativeLayout) rootView, buttonAddChat, buttonNotiCheck,
          buttonQrCheck, layoutButtons, layoutHeader, layoutTitle, listChats, listChatsLayout,
          progressBarLoad, textChatBegin, title);
    }
    // Turns the numeric id into its resource name (package:type/entry) so the exception identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
