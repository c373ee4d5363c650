/*
 * Gives typed access to the seven child views of the row_chat_members_item layout. inflate
 * inflates the layout, attaches it to a parent by hand if asked, and passes the root to bind. bind
 * looks up each child by id in a fixed order and, only when all are found, builds the binding
 * around the RelativeLayout root.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class RowChatMembersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView symbolImage;

  @NonNull
  public final TextView unconfirmed;

  @NonNull
  public final TextView you;

  /**
   * Private, so bind is the only way to build one; it stores the references in the order bind
   * passes them, and the six TextView parameters could be swapped without a compile error.
   */
  private RowChatMembersItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutImage, @NonNull TextView name, @NonNull TextView name2,
      @NonNull TextView owner, @NonNull TextView symbolImage, @NonNull TextView unconfirmed,
      @NonNull TextView you) {
    this.rootView = rootView;
    this.layoutImage = layoutImage;
    this.name = name;
    this.name2 = name2;
    this.owner = owner;
    this.symbolImage = symbolImage;
    this.unconfirmed = unconfirmed;
    this.you = you;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the row root that bind
    // casts to RelativeLayout; the parent, if any, still supplies its layout parameters, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_chat_members_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return throws ClassCastException once
   * every lookup has succeeded.
   */
  @NonNull
  public static RowChatMembersItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.symbol_image;
      TextView symbolImage = ViewBindings.findChildViewById(rootView, id);
      if (symbolImage == null) {
        break missingId;
      }

      id = R.id.unconfirmed;
      TextView unconfirmed = ViewBindings.findChildViewById(rootView, id);
      if (unconfirmed == null) {
        break missingId;
      }

      id = R.id.you;
      TextView you = ViewBindings.findChildViewById(rootView, id);
      if (you == null) {
        break missingId;
      }

      return new RowChatMembersItemBinding((RelativeLayout) rootView, layoutImage, name, name2,
          owner, symbolImage, unconfirmed, you);
    }
    // If name is present but name2 is not, id still holds R.id.name2 here, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
