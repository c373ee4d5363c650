/*
 * Connects the dialog_add_portfolio_transaction layout to typed fields. inflate builds the view
 * tree from the layout resource, attaches it to a parent if asked, and hands the root to bind.
 * bind looks up every required child by ID and only then calls the private constructor. Because
 * bind is the only path into the constructor, a live instance holds a non-null reference in each
 * field, and getRoot returns the RelativeLayout that bind received. Callers read and change the
 * dialog's widgets through these fields instead of calling findViewById. A missing ID stops
 * binding with a NullPointerException that names the resource.
 */
package live.exrates.exrates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.exrates.exrates.R;

/**
 * Holds direct references to views inside one inflated tree, so it is valid only as long as that
 * tree is the one the caller shows.
 */
public final class DialogAddPortfolioTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts whatever view it is given to
   * RelativeLayout, so a root of another class fails with ClassCastException, and only after all
   * child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public final field is set once by the constructor to the child that bind found under the
   * matching R.id. None is reassigned, so a listener or text set on it stays with that view for
   * the life of the binding.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton changeAsset;

  @NonNull
  public final EditText inputAmountBuyAsset;

  @NonNull
  public final EditText inputAmountBuyAssetStatus;

  @NonNull
  public final EditText inputAmountSellAsset;

  @NonNull
  public final EditText inputAmountSellAssetStatus;

  @NonNull
  public final TextView inputAssetBuy;

  @NonNull
  public final TextView inputAssetBuyValue;

  @NonNull
  public final TextView inputAssetSell;

  @NonNull
  public final TextView inputAssetSellValue;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final TextView inputDate;

  @NonNull
  public final EditText inputDatetimeEdit;

  @NonNull
  public final TextView inputPriceBaseInQuote;

  @NonNull
  public final EditText inputPriceBaseInQuoteEdit;

  @NonNull
  public final EditText inputPriceBaseInQuoteEditStatus;

  @NonNull
  public final TextView inputPriceInOther;

  @NonNull
  public final EditText inputPriceInOtherEdit;

  @NonNull
  public final TextView inputPriceInUsd;

  @NonNull
  public final EditText inputPriceInUsdEdit;

  @NonNull
  public final LinearLayout layoutChangeAsset;

  @NonNull
  public final LinearLayout layoutInputs;

  @NonNull
  public final TextView textBuyAsset;

  @NonNull
  public final TextView textSellAsset;

  /**
   * Private, so bind is the only caller. It stores each argument unchanged and does no checks
   * itself, relying on bind having rejected every null lookup first.
   */
  private DialogAddPortfolioTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull Button btnDel,
      @NonNull Button btnSave, @NonNull ImageButton changeAsset,
      @NonNull EditText inputAmountBuyAsset, @NonNull EditText inputAmountBuyAssetStatus,
      @NonNull EditText inputAmountSellAsset, @NonNull EditText inputAmountSellAssetStatus,
      @NonNull TextView inputAssetBuy, @NonNull TextView inputAssetBuyValue,
      @NonNull TextView inputAssetSell, @NonNull TextView inputAssetSellValue,
      @NonNull EditText inputComment, @NonNull TextView inputDate,
      @NonNull EditText inputDatetimeEdit, @NonNull TextView inputPriceBaseInQuote,
      @NonNull EditText inputPriceBaseInQuoteEdit,
      @NonNull EditText inputPriceBaseInQuoteEditStatus, @NonNull TextView inputPriceInOther,
      @NonNull EditText inputPriceInOtherEdit, @NonNull TextView inputPriceInUsd,
      @NonNull EditText inputPriceInUsdEdit, @NonNull LinearLayout layoutChangeAsset,
      @NonNull LinearLayout layoutInputs, @NonNull TextView textBuyAsset,
      @NonNull TextView textSellAsset) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.changeAsset = changeAsset;
    this.inputAmountBuyAsset = inputAmountBuyAsset;
    this.inputAmountBuyAssetStatus = inputAmountBuyAssetStatus;
    this.inputAmountSellAsset = inputAmountSellAsset;
    this.inputAmountSellAssetStatus = inputAmountSellAssetStatus;
    this.inputAssetBuy = inputAssetBuy;
    this.inputAssetBuyValue = inputAssetBuyValue;
    this.inputAssetSell = inputAssetSell;
    this.inputAssetSellValue = inputAssetSellValue;
    this.inputComment = inputComment;
    this.inputDate = inputDate;
    this.inputDatetimeEdit = inputDatetimeEdit;
    this.inputPriceBaseInQuote = inputPriceBaseInQuote;
    this.inputPriceBaseInQuoteEdit = inputPriceBaseInQuoteEdit;
    this.inputPriceBaseInQuoteEditStatus = inputPriceBaseInQuoteEditStatus;
    this.inputPriceInOther = inputPriceInOther;
    this.inputPriceInOtherEdit = inputPriceInOtherEdit;
    this.inputPriceInUsd = inputPriceInUsd;
    this.inputPriceInUsdEdit = inputPriceInUsdEdit;
    this.layoutChangeAsset = layoutChangeAsset;
    this.layoutInputs = layoutInputs;
    this.textBuyAsset = textBuyAsset;
    this.textSellAsset = textSellAsset;
  }

  /**
   * Meets ViewBinding with the narrower RelativeLayout return type, which Java allows as a
   * covariant override, so callers can use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree: with a null parent and attachToParent false, the root gets no
   * parent-derived layout params and is added nowhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogAddPortfolioTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPortfolioTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the inflater returns the
    // layout's own root rather than the parent. A non-null parent is still used to build layout
    // params that match its type.
    View root = inflater.inflate(R.layout.dialog_add_portfolio_transaction, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The one-argument overload never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a lookup failure throws while the view is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogAddPortfolioTransactionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still holds the ID that returned
    // null, and that is the ID the error message reports.
    int id;
    // Labeled block used as one exit for every failed lookup: each null result breaks out to the
    // error code below, while success returns from inside the block. Lookups run in the written
    // order and stop at the first missing view, so a layout lacking both btn_del and btn_save
    // reports only btn_del.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the children of rootView and their descendants. It returns null
      // when rootView is not a ViewGroup or when no child carries the ID. The result reaches the
      // declared Button type through a generic cast, so a view of another class under this ID
      // fails here with ClassCastException.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.change_asset;
      ImageButton changeAsset = ViewBindings.findChildViewById(rootView, id);
      if (changeAsset == null) {
        break missingId;
      }

      id = R.id.input_amount_buy_asset;
      EditText inputAmountBuyAsset = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountBuyAsset == null) {
        break missingId;
      }

      id = R.id.input_amount_buy_asset_status;
      EditText inputAmountBuyAssetStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountBuyAssetStatus == null) {
        break missingId;
      }

      id = R.id.input_amount_sell_asset;
      EditText inputAmountSellAsset = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountSellAsset == null) {
        break missingId;
      }

      id = R.id.input_amount_sell_asset_status;
      EditText inputAmountSellAssetStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountSellAssetStatus == null) {
        break missingId;
      }

      id = R.id.input_asset_buy;
      TextView inputAssetBuy = ViewBindings.findChildViewById(rootView, id);
      if (inputAssetBuy == null) {
        break missingId;
      }

      id = R.id.input_asset_buy_value;
      TextView inputAssetBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (inputAssetBuyValue == null) {
        break missingId;
      }

      id = R.id.input_asset_sell;
      TextView inputAssetSell = ViewBindings.findChildViewById(rootView, id);
      if (inputAssetSell == null) {
        break missingId;
      }

      id = R.id.input_asset_sell_value;
      TextView inputAssetSellValue = ViewBindings.findChildViewById(rootView, id);
      if (inputAssetSellValue == null) {
        break missingId;
      }

      id = R.id.input_comment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.input_date;
      TextView inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.input_datetime_edit;
      EditText inputDatetimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputDatetimeEdit == null) {
        break missingId;
      }

      id = R.id.input_price_base_in_quote;
      TextView inputPriceBaseInQuote = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceBaseInQuote == null) {
        break missingId;
      }

      id = R.id.input_price_base_in_quote_edit;
      EditText inputPriceBaseInQuoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceBaseInQuoteEdit == null) {
        break missingId;
      }

      id = R.id.input_price_base_in_quote_edit_status;
      EditText inputPriceBaseInQuoteEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceBaseInQuoteEditStatus == null) {
        break missingId;
      }

      id = R.id.input_price_in_other;
      TextView inputPriceInOther = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceInOther == null) {
        break missingId;
      }

      id = R.id.input_price_in_other_edit;
      EditText inputPriceInOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceInOtherEdit == null) {
        break missingId;
      }

      id = R.id.input_price_in_usd;
      TextView inputPriceInUsd = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceInUsd == null) {
        break missingId;
      }

      id = R.id.input_price_in_usd_edit;
      EditText inputPriceInUsdEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceInUsdEdit == null) {
        break missingId;
      }

      id = R.id.layout_change_asset;
      LinearLayout layoutChangeAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAsset == null) {
        break missingId;
      }

      id = R.id.layout_inputs;
      LinearLayout layoutInputs = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputs == null) {
        break missingId;
      }

      id = R.id.text_buy_asset;
      TextView textBuyAsset = ViewBindings.findChildViewById(rootView, id);
      if (textBuyAsset == null) {
        break missingId;
      }

      id = R.id.text_sell_asset;
      TextView textSellAsset = ViewBindings.findChildViewById(rootView, id);
      if (textSellAsset == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The argument order must match the
      // constructor's parameter order exactly, because many neighbours share a type, and a swap
      // would compile but bind the wrong widget.
      return new DialogAddPortfolioTransactionBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          btnDel, btnSave, changeAsset, inputAmountBuyAsset, inputAmountBuyAssetStatus,
          inputAmountSellAsset, inputAmountSellAssetStatus, inputAssetBuy, inputAssetBuyValue,
          inputAssetSell, inputAssetSellValue, inputComment, inputDate, inputDatetimeEdit,
          inputPriceBaseInQuote, inputPriceBaseInQuoteEdit, inputPriceBaseInQuoteEditStatus,
          inputPriceInOther, inputPriceInOtherEdit, inputPriceInUsd, inputPriceInUsdEdit,
          layoutChangeAsset, layoutInputs, textBuyAsset, textSellAsset);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string, so a missing
    // text_sell_asset yields a message ending in id/text_sell_asset. If the resources do not know
    // the ID, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
