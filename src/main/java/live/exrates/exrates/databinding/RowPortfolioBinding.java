/*
 * Wraps the row_portfolio layout in an object holding its root plus nineteen required child views.
 * Inflation through either inflate overload ends in bind, which locates every child by id in a
 * fixed order, stops at the first one that is missing and throws, and otherwise passes them all to
 * the private constructor. bind can also be applied to a row inflated elsewhere. The resulting
 * references are final and belong to that single view tree.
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

import com.haipq.android.flagkit.FlagImageView;

import live.exrates.exrates.R;

/**
 * ViewBinding implementation for 'R.layout.row_portfolio'
 * <br/>
 */
public final class RowPortfolioBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as a RelativeLayout, which is what bind casts the
   * incoming view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currencyRate;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final ImageView greater;

  /**
   * Must be this exact flag-drawing view type in the layout; any other class at imageFlag makes
   * the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final FlagImageView imageFlag;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutSubrate;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView portfolioId;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView rate;

  @NonNull
  public final LinearLayout rightLayoutMain;

  /**
   * rlRowAssets and rowAssets are separate RelativeLayouts found under the root by different ids,
   * and both are distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlRowAssets;

  @NonNull
  public final RelativeLayout rowAssets;

  @NonNull
  public final TextView subname;

  @NonNull
  public final TextView subnamePercent;

  @NonNull
  public final TextView subrate;

  @NonNull
  public final TextView subratePercent;

  /**
   * Called only by bind, after every lookup has produced a non-null view, which upholds the
   * NonNull annotations on the fields.
   */
  private RowPortfolioBinding(@NonNull RelativeLayout rootView, @NonNull TextView currencyRate,
      @NonNull ImageView drag, @NonNull ImageView greater, @NonNull FlagImageView imageFlag,
      @NonNull ImageView imageUrl, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutSubrate, @NonNull LinearLayout leftLayout,
      @NonNull TextView name, @NonNull TextView portfolioId, @NonNull TextView quantity,
      @NonNull TextView rate, @NonNull LinearLayout rightLayoutMain,
      @NonNull RelativeLayout rlRowAssets, @NonNull RelativeLayout rowAssets,
      @NonNull TextView subname, @NonNull TextView subnamePercent, @NonNull TextView subrate,
      @NonNull TextView subratePercent) {
    this.rootView = rootView;
    this.currencyRate = currencyRate;
    this.drag = drag;
    this.greater = greater;
    this.imageFlag = imageFlag;
    this.imageUrl = imageUrl;
    this.layoutImage = layoutImage;
    this.layoutSubrate = layoutSubrate;
    this.leftLayout = leftLayout;
    this.name = name;
    this.portfolioId = portfolioId;
    this.quantity = quantity;
    this.rate = rate;
    this.rightLayoutMain = rightLayoutMain;
    this.rlRowAssets = rlRowAssets;
    this.rowAssets = rowAssets;
    this.subname = subname;
    this.subnamePercent = subnamePercent;
    this.subrate = subrate;
    this.subratePercent = subratePercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching LayoutParams, while attachToRoot
    // false keeps the returned view equal to the row's own root.
    View root = inflater.inflate(R.layout.row_portfolio, parent, false);
    // Manual attach after inflation; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPortfolioBinding bind(@NonNull View rootView) {
    // Last id attempted; on failure this is exactly the id of the missing view.
    int id;
    // The labeled block turns every failed lookup into a jump past the return to the shared error
    // path, so the check for each view needs only a null test and a break.
    missingId: {
      id = R.id.currency_rate;
      // findChildViewById checks only views below rootView, never rootView itself, and yields null
      // if rootView is not a ViewGroup.
      TextView currencyRate = ViewBindings.findChildViewById(rootView, id);
      if (currencyRate == null) {
        break missingId;
      }

      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.greater;
      ImageView greater = ViewBindings.findChildViewById(rootView, id);
      if (greater == null) {
        break missingId;
      }

      id = R.id.imageFlag;
      FlagImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.imageUrl;
      ImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_subrate;
      LinearLayout layoutSubrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubrate == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.portfolio_id;
      TextView portfolioId = ViewBindings.findChildViewById(rootView, id);
      if (portfolioId == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.right_layout_main;
      LinearLayout rightLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutMain == null) {
        break missingId;
      }

      id = R.id.rl_row_assets;
      RelativeLayout rlRowAssets = ViewBindings.findChildViewById(rootView, id);
      if (rlRowAssets == null) {
        break missingId;
      }

      id = R.id.row_assets;
      RelativeLayout rowAssets = ViewBindings.findChildViewById(rootView, id);
      if (rowAssets == null) {
        break missingId;
      }

      id = R.id.subname;
      TextView subname = ViewBindings.findChildViewById(rootView, id);
      if (subname == null) {
        break missingId;
      }

      id = R.id.subname_percent;
      TextView subnamePercent = ViewBindings.findChildViewById(rootView, id);
      if (subnamePercent == null) {
        break missingId;
      }

      id = R.id.subrate;
      TextView subrate = ViewBindings.findChildViewById(rootView, id);
      if (subrate == null) {
        break missingId;
      }

      id = R.id.subrate_percent;
      TextView subratePercent = ViewBindings.findChildViewById(rootView, id);
      if (subratePercent == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all lookups have passed; a root of any other type
      // throws a ClassCastException here.
      return new RowPortfolioBinding((RelativeLayout) rootView, currencyRate, drag, greater,
          imageFlag, imageUrl, layoutImage, layoutSubrate, leftLayout, name, portfolioId, quantity,
          rate, rightLayoutMain, rlRowAssets, rowAssets, subname, subnamePercent, subrate,
          subratePercent);
    }
    // Lookups run in a fixed order, so when several views are absent only the first one is
    // reported. Example: if only subrate_percent is absent, all eighteen earlier lookups pass, id
    // stays R.id.subrate_percent, and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
