/*
 * Holds the root inflated from R.layout.fragment_chat_members and typed references to ten of its
 * descendants, each assigned once and never changed. Control runs from either inflate overload
 * into bind, which looks each id up in turn and calls the private constructor only after all ten
 * lookups succeed. Where the chat list binding has add-chat and notification buttons, this one has
 * a back button instead; the other fields use the same R.id names, since R.id constants are shared
 * across a module's layouts.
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

public final class FragmentChatMembersBinding implements ViewBinding {
  /**
   * Set from the view given to bind and returned unchanged by getRoot; that view must itself be a
   * RelativeLayout or the cast in bind throws.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonBackToChatList;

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
   * Only bind calls this, after confirming that none of the ten child views is null.
   */
  private FragmentChatMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonBackToChatList, @NonNull ImageButton buttonQrCheck,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView listChats,
      @NonNull LinearLayout listChatsLayout, @NonNull LinearLayout progressBarLoad,
      @NonNull LinearLayout textChatBegin, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBackToChatList = buttonBackToChatList;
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
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is left without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater would return the parent instead of
    // the new view, and bind would then search the wrong root. Attaching happens just after, only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_chat_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMembersBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id first, then searches the root's descendants for it; a null result
      // breaks out with id still naming that view, so only the first missing id in this order is
      // reported.
      id = R.id.button_back_to_chat_list;
      ImageButton buttonBackToChatList = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToChatList == null) {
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

      // Every lookup has succeeded by this point, so the constructor receives ten non-null
      // children plus the root.
      return new FragmentChatMembersBinding((RelativeLayout) rootView, buttonBackToChatList,
          buttonQrCheck, layoutButtons, layoutHeader, layoutTitle, listChats, listChatsLayout,
          progressBarLoad, textChatBegin, title);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
