/*
 * Gives typed, non-null access to the views of the fragment_display_assets_old layout, whose root
 * is a RelativeLayout. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves fourteen child ids in field
 * order, then either constructs the instance or throws naming the first id it did not find;
 * afterwards the object only holds those references.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

public final class FragmentDisplayAssetsOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonSearchHide;

  @NonNull
  public final ImageButton buttonSearchOpen;

  /**
   * bind checks only that each id exists and, through the typed assignment, its class, not how the
   * views are nested under this container.
   */
  @NonNull
  public final LinearLayout buttonsTypes;

  @NonNull
  public final LinearLayout layoutHeaderDisplayAssets;

  @NonNull
  public final LinearLayout layoutSearchAssets;

  @NonNull
  public final ListView listAssets;

  @NonNull
  public final ImageButton menuDrawer;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final EditText searchAssets;

  /**
   * The five to* ImageButtons are bound from ids to_assets, to_commodities, to_crypto, to_currency
   * and to_indices; if any of them is missing, bind throws, so the layout must keep all five.
   */
  @NonNull
  public final ImageButton toAssets;

  @NonNull
  public final ImageButton toCommodities;

  @NonNull
  public final ImageButton toCrypto;

  @NonNull
  public final ImageButton toCurrency;

  @NonNull
  public final ImageButton toIndices;

  /**
   * Only bind calls this constructor, passing views it has already checked against null.
   */
  private FragmentDisplayAssetsOldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonSearchHide, @NonNull ImageButton buttonSearchOpen,
      @NonNull LinearLayout buttonsTypes, @NonNull LinearLayout layoutHeaderDisplayAssets,
      @NonNull LinearLayout layoutSearchAssets, @NonNull ListView listAssets,
      @NonNull ImageButton menuDrawer, @NonNull LinearLayout progressBar,
      @NonNull EditText searchAssets, @NonNull ImageButton toAssets,
      @NonNull ImageButton toCommodities, @NonNull ImageButton toCrypto,
      @NonNull ImageButton toCurrency, @NonNull ImageButton toIndices) {
    this.rootView = rootView;
    this.buttonSearchHide = buttonSearchHide;
    this.buttonSearchOpen = buttonSearchOpen;
    this.buttonsTypes = buttonsTypes;
    this.layoutHeaderDisplayAssets = layoutHeaderDisplayAssets;
    this.layoutSearchAssets = layoutSearchAssets;
    this.listAssets = listAssets;
    this.menuDrawer = menuDrawer;
    this.progressBar = progressBar;
    this.searchAssets = searchAssets;
    this.toAssets = toAssets;
    this.toCommodities = toCommodities;
    this.toCrypto = toCrypto;
    this.toCurrency = toCurrency;
    this.toIndices = toIndices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayAssetsOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayAssetsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent; a
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_display_assets_old, parent, false);
    // Attaching requires a non-null parent; with a null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayAssetsOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each lookup, so a break out of this block leaves it
    // holding the missing view's id. For instance, if the root lacks to_crypto, the first eleven
    // lookups succeed, the break happens with id equal to R.id.to_crypto, and the message names
    // that resource.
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

      id = R.id.buttons_types;
      LinearLayout buttonsTypes = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTypes == null) {
        break missingId;
      }

      id = R.id.layout_header_display_assets;
      LinearLayout layoutHeaderDisplayAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDisplayAssets == null) {
        break missingId;
      }

      id = R.id.layout_search_assets;
      LinearLayout layoutSearchAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAssets == null) {
        break missingId;
      }

      id = R.id.list_assets;
      ListView listAssets = ViewBindings.findChildViewById(rootView, id);
      if (listAssets == null) {
        break missingId;
      }

      id = R.id.menu_drawer;
      ImageButton menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_assets;
      EditText searchAssets = ViewBindings.findChildViewById(rootView, id);
      if (searchAssets == null) {
        break missingId;
      }

      id = R.id.to_assets;
      ImageButton toAssets = ViewBindings.findChildViewById(rootView, id);
      if (toAssets == null) {
        break missingId;
      }

      id = R.id.to_commodities;
      ImageButton toCommodities = ViewBindings.findChildViewById(rootView, id);
      if (toCommodities == null) {
        break missingId;
      }

      id = R.id.to_crypto;
      ImageButton toCrypto = ViewBindings.findChildViewById(rootView, id);
      if (toCrypto == null) {
        break missingId;
      }

      id = R.id.to_currency;
      ImageButton toCurrency = ViewBindings.findChildViewById(rootView, id);
      if (toCurrency == null) {
        break missingId;
      }

      id = R.id.to_indices;
      ImageButton toIndices = ViewBindings.findChildViewById(rootView, id);
      if (toIndices == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the cast here throws a
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentDisplayAssetsOldBinding((RelativeLayout) rootView, buttonSearchHide,
          buttonSearchOpen, buttonsTypes, layoutHeaderDisplayAssets, layoutSearchAssets, listAssets,
          menuDrawer, progressBar, searchAssets, toAssets, toCommodities, toCrypto, toCurrency,
          toIndices);
    }
    // Runs only after a break and converts the stored id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
