/*
 * Captures the keyboard manager, a JSON object, an index and the phone-related inputs and picker,
 * so that a click can run CoreLibra.handleRegCode with the state that existed when the listener
 * was built.
 */
package digital.antera.anteralibra

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import org.json.JSONObject

/**
 * Forwards clicks to CoreLibra.handleRegCode with its captured arguments.
 */
class RegCodeClick(
    private val manager : InputMethodManager,
    private val text : EditText,
    private val json : JSONObject,
    private val view : View,
    private val libra : CoreLibra,
    private val index : Int,
    private val context : Context,
    private val input1 : EditText,
    private val countryPicker : CountryCodePicker,
    private val input2 : EditText
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // this.view is the stored view, not the clicked one. The clicked view, possibly null, is
        // appended last.
        CoreLibra.handleRegCode(manager, text, json, this.view, libra, index, context, input1, countryPicker, input2, view)
    }
}
