/*
 * Binds the fragment_assets layout, rooted in a RelativeLayout, to twelve child views. These are
 * platform widgets, AndroidX layouts and a DragDropSwipeRecyclerView from its library. inflate
 * builds the tree from the resource and passes its root to bind, which looks up each view by ID in
 * a fixed order and builds the instance only if every view is present. All fields are final and
 * set once, so a binding does not see views added or replaced in the tree after bind.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

import live.exrates.exrates.R;

public final class FragmentAssetsBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, sparing callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addAssets;

  @NonNull
  public final TextView assetId;

  /**
   * Typed as the DragDropSwipeRecyclerView library class; the view under assets_list must be that
   * class or a subclass, or the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final DragDropSwipeRecyclerView assetsList;

  /**
   * A plain ListView, held alongside assetsList; the binding keeps both and does not choose
   * between them.
   */
  @NonNull
  public final ListView assetsListAll;

  @NonNull
  public final ImageView imageNodataFavorite;

  @NonNull
  public final LinearLayout layoutAssetCardTopElement;

  @NonNull
  public final CoordinatorLayout layoutBottomTrade;

  @NonNull
  public final LinearLayout layoutNodata;

  @NonNull
  public final LinearLayout layoutNodataFavorite;

  /**
   * progress_assets is bound as a ConstraintLayout container, so whatever is done to this
   * reference, such as changing its visibility, applies to everything inside it.
   */
  @NonNull
  public final ConstraintLayout progressAssets;

  @NonNull
  public final TextView textNodata;

  @NonNull
  public final TextView textNodataFavorite;

  /**
   * Private and reached only from bind; the parameter order matches the lookup order there and
   * must be kept in step with the final constructor call when a view is added.
   */
  private FragmentAssetsBinding(@NonNull RelativeLayout rootView, @NonNull Button addAssets,
      @NonNull TextView assetId, @NonNull DragDropSwipeRecyclerView assetsList,
      @NonNull ListView assetsListAll, @NonNull ImageView imageNodataFavorite,
      @NonNull LinearLayout layoutAssetCardTopElement,
      @NonNull CoordinatorLayout layoutBottomTrade, @NonNull LinearLayout layoutNodata,
      @NonNull LinearLayout layoutNodataFavorite, @NonNull ConstraintLayout progressAssets,
      @NonNull TextView textNodata, @NonNull TextView textNodataFavorite) {
    this.rootView = rootView;
    this.addAssets = addAssets;
    this.assetId = assetId;
    this.assetsList = assetsList;
    this.assetsListAll = assetsListAll;
    this.imageNodataFavorite = imageNodataFavorite;
    this.layoutAssetCardTopElement = layoutAssetCardTopElement;
    this.layoutBottomTrade = layoutBottomTrade;
    this.layoutNodata = layoutNodata;
    this.layoutNodataFavorite = layoutNodataFavorite;
    this.progressAssets = progressAssets;
    this.textNodata = textNodata;
    this.textNodataFavorite = textNodataFavorite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false for attaching returns a root that is detached and has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; a given parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_assets, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup exits this labelled block with id set to its own ID. For example, if
    // layout_nodata is absent, the eleven-lookup run stops at the eighth check, and layout_nodata
    // is the name reported.
    missingId: {
      id = R.id.add_assets;
      Button addAssets = ViewBindings.findChildViewById(rootView, id);
      if (addAssets == null) {
        break missingId;
      }

      id = R.id.asset_id;
      TextView assetId = ViewBindings.findChildViewById(rootView, id);
      if (assetId == null) {
        break missingId;
      }

      id = R.id.assets_list;
      DragDropSwipeRecyclerView assetsList = ViewBindings.findChildViewById(rootView, id);
      if (assetsList == null) {
        break missingId;
      }

      id = R.id.assets_list_all;
      ListView assetsListAll = ViewBindings.findChildViewById(rootView, id);
      if (assetsListAll == null) {
        break missingId;
      }

      id = R.id.image_nodata_favorite;
      ImageView imageNodataFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageNodataFavorite == null) {
        break missingId;
      }

      id = R.id.layout_asset_card_top_element;
      LinearLayout layoutAssetCardTopElement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetCardTopElement == null) {
        break missingId;
      }

      id = R.id.layout_bottom_trade;
      CoordinatorLayout layoutBottomTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTrade == null) {
        break missingId;
      }

      id = R.id.layout_nodata;
      LinearLayout layoutNodata = ViewBindings.findChildViewById(rootView, id);
      if (layoutNodata == null) {
        break missingId;
      }

      id = R.id.layout_nodata_favorite;
      LinearLayout layoutNodataFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutNodataFavorite == null) {
        break missingId;
      }

      id = R.id.progress_assets;
      ConstraintLayout progressAssets = ViewBindings.findChildViewById(rootView, id);
      if (progressAssets == null) {
        break missingId;
      }

      id = R.id.text_nodata;
      TextView textNodata = ViewBindings.findChildViewById(rootView, id);
      if (textNodata == null) {
        break missingId;
      }

      // This is the last check, so the return below runs only after all twelve lookups succeed.
      id = R.id.text_nodata_favorite;
      TextView textNodataFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textNodataFavorite == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of another type fails after the lookups
      // have already passed.
      return new FragmentAssetsBinding((RelativeLayout) rootView, addAssets, assetId, assetsList,
          assetsListAll, imageNodataFavorite, layoutAssetCardTopElement, layoutBottomTrade,
          layoutNodata, layoutNodataFavorite, progressAssets, textNodata, textNodataFavorite);
    }
    // The failing ID is turned back into its resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
