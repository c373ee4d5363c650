/*
 * Recomputes the add-transaction form when the watched text changes, reading the value, status and
 * price fields of targetAmountView. When a price is present and the status is "1", it calls
 * changedAmountAssetTrans in mode "unit"; an empty price blanks the sell amount. Unlike the buy
 * and sell watchers, it makes no fallback call once the value limit is reached.
 */
package live.exrates.exrates.ui.portfolio

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import live.exrates.exrates.R

// Recalculates the transaction fields when the unit price changes.
class AddAssetsTransactionUnitPriceWatcher(private val targetAmountView: View, private val fragment: PortfolioFragment, private val currency_id: Int) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val buy_val_str = targetAmountView.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
        val sell_val_str = targetAmountView.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()

        // Both value fields need integer text, because toInt throws NumberFormatException
        // otherwise.
        val buy_val = buy_val_str.toInt()
        val sell_val = sell_val_str.toInt()

        // When either value is 1000000 or more, nothing happens at all.
        if (buy_val < 1000000 && sell_val < 1000000) {
            val unitStatusStr = targetAmountView.findViewById<EditText>(R.id.input_price_base_in_quote_edit_status)
                .text.toString()
            // Only a status of exactly "1" lets the price drive a recalculation.
            if (unitStatusStr == "1") {
                val unitStr = targetAmountView.findViewById<EditText>(R.id.input_price_base_in_quote_edit)
                    .text.toString()
                if (unitStr != "") {
                    fragment.changedAmountAssetTrans(targetAmountView, currency_id, "unit");
                } else {
                    // An empty price clears the sell amount field rather than recalculating it.
                    targetAmountView.findViewById<EditText>(R.id.input_amount_sell_asset).setText("")
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
