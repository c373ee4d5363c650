/*
 * Holds typed references to the views of the row_chat_message layout, so callers can read and set
 * them without their own id lookups. A binding is made either by inflate, which creates the layout
 * and then calls bind, or by calling bind on a view that is already inflated. Both paths end in
 * the private constructor, which stores each view in a final field. bind checks every required id
 * in a fixed order and throws before any binding exists if one is absent, so a binding object
 * always has all its fields set. getRoot hands back the outer RelativeLayout for attaching to a
 * list or parent.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class RowChatMessageBinding implements ViewBinding {
  /**
   * The outer RelativeLayout of the inflated row; the same object is also exposed publicly as
   * layoutChatMessage.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and never reassigned; the non-null
   * mark holds because bind returns no binding when a lookup comes back null.
   */
  @NonNull
  public final TextView dtMy;

  @NonNull
  public final TextView dtSt;

  @NonNull
  public final ImageView imageViewDoneMy;

  @NonNull
  public final ImageView imageViewDoneSt;

  @NonNull
  public final LinearLayout imageViewPreloadMy;

  @NonNull
  public final ProgressBar imageViewPreloadProgressMy;

  @NonNull
  public final ProgressBar imageViewPreloadProgressSt;

  @NonNull
  public final LinearLayout imageViewPreloadSt;

  /**
   * Not found by a child lookup: bind fills this with rootView itself, cast to RelativeLayout, so
   * this field and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout layoutChatMessage;

  @NonNull
  public final LinearLayout layoutFileMy;

  @NonNull
  public final LinearLayout layoutFileSt;

  @NonNull
  public final LinearLayout layoutMessageMy;

  @NonNull
  public final LinearLayout layoutMessageSt;

  @NonNull
  public final TextView loginSt;

  @NonNull
  public final TextView messageMy;

  @NonNull
  public final TextView messageSt;

  @NonNull
  public final TextView nameFileMy;

  @NonNull
  public final TextView nameFileSt;

  @NonNull
  public final ImageView preloadFileMy;

  @NonNull
  public final ImageView preloadFileSt;

  @NonNull
  public final ProgressBar progressBarFileMy;

  @NonNull
  public final ProgressBar progressBarFileSt;

  @NonNull
  public final TextView typeMessage;

  /**
   * Private, so the only way in is through bind, which has already confirmed that every argument
   * is non-null; it only copies references and does no checking itself.
   */
  private RowChatMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView dtMy,
      @NonNull TextView dtSt, @NonNull ImageView imageViewDoneMy, @NonNull ImageView imageViewDoneSt,
      @NonNull LinearLayout imageViewPreloadMy, @NonNull ProgressBar imageViewPreloadProgressMy,
      @NonNull ProgressBar imageViewPreloadProgressSt, @NonNull LinearLayout imageViewPreloadSt,
      @NonNull RelativeLayout layoutChatMessage, @NonNull LinearLayout layoutFileMy,
      @NonNull LinearLayout layoutFileSt, @NonNull LinearLayout layoutMessageMy,
      @NonNull LinearLayout layoutMessageSt, @NonNull TextView loginSt, @NonNull TextView messageMy,
      @NonNull TextView messageSt, @NonNull TextView nameFileMy, @NonNull TextView nameFileSt,
      @NonNull ImageView preloadFileMy, @NonNull ImageView preloadFileSt,
      @NonNull ProgressBar progressBarFileMy, @NonNull ProgressBar progressBarFileSt,
      @NonNull TextView typeMessage) {
    this.rootView = rootView;
    this.dtMy = dtMy;
    this.dtSt = dtSt;
    this.imageViewDoneMy = imageViewDoneMy;
    this.imageViewDoneSt = imageViewDoneSt;
    this.imageViewPreloadMy = imageViewPreloadMy;
    this.imageViewPreloadProgressMy = imageViewPreloadProgressMy;
    this.imageViewPreloadProgressSt = imageViewPreloadProgressSt;
    this.imageViewPreloadSt = imageViewPreloadSt;
    this.layoutChatMessage = layoutChatMessage;
    this.layoutFileMy = layoutFileMy;
    this.layoutFileSt = layoutFileSt;
    this.layoutMessageMy = layoutMessageMy;
    this.layoutMessageSt = layoutMessageSt;
    this.loginSt = loginSt;
    this.messageMy = messageMy;
    this.messageSt = messageSt;
    this.nameFileMy = nameFileMy;
    this.nameFileSt = nameFileSt;
    this.preloadFileMy = preloadFileMy;
    this.preloadFileSt = preloadFileSt;
    this.progressBarFileMy = progressBarFileMy;
    this.progressBarFileSt = progressBarFileSt;
    this.typeMessage = typeMessage;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached row: it passes no parent and false, so the row gets no layout params from a
   * parent and is not added anywhere.
   */
  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the row. Attachment is
    // always false here and is done below by hand, so bind receives the row itself rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.row_chat_message, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; with a
    // null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed, and the code after the block turns that id into an error; only the success path
    // reaches the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both dt_my and dt_st
      // were absent the error would name only dt_my.
      id = R.id.dt_my;
      TextView dtMy = ViewBindings.findChildViewById(rootView, id);
      if (dtMy == null) {
        break missingId;
      }

      id = R.id.dt_st;
      TextView dtSt = ViewBindings.findChildViewById(rootView, id);
      if (dtSt == null) {
        break missingId;
      }

      id = R.id.image_view_done_my;
      ImageView imageViewDoneMy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDoneMy == null) {
        break missingId;
      }

      id = R.id.image_view_done_st;
      ImageView imageViewDoneSt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDoneSt == null) {
        break missingId;
      }

      id = R.id.image_view_preload_my;
      LinearLayout imageViewPreloadMy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreloadMy == null) {
        break missingId;
      }

      id = R.id.image_view_preload_progress_my;
      ProgressBar imageViewPreloadProgressMy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreloadProgressMy == null) {
        break missingId;
      }

      id = R.id.image_view_preload_progress_st;
      ProgressBar imageViewPreloadProgressSt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreloadProgressSt == null) {
        break missingId;
      }

      id = R.id.image_view_preload_st;
      LinearLayout imageViewPreloadSt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreloadSt == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the first eight lookups have already passed.
      RelativeLayout layoutChatMessage = (RelativeLayout) rootView;

      id = R.id.layout_file_my;
      LinearLayout layoutFileMy = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileMy == null) {
        break missingId;
      }

      id = R.id.layout_file_st;
      LinearLayout layoutFileSt = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileSt == null) {
        break missingId;
      }

      id = R.id.layout_message_my;
      LinearLayout layoutMessageMy = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageMy == null) {
        break missingId;
      }

      id = R.id.layout_message_st;
      LinearLayout layoutMessageSt = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageSt == null) {
        break missingId;
      }

      id = R.id.login_st;
      TextView loginSt = ViewBindings.findChildViewById(rootView, id);
      if (loginSt == null) {
        break missingId;
      }

      id = R.id.message_my;
      TextView messageMy = ViewBindings.findChildViewById(rootView, id);
      if (messageMy == null) {
        break missingId;
      }

      id = R.id.message_st;
      TextView messageSt = ViewBindings.findChildViewById(rootView, id);
      if (messageSt == null) {
        break missingId;
      }

      id = R.id.name_file_my;
      TextView nameFileMy = ViewBindings.findChildViewById(rootView, id);
      if (nameFileMy == null) {
        break missingId;
      }

      id = R.id.name_file_st;
      TextView nameFileSt = ViewBindings.findChildViewById(rootView, id);
      if (nameFileSt == null) {
        break missingId;
      }

      id = R.id.preload_file_my;
      ImageView preloadFileMy = ViewBindings.findChildViewById(rootView, id);
      if (preloadFileMy == null) {
        break missingId;
      }

      id = R.id.preload_file_st;
      ImageView preloadFileSt = ViewBindings.findChildViewById(rootView, id);
      if (preloadFileSt == null) {
        break missingId;
      }

      id = R.id.progress_bar_file_my;
      ProgressBar progressBarFileMy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFileMy == null) {
        break missingId;
      }

      id = R.id.progress_bar_file_st;
      ProgressBar progressBarFileSt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFileSt == null) {
        break missingId;
      }

      id = R.id.type_message;
      TextView typeMessage = ViewBindings.findChildViewById(rootView, id);
      if (typeMessage == null) {
        break missingId;
      }

      // Reached only when all twenty-two child lookups succeeded; rootView is cast again for the
      // private root field.
      return new RowChatMessageBinding((RelativeLayout) rootView, dtMy, dtSt, imageViewDoneMy,
          imageViewDoneSt, imageViewPreloadMy, imageViewPreloadProgressMy,
          imageViewPreloadProgressSt, imageViewPreloadSt, layoutChatMessage, layoutFileMy,
          layoutFileSt, layoutMessageMy, layoutMessageSt, loginSt, messageMy, messageSt, nameFileMy,
          nameFileSt, preloadFileMy, preloadFileSt, progressBarFileMy, progressBarFileSt,
          typeMessage);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry name
    // for the message, so a missing type_message is reported by a name ending in id/type_message
    // rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
