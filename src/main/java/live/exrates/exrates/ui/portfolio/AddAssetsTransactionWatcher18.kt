/*
 * Turns the amount typed in input_amount into a USD value and into a value in the selected
 * currency, writing both into output fields of targetAmountView. Rates come from
 * fragment.arrayUsdRate, whose entries are JSON text holding a "usd_rate" key. They are looked up
 * by assetId and by currency_id as a string. Each change recomputes from the current amount field
 * rather than from s, and only onTextChanged does work.
 */
package live.exrates.exrates.ui.portfolio

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import live.exrates.exrates.R
import live.exrates.exrates.ref.Format
import org.json.JSONObject

// Converts the entered amount into USD and into the selected currency.
class AddAssetsTransactionWatcher18(private val targetAmountView: View, private val fragment: PortfolioFragment, private val assetId: String, private val currency_id: Int, private val nullable: String) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val amountStr = targetAmountView.findViewById<EditText>(R.id.input_amount).text.toString()
        if (amountStr != "") {
            val asset1Amount = amountStr.toDouble()
            val assetKey = assetId
            // arrayUsdRate must be non-null, or !! throws NullPointerException. The entry must
            // parse as a JSON object whose usd_rate string reads as a double.
            val usdRateStr = fragment.arrayUsdRate!![assetKey].toString()
            val usdRateKey = "usd_rate"
            val jsonObject1 = JSONObject(usdRateStr)
            val usdRate1 = jsonObject1.getString(usdRateKey).toDouble()
            // For example, an amount of 2 with an asset usd_rate of 3.0 gives 6.0 before it is
            // passed to DecimalRound with DECIMAL_PLACES.
            val val1 = usdRate1 * asset1Amount
            val def_price = fragment.DECIMAL_PLACES.toInt()
            val result1 = Format().DecimalRound(val1, def_price)
            targetAmountView.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(result1)

            // Currency id 1 gets the USD result copied unchanged, so no second rate is read.
            if (currency_id == 1) {
                targetAmountView.findViewById<EditText>(R.id.input_price_in_other_edit).setText(result1)
            } else {
                val currencyKey = currency_id.toString()
                val usdRateStr2 = fragment.arrayUsdRate!![currencyKey].toString()
                val usdRateKey2 = "usd_rate"
                val jsonObject2 = JSONObject(usdRateStr2)
                val usdRate2 = jsonObject2.getString(usdRateKey2).toDouble()
                // Converts through USD. With the numbers above and a currency usd_rate of 1.5, the
                // result is 3.0 / 1.5 * 2 = 4.0.
                val val2 = usdRate1 / usdRate2 * asset1Amount
                val def_price2 = fragment.DECIMAL_PLACES.toInt()
                val result2 = Format().DecimalRound(val2, def_price2)
                targetAmountView.findViewById<EditText>(R.id.input_price_in_other_edit).setText(result2)
            }
        } else {
            targetAmountView.findViewById<EditText>(R.id.input_price_in_usd_edit).setText(nullable);
            targetAmountView.findViewById<EditText>(R.id.input_price_in_other_edit).setText(nullable);
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
