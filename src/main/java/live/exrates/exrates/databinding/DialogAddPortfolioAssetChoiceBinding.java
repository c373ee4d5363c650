/*
 * Binds the dialog_add_portfolio_asset_choice layout, a LinearLayout root holding two TextViews,
 * two nested LinearLayouts and a ListView, to typed references. The inflate methods build the view
 * tree and hand it to bind, and bind can also take a view inflated elsewhere. bind looks the five
 * children up by ID in field order and builds the binding only if all are found; otherwise it
 * throws with the first missing ID's resource name.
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

public final class DialogAddPortfolioAssetChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idChoiceType;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ListView listChoiceType;

  @NonNull
  public final TextView title;

  private DialogAddPortfolioAssetChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idChoiceType, @NonNull LinearLayout layoutSearchAssets,
      @NonNull LinearLayout layoutTitle, @NonNull ListView listChoiceType,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.idChoiceType = idChoiceType;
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
  public static DialogAddPortfolioAssetChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPortfolioAssetChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be created. attachToRoot false keeps the
    // return value as the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_add_portfolio_asset_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPortfolioAssetChoiceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails and breaks out, this identifies exactly
    // that view. For example, if list_choice_type is absent, the three earlier lookups succeed and
    // id ends as R.id.list_choice_type.
    int id;
    missingId: {
      id = R.id.id_choice_type;
      TextView idChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (idChoiceType == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout.
      return new DialogAddPortfolioAssetChoiceBinding((LinearLayout) rootView, idChoiceType,
          layoutSearchAssets, layoutTitle, listChoiceType, title);
    }
    // Turns the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
