/*
 * Holds typed references to the views of the row_chat_item layout, so callers need no findViewById
 * calls of their own. Either inflate method inflates the layout and passes the root to bind. bind
 * looks up all 32 child views by id and hands them, with the root, to the private constructor, and
 * it can also be called on a view inflated elsewhere. The child views form parallel sets: a base
 * set plus copies suffixed Invite and New, where attach has only a base and a New copy.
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

/**
 * Instances exist only through bind because the constructor is private, and every public field is
 * non-null because bind throws before construction if any lookup fails.
 */
public final class RowChatItemBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which getRoot returns as a RelativeLayout rather than the
   * plain View the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the base and New sets have an attach view, with no Invite counterpart, so code that
   * treats the three sets alike must skip this one for Invite.
   */
  @NonNull
  public final ImageView attach;

  @NonNull
  public final ImageView attachNew;

  @NonNull
  public final TextView countNotRead;

  @NonNull
  public final TextView countNotReadInvite;

  @NonNull
  public final TextView countNotReadNew;

  @NonNull
  public final TextView dt;

  @NonNull
  public final TextView dtInvite;

  @NonNull
  public final TextView dtNew;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView lastMessageInvite;

  @NonNull
  public final TextView lastMessageNew;

  @NonNull
  public final LinearLayout layoutCheckAsset;

  @NonNull
  public final LinearLayout layoutCheckAssetInvite;

  @NonNull
  public final LinearLayout layoutCheckAssetNew;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutImageInvite;

  @NonNull
  public final LinearLayout layoutImageNew;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNameInvite;

  @NonNull
  public final LinearLayout layoutNameNew;

  /**
   * Each of the three sets has its own RelativeLayout container found below the root; these are
   * separate fields from rootView, which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rowChatList;

  @NonNull
  public final RelativeLayout rowChatListInvite;

  @NonNull
  public final RelativeLayout rowChatListNew;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleInvite;

  @NonNull
  public final TextView subtitleNew;

  @NonNull
  public final TextView symbolImage;

  @NonNull
  public final TextView symbolImageInvite;

  @NonNull
  public final TextView symbolImageNew;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleInvite;

  @NonNull
  public final TextView titleNew;

  /**
   * Only stores the references, in exactly the order bind passes them; many parameters share a
   * type, so a swapped pair here or in that call would still compile.
   */
  private RowChatItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attach,
      @NonNull ImageView attachNew, @NonNull TextView countNotRead,
      @NonNull TextView countNotReadInvite, @NonNull TextView countNotReadNew, @NonNull TextView dt,
      @NonNull TextView dtInvite, @NonNull TextView dtNew, @NonNull TextView lastMessage,
      @NonNull TextView lastMessageInvite, @NonNull TextView lastMessageNew,
      @NonNull LinearLayout layoutCheckAsset, @NonNull LinearLayout layoutCheckAssetInvite,
      @NonNull LinearLayout layoutCheckAssetNew, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutImageInvite, @NonNull LinearLayout layoutImageNew,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutNameInvite,
      @NonNull LinearLayout layoutNameNew, @NonNull RelativeLayout rowChatList,
      @NonNull RelativeLayout rowChatListInvite, @NonNull RelativeLayout rowChatListNew,
      @NonNull TextView subtitle, @NonNull TextView subtitleInvite, @NonNull TextView subtitleNew,
      @NonNull TextView symbolImage, @NonNull TextView symbolImageInvite,
      @NonNull TextView symbolImageNew, @NonNull TextView title, @NonNull TextView titleInvite,
      @NonNull TextView titleNew) {
    this.rootView = rootView;
    this.attach = attach;
    this.attachNew = attachNew;
    this.countNotRead = countNotRead;
    this.countNotReadInvite = countNotReadInvite;
    this.countNotReadNew = countNotReadNew;
    this.dt = dt;
    this.dtInvite = dtInvite;
    this.dtNew = dtNew;
    this.lastMessage = lastMessage;
    this.lastMessageInvite = lastMessageInvite;
    this.lastMessageNew = lastMessageNew;
    this.layoutCheckAsset = layoutCheckAsset;
    this.layoutCheckAssetInvite = layoutCheckAssetInvite;
    this.layoutCheckAssetNew = layoutCheckAssetNew;
    this.layoutImage = layoutImage;
    this.layoutImageInvite = layoutImageInvite;
    this.layoutImageNew = layoutImageNew;
    this.layoutName = layoutName;
    this.layoutNameInvite = layoutNameInvite;
    this.layoutNameNew = layoutNameNew;
    this.rowChatList = rowChatList;
    this.rowChatListInvite = rowChatListInvite;
    this.rowChatListNew = rowChatListNew;
    this.subtitle = subtitle;
    this.subtitleInvite = subtitleInvite;
    this.subtitleNew = subtitleNew;
    this.symbolImage = symbolImage;
    this.symbolImageInvite = symbolImageInvite;
    this.symbolImageNew = symbolImageNew;
    this.title = title;
    this.titleInvite = titleInvite;
    this.titleNew = titleNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static RowChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row's own root rather than the
    // parent, which bind needs for its cast; a given parent still supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.row_chat_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the view has already been added to the parent before bind runs, so
    // a failed lookup leaves it attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from row_chat_item; the root must be a RelativeLayout, or the
   * cast in the return throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static RowChatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first null, so later ids are never checked; a
    // layout missing both dt_new and title reports only dt_new.
    missingId: {
      id = R.id.attach;
      ImageView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so whichever check breaks, the value reaching the
      // error path is the one just tried; if attach is found but attach_new is not, id equals
      // R.id.attach_new there.
      id = R.id.attach_new;
      ImageView attachNew = ViewBindings.findChildViewById(rootView, id);
      if (attachNew == null) {
        break missingId;
      }

      id = R.id.count_not_read;
      TextView countNotRead = ViewBindings.findChildViewById(rootView, id);
      if (countNotRead == null) {
        break missingId;
      }

      id = R.id.count_not_read_invite;
      TextView countNotReadInvite = ViewBindings.findChildViewById(rootView, id);
      if (countNotReadInvite == null) {
        break missingId;
      }

      id = R.id.count_not_read_new;
      TextView countNotReadNew = ViewBindings.findChildViewById(rootView, id);
      if (countNotReadNew == null) {
        break missingId;
      }

      id = R.id.dt;
      TextView dt = ViewBindings.findChildViewById(rootView, id);
      if (dt == null) {
        break missingId;
      }

      id = R.id.dt_invite;
      TextView dtInvite = ViewBindings.findChildViewById(rootView, id);
      if (dtInvite == null) {
        break missingId;
      }

      id = R.id.dt_new;
      TextView dtNew = ViewBindings.findChildViewById(rootView, id);
      if (dtNew == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.last_message_invite;
      TextView lastMessageInvite = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageInvite == null) {
        break missingId;
      }

      id = R.id.last_message_new;
      TextView lastMessageNew = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageNew == null) {
        break missingId;
      }

      id = R.id.layout_check_asset;
      LinearLayout layoutCheckAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAsset == null) {
        break missingId;
      }

      id = R.id.layout_check_asset_invite;
      LinearLayout layoutCheckAssetInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAssetInvite == null) {
        break missingId;
      }

      id = R.id.layout_check_asset_new;
      LinearLayout layoutCheckAssetNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAssetNew == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_image_invite;
      LinearLayout layoutImageInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageInvite == null) {
        break missingId;
      }

      id = R.id.layout_image_new;
      LinearLayout layoutImageNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageNew == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_name_invite;
      LinearLayout layoutNameInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameInvite == null) {
        break missingId;
      }

      id = R.id.layout_name_new;
      LinearLayout layoutNameNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameNew == null) {
        break missingId;
      }

      id = R.id.row_chat_list;
      RelativeLayout rowChatList = ViewBindings.findChildViewById(rootView, id);
      if (rowChatList == null) {
        break missingId;
      }

      id = R.id.row_chat_list_invite;
      RelativeLayout rowChatListInvite = ViewBindings.findChildViewById(rootView, id);
      if (rowChatListInvite == null) {
        break missingId;
      }

      id = R.id.row_chat_list_new;
      RelativeLayout rowChatListNew = ViewBindings.findChildViewById(rootView, id);
      if (rowChatListNew == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_invite;
      TextView subtitleInvite = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInvite == null) {
        break missingId;
      }

      id = R.id.subtitle_new;
      TextView subtitleNew = ViewBindings.findChildViewById(rootView, id);
      if (subtitleNew == null) {
        break missingId;
      }

      id = R.id.symbol_image;
      TextView symbolImage = ViewBindings.findChildViewById(rootView, id);
      if (symbolImage == null) {
        break missingId;
      }

      id = R.id.symbol_image_invite;
      TextView symbolImageInvite = ViewBindings.findChildViewById(rootView, id);
      if (symbolImageInvite == null) {
        break missingId;
      }

      id = R.id.symbol_image_new;
      TextView symbolImageNew = ViewBindings.findChildViewById(rootView, id);
      if (symbolImageNew == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_invite;
      TextView titleInvite = ViewBindings.findChildViewById(rootView, id);
      if (titleInvite == null) {
        break missingId;
      }

      id = R.id.title_new;
      TextView titleNew = ViewBindings.findChildViewById(rootView, id);
      if (titleNew == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views.
      return new RowChatItemBinding((RelativeLayout) rootView, attach, attachNew, countNotRead,
          countNotReadInvite, countNotReadNew, dt, dtInvite, dtNew, lastMessage, lastMessageInvite,
          lastMessageNew, layoutCheckAsset, layoutCheckAssetInvite, layoutCheckAssetNew, layoutImage,
          layoutImageInvite, layoutImageNew, layoutName, layoutNameInvite, layoutNameNew,
          rowChatList, rowChatListInvite, rowChatListNew, subtitle, subtitleInvite, subtitleNew,
          symbolImage, symbolImageInvite, symbolImageNew, title, titleInvite, titleNew);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers get either a complete binding
    // or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
