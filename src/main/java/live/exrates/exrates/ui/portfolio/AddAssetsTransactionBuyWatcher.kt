/*
 * Recomputes the add-transaction form whenever the watched text changes. It reads its inputs from
 * fields of targetAmountView rather than from the changed text s. Depending on the two value
 * fields and a status field, it hands the work to PortfolioFragment through
 * changedAmountAssetTrans with mode "buy", clearTransAmount or updatePriceBaseInQuoteEdit. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
package live.exrates.exrates.ui.portfolio

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import live.exrates.exrates.R

// Recalculates the transaction fields when the buy amount changes.
class AddAssetsTransactionBuyWatcher(private val targetAmountView: View, private val fragment: PortfolioFragment, private val currency_id: Int, private val assetId: Int) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val buy_val_str = targetAmountView.findViewById<TextView>(R.id.input_asset_buy_value).text.toString()
        val sell_val_str = targetAmountView.findViewById<TextView>(R.id.input_asset_sell_value).text.toString()

        // Both value fields must hold integer text such as "12", because toInt throws
        // NumberFormatException on empty or decimal text before any branch is reached.
        val buy_val = buy_val_str.toInt()
        val sell_val = sell_val_str.toInt()

        // If either value is 1000000 or more, the amount fields are skipped and only the
        // base-in-quote price is refreshed.
        if (buy_val < 1000000 && sell_val < 1000000) {
            val buyStatusStr = targetAmountView.findViewById<EditText>(R.id.input_amount_buy_asset_status).text.toString()
            // Anything other than exactly "1" in the status field leaves the form untouched. An
            // empty buy amount clears the transaction amounts instead of recalculating them.
            if (buyStatusStr == "1") {
                val buyStr = targetAmountView.findViewById<EditText>(R.id.input_amount_buy_asset).text.toString()
                if (buyStr != "") {
                    fragment.changedAmountAssetTrans(targetAmountView, currency_id, "buy");
                } else {
                    fragment.clearTransAmount(targetAmountView)
                }
            }
        } else {
            fragment.updatePriceBaseInQuoteEdit(targetAmountView, currency_id, assetId)
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
