package live.exrates.exrates.ui.portfolio

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import digital.antera.anteralibra.services.CRYPTO.AESEncryption
import java.util.Calendar
import kotlin.math.abs
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import org.json.JSONObject

class PortfolioFragment : Fragment() {

    private var ALERT = Alert();
    private var USER_ID: String = ""
    private var dateAndTime: Calendar = Calendar.getInstance()

    // DATE-TIME Dialog
    private fun pickDateTimeFirst(fragment: PortfolioFragment, is24HourView: Boolean, view: View, datePicker: DatePicker, year: Int, month: Int, day: Int) {
        val timeSetListener = TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hour: Int, minute: Int ->

            val pickedDateTime = Calendar.getInstance()
            pickedDateTime.set(year, month, day, hour, minute)

            fragment.dateAndTime.set(Calendar.YEAR, pickedDateTime.get(Calendar.YEAR))
            fragment.dateAndTime.set(Calendar.MONTH, pickedDateTime.get(Calendar.MONTH))
            fragment.dateAndTime.set(Calendar.DAY_OF_MONTH, pickedDateTime.get(Calendar.DAY_OF_MONTH))

            fragment.dateAndTime.set(Calendar.HOUR_OF_DAY, pickedDateTime.get(Calendar.HOUR_OF_DAY))
            fragment.dateAndTime.set(Calendar.MINUTE, pickedDateTime.get(Calendar.MINUTE))

            fragment.setDateTime(view)

        }

        TimePickerDialog(
            fragment.requireContext(),
            timeSetListener,
            fragment.dateAndTime.get(Calendar.HOUR_OF_DAY),
            fragment.dateAndTime.get(Calendar.MINUTE),
            is24HourView
        ).show()
    }

    private fun pickDateTimeSecond(fragment: PortfolioFragment, is24HourView: Boolean, view: View, datePicker: DatePicker, year: Int, month: Int, day: Int) {
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hour: Int, minute: Int ->
                val pickedDateTime = Calendar.getInstance()
                pickedDateTime.set(year, month, day, hour, minute)
                fragment.dateAndTime.set(Calendar.YEAR, pickedDateTime.get(Calendar.YEAR))
                fragment.dateAndTime.set(Calendar.MONTH, pickedDateTime.get(Calendar.MONTH))
                fragment.dateAndTime.set(
                    Calendar.DAY_OF_MONTH,
                    pickedDateTime.get(Calendar.DAY_OF_MONTH)
                )

                fragment.dateAndTime.set(
                    Calendar.HOUR_OF_DAY,
                    pickedDateTime.get(Calendar.HOUR_OF_DAY)
                )
                fragment.dateAndTime.set(Calendar.MINUTE, pickedDateTime.get(Calendar.MINUTE))

                fragment.setDateTime(view);
            }


        TimePickerDialog(
            fragment.requireContext(),
            timeSetListener,
            fragment.dateAndTime.get(Calendar.HOUR_OF_DAY),
            fragment.dateAndTime.get(Calendar.MINUTE),
            is24HourView
        ).show()

    }

    private fun pickDateTimeThird(fragment: PortfolioFragment, is24HourView: Boolean, view: View, datePicker: DatePicker, year: Int, month: Int, day: Int) {
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hour: Int, minute: Int ->
                val pickedDateTime = Calendar.getInstance()
                pickedDateTime.set(year, month, day, hour, minute)
                fragment.dateAndTime.set(Calendar.YEAR, pickedDateTime.get(Calendar.YEAR))
                fragment.dateAndTime.set(Calendar.MONTH, pickedDateTime.get(Calendar.MONTH))
                fragment.dateAndTime.set(
                    Calendar.DAY_OF_MONTH,
                    pickedDateTime.get(Calendar.DAY_OF_MONTH)
                )

                fragment.dateAndTime.set(
                    Calendar.HOUR_OF_DAY,
                    pickedDateTime.get(Calendar.HOUR_OF_DAY)
                )
                fragment.dateAndTime.set(Calendar.MINUTE, pickedDateTime.get(Calendar.MINUTE))

                fragment.setDateTime(view);
            }


        TimePickerDialog(
            fragment.requireContext(),
            timeSetListener,
            fragment.dateAndTime.get(Calendar.HOUR_OF_DAY),
            fragment.dateAndTime.get(Calendar.MINUTE),
            is24HourView
        ).show()

    }


    // ADD SIMPLE ASSET TRANSACTION DIALOG
    private fun onAddAssetsTransactionSubmit(
        sheetView: View,
        type_currency: Int,
        fragment: PortfolioFragment,
        portfolio_id: Int,
        view: View,
        container: ViewGroup,
        portfolio_name: String,
        currency_name: String,
        SheetDialog: AlertDialog,
        v: View
    ){

        // dialog view
        sheetView.findViewById<Button>(R.id.btn_add).isEnabled = false

        val inputAmount             = sheetView.findViewById<EditText>(R.id.input_amount).text.toString()
        val inputPriceInUSD         = sheetView.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString()
        val inputPriceInOUT: String = when(type_currency){
            1 -> sheetView.findViewById<EditText>(R.id.input_price_in_usd_edit).text.toString()
            else -> sheetView.findViewById<EditText>(R.id.input_price_in_other_edit).text.toString()
        }

        // checker
        if(inputAmount != "" && inputPriceInUSD != "" && inputPriceInOUT != ""){
            val price_usd    = clearFormatToDouble(inputPriceInUSD,0.0)
            val base_amount  = clearFormatToDouble(inputAmount,1.0)
            val price_other  = clearFormatToDouble(inputPriceInOUT,0.0)
            val final_price_usd   = price_usd   / abs(base_amount)
            val final_price_other = price_other / abs(base_amount)

            // params
            val params = JSONObject()
            params.put("action",                "add_portfolios_transaction")
            params.put("user_id",               USER_ID)
            params.put("portfolio_id",          portfolio_id)
            params.put("base_asset_id",         view.findViewById<TextView>(R.id.asset_id).text.toString())
            params.put("trans_dt",              sheetView.findViewById<EditText>(R.id.input_datetime_edit).text.toString())
            params.put("price_usd",             final_price_usd)
            params.put("price_user_currency",   final_price_other)
            params.put("base_amount",           inputAmount)
            params.put("comment",               sheetView.findViewById<EditText>(R.id.input_comment).text.toString())

            // request biulder
            val request = JSONObject()
            request.put("data",           AESEncryption.encrypt2(params.toString(), fragment.getSecretKeyApi(), "dzT9keDSD3bhS9D9p9L0lJ=="))

            request.put("platform",       1)

            // queue and request
            val queue = Volley.newRequestQueue(container.context)
            queue.add(
                JsonObjectRequest(
                    Request.Method.POST,
                    "https://api.example/dev.request.php", request,
                    Response.Listener { response          -> handleTransactionResponse(fragment, sheetView, container, view, portfolio_id, portfolio_name, type_currency, currency_name, SheetDialog, response); },
                    Response.ErrorListener                { ALERT.ToastError(container.context, "Technical error (CODE: 500:16 / Fragment: Portfolio)"); }))
        }
        else{
            // alert
            sheetView.findViewById<Button>(R.id.btn_add).isEnabled = true; // enable button
            ALERT.Snackbar(sheetView, getString(R.string.error_incorrect_data), "")
        }
    }

    private fun handleTransactionResponse(
        fragment: PortfolioFragment,
        sheetView: View,
        container: ViewGroup,
        view: View,
        portfolio_id: Int,
        portfolio_name: String,
        type_currency: Int,
        currency_name: String,
        SheetDialog: AlertDialog,
        response: JSONObject
    ){
        // response handler
        val response_data = JSONObject(
            AESEncryption.decrypt2(response.get("data").toString(), fragment.getSecretKeyApi(), "dzT9keDSD3bhS9D9p9L0lJ==").toString()
        )
        when(response_data.get("status").toString()){
            "OK" -> {
                // alert
                ALERT.Snackbar(sheetView, getString(R.string.text_done_added_transaction), "")
                Handler().postDelayed({ fragment.showAssetInside(view, container, portfolio_id, portfolio_name, type_currency, currency_name, false); SheetDialog.cancel(); }, 500)
            }
            else -> {
                ALERT.ToastError(container.context, "Technical error (CODE: 500:15 / Fragment: Portfolio)" + " [STATUS:"+response_data.get("status")+"]")
            }
        }
    }


    // ADD MANY TRANSACTION DIALOG
    private fun onAssetBuyValueChanged(
        id_sell: Int,
        viewChoice: View,
        fragment: PortfolioFragment,
        container: ViewGroup,
        portfolio_id: Int,
        type_currency: Int,
        v: View
    ){
        val id_buy = viewChoice.findViewById<TextView>(R.id.input_asset_buy_value).text.toString().toInt();
        when(id_buy!=id_sell){
            true -> {
                // this request open new dialog with selected data for section buy
                fragment.openChoiceTransAssets(viewChoice, container, id_sell, portfolio_id, type_currency, ("buy"));
            }
        }
    }

    private fun onAssetSellValueChanged(
        id_buy: Int,
        viewChoice: View,
        fragment: PortfolioFragment,
        container: ViewGroup,
        portfolio_id: Int,
        type_currency: Int,
        v: View
    ){
        val id_sell = viewChoice.findViewById<TextView>(R.id.input_asset_sell_value).text.toString().toInt();
        when(id_buy!=id_sell){
            true -> {
                // this request open new dialog with selected data for section sell
                fragment.openChoiceTransAssets(viewChoice, container, id_buy, portfolio_id, type_currency, ("sell"));
            }
        }
    }

    private fun handleTransactionResponseWithErrors(
        fragment: PortfolioFragment,
        sheetView: View,
        container: ViewGroup,
        view: View,
        portfolio_id: Int,
        portfolio_name: String,
        type_currency: Int,
        currency_name: String,
        SheetDialog: AlertDialog,
        response: JSONObject
    ){
        // response handler
        val response_data = JSONObject(
            AESEncryption.decrypt2(response.get("data").toString(), fragment.getSecretKeyApi(), "dzT9keDSD3bhS9D9p9L0lJ==").toString()
        )
        when{
            response_data.get("status").toString() == "OK" -> {
                // success
                ALERT.Snackbar(sheetView, getString(R.string.text_done_added_transaction), "")
                Handler().postDelayed({
                    fragment.showAssetInside(view, container, portfolio_id, portfolio_name, type_currency, currency_name, false);
                    SheetDialog.cancel();
                }, 500)
            }
            response_data.get("status").toString() == "ERROR" && (response_data.get("message").toString() == "insufficient funds 1" || response_data.get("message").toString() == "insufficient funds 2") -> {
                // errors
                ALERT.Snackbar(sheetView, getString(R.string.error_amount_assets), "")
            }
            else -> {
                ALERT.ToastError(container.context, "Technical error (CODE: 500:25 / Fragment: Portfolio)" + " [STATUS:"+response_data.get("message")+"]")
            }
        }
    }

    private fun handleTransactionResponseSimple(
        fragment: PortfolioFragment,
        sheetView: View,
        container: ViewGroup,
        view: View,
        portfolio_id: Int,
        portfolio_name: String,
        type_currency: Int,
        currency_name: String,
        SheetDialog: AlertDialog,
        response: JSONObject
    ){
        // response handler
        val response_data = JSONObject(
            AESEncryption.decrypt2(response.get("data").toString(), fragment.getSecretKeyApi(), "dzT9keDSD3bhS9D9p9L0lJ==").toString()
        )
        when(response_data.get("status").toString()){
            "OK" -> {
                // alert
                ALERT.Snackbar(sheetView, getString(R.string.text_done_added_transaction), "")
                Handler().postDelayed({ fragment.showAssetInside(view, container, portfolio_id, portfolio_name, type_currency, currency_name, false); SheetDialog.cancel(); }, 500)
            }
            else -> {
                ALERT.ToastError(container.context, "Technical error (CODE: 500:15:2 / Fragment: Portfolio)" + " [STATUS:"+response_data.get("status")+"]")
            }
        }
    }
}
