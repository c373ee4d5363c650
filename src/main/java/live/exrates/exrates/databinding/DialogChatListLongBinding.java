/*
 * Gives typed access to the views of the dialog_chat_list_long layout. Either inflate overload
 * builds the view tree and passes its top view to bind, which looks up four required children by
 * id and hands them with the root to the private constructor. bind can also be called on a view
 * that already exists. After that, callers read the public fields or getRoot, and the object holds
 * nothing but these view references.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogChatListLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ListView listChoiceType;

  @NonNull
  public final TextView title;

  private DialogChatListLongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearchAssets, @NonNull LinearLayout layoutTitle,
      @NonNull ListView listChoiceType, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutSearchAssets = layoutSearchAssets;
    this.layoutTitle = layoutTitle;
    this.listChoiceType = listChoiceType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatListLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatListLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout's own top view rather than parent, which is the
    // view bind needs. parent is still used for layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_list_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatListLongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends at the first null and leaves id set to that view's id. If layout_title and
    // title are both absent, the exception names layout_title because it is checked first.
    missingId: {
      id = R.id.layout_search_assets;
      LinearLayout layoutSearchAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAssets == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_choice_type;
      ListView listChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (listChoiceType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogChatListLongBinding((LinearLayout) rootView, layoutSearchAssets, layoutTitle,
          listChoiceType, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
