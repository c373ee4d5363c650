/*
 * Enables btnSave only when the result of the CoreLibra call for the given required fields
 * contains no empty string. The button's layout and text then get CoreLibra's active colors;
 * otherwise they get the disabled colors and the button is turned off.
 */
package digital.antera.anteralibra

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

class ProfileSaveWatcher(private val view: View, private val context: Context, private val libra: CoreLibra,
                         private val requiredFieldsArray: ArrayList<EditText>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after each edit and passes the whole requiredFieldsArray on every call. The outcome
     * therefore reflects all fields at once, not only the one being typed in.
     */
    override fun afterTextChanged(s: Editable) {
        if (!CoreLibra.`onInitProfile$requiredFieldsStringAdd$47`(requiredFieldsArray).contains("")){
            view.findViewById<LinearLayout>(R.id.layout_bgButtonSave).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnSave).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnSave).isEnabled = true
        } else {
            // One empty string anywhere in that result is enough to land here. The button stays
            // disabled until a later edit rechecks.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonSave).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnSave).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnSave).isEnabled = false
        }
    }

}
