/*
 * Recomputes the add-transaction form when the watched text changes, using the value, status and
 * sell-amount fields of targetAmountView rather than s. Through PortfolioFragment it recalculates
 * with mode "sell" or "sell_once", or it refreshes the base-in-quote price. When the sell amount
 * is empty, it writes a zero price into the form itself. Only onTextChanged does work.
 */
package live.exrates.exrates.ui.portfolio

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import live.exrates.exrates.R
import live.exrates.exrates.ref.Format

// Recalculates the transaction fields when the sell amount changes.
class AddAssetsTransactionSellWatcher(private val targetAmountView: View, private val fragment: PortfolioFragment, private val currency_id: Int, private val assetId: Int) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val buy_val_str = targetAmountView.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
        val sell_val_str = targetAmountView.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()

        // Both value fields need integer text, because toInt throws NumberFormatException
        // otherwise.
        val buy_val = buy_val_str.toInt()
        val sell_val = sell_val_str.toInt()

        // If either value is at 1000000 or above, the call goes straight to
        // updatePriceBaseInQuoteEdit and the status field is never read.
        if (buy_val < 1000000 && sell_val < 1000000) {
            val sellStatusStr = targetAmountView.findViewById<EditText>(R.id.input_amount_sell_asset_status)
                .text.toString()
            // Status "1" recalculates with mode "sell" only when an amount is present. Status "2"
            // recalculates with "sell_once" whether or not the amount is empty, and any other
            // status does nothing.
            if (sellStatusStr == "1") {
                val sellStr = targetAmountView.findViewById<EditText>(R.id.input_amount_sell_asset)
                    .text.toString()
                if (sellStr != "") {
                    fragment.changedAmountAssetTrans(targetAmountView, currency_id, "sell");
                } else {
                    // An empty sell amount writes 0.0, formatted with DECIMAL_PLACES, into the
                    // base-in-quote price field instead of calling the fragment.
                    val def_price = fragment.DECIMAL_PLACES.toInt()
                    val result = Format().DecimalRound(0.0, def_price)
                    targetAmountView.findViewById<EditText>(R.id.input_price_base_in_quote_edit)
                        .setText(result)
                }
            } else if (sellStatusStr == "2") {
                fragment.changedAmountAssetTrans(targetAmountView, currency_id, "sell_once");
            }
        } else {
            fragment.updatePriceBaseInQuoteEdit(targetAmountView, currency_id, assetId)
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
