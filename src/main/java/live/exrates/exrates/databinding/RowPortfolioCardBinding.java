/*
 * Inflates or wraps the row_portfolio_card layout and gives typed access to its root
 * RelativeLayout and twenty descendant views through final public fields. Both inflate overloads
 * end in bind, which looks up every required view by id and either builds the binding through the
 * private constructor or throws an exception naming the first id it could not find. The fields are
 * set once, so a binding stays tied to the single view tree it was created from, and callers can
 * keep it to reach views without repeating lookups.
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

public final class RowPortfolioCardBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout and exposed only through getRoot.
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
   * This type comes from the flagkit library, so the layout must declare that class at this id or
   * the assignment in bind fails with a ClassCastException.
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
  public final LinearLayout linearLayout;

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
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private RowPortfolioCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView currencyRate,
      @NonNull ImageView drag, @NonNull ImageView greater, @NonNull FlagImageView imageFlag,
      @NonNull ImageView imageUrl, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutSubrate, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView name, @NonNull TextView portfolioId,
      @NonNull TextView quantity, @NonNull TextView rate, @NonNull LinearLayout rightLayoutMain,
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
    this.linearLayout = linearLayout;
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

  /**
   * Returns the same object that was passed to bind, so attaching it anywhere shows every view
   * held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPortfolioCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPortfolioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attachToRoot stays false so the
    // call returns the row's own root, which bind casts, rather than the parent.
    View root = inflater.inflate(R.layout.row_portfolio_card, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when rootView is a RelativeLayout and all twenty ids are found beneath it;
   * otherwise it throws.
   */
  @NonNull
  public static RowPortfolioCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path,
    // with id still holding the failed lookup.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both drag and name were
      // absent, only drag would be reported.
      id = R.id.currency_rate;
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // Every child check has passed by this point; the cast still throws ClassCastException if
      // the root is some other kind of view.
      return new RowPortfolioCardBinding((RelativeLayout) rootView, currencyRate, drag, greater,
          imageFlag, imageUrl, layoutImage, layoutSubrate, leftLayout, linearLayout, name,
          portfolioId, quantity, rate, rightLayoutMain, rlRowAssets, rowAssets, subname,
          subnamePercent, subrate, subratePercent);
    }
    // getResourceName gives the full package:type/entry form, so a missing R.id.drag yields a
    // message ending in id/drag.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
