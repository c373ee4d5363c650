/*
 * Binds the dialog_list_temp layout, whose root is a RelativeLayout holding a ListView list1 and a
 * TextView subtitle, both required. inflate builds the tree and calls bind. bind finds each child,
 * casts the root and builds the instance, or throws naming the child it could not find.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogListTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list1;

  @NonNull
  public final TextView subtitle;

  private DialogListTempBinding(@NonNull RelativeLayout rootView, @NonNull ListView list1,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.list1 = list1;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's RelativeLayout rather than parent. Attachment
    // happens only through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_list_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, on break, it names exactly the child that was
    // missing. If list1 is present but subtitle is not, the message names subtitle.
    missingId: {
      id = R.id.list1;
      ListView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new DialogListTempBinding((RelativeLayout) rootView, list1, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
