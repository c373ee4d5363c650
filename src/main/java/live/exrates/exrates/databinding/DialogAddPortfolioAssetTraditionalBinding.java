/*
 * Binds the dialog_add_portfolio_asset_traditional layout, a LinearLayout root with two image
 * buttons, two nested LinearLayouts, a ListView, an EditText and a TextView, to typed references.
 * The inflate methods build the tree and pass it to bind, which can also be called directly on an
 * existing view. bind resolves the seven children by ID in field order under the root and builds
 * the binding only when every one is present; the first missing ID is reported in a
 * NullPointerException. References are final, so each new view tree needs its own binding.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class DialogAddPortfolioAssetTraditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonSearchHide;

  @NonNull
  public final ImageButton buttonSearchOpen;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ListView listAssets;

  @NonNull
  public final EditText searchAssets;

  @NonNull
  public final TextView title;

  private DialogAddPortfolioAssetTraditionalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonSearchHide, @NonNull ImageButton buttonSearchOpen,
      @NonNull LinearLayout layoutSearchAssets, @NonNull LinearLayout layoutTitle,
      @NonNull ListView listAssets, @NonNull EditText searchAssets, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSearchHide = buttonSearchHide;
    this.buttonSearchOpen = buttonSearchOpen;
    this.layoutSearchAssets = layoutSearchAssets;
    this.layoutTitle = layoutTitle;
    this.listAssets = listAssets;
    this.searchAssets = searchAssets;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPortfolioAssetTraditionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPortfolioAssetTraditionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root itself is returned. The parent, when given,
    // only supplies layout parameters, and addView needs it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_portfolio_asset_traditional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPortfolioAssetTraditionalBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves the ID of the missing view. If only
    // search_assets were absent, the first five lookups would succeed, the sixth would fail, title
    // would never be searched, and id would end as R.id.search_assets.
    int id;
    missingId: {
      id = R.id.button_search_hide;
      ImageButton buttonSearchHide = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchHide == null) {
        break missingId;
      }

      id = R.id.button_search_open;
      ImageButton buttonSearchOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchOpen == null) {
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

      id = R.id.list_assets;
      ListView listAssets = ViewBindings.findChildViewById(rootView, id);
      if (listAssets == null) {
        break missingId;
      }

      id = R.id.search_assets;
      EditText searchAssets = ViewBindings.findChildViewById(rootView, id);
      if (searchAssets == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogAddPortfolioAssetTraditionalBinding((LinearLayout) rootView,
          buttonSearchHide, buttonSearchOpen, layoutSearchAssets, layoutTitle, listAssets,
          searchAssets, title);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
