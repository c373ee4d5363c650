/*
 * Enables btnSavePassword only when the result of the CoreLibra call for the given password fields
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

class ProfilePasswordSaveWatcher(private val view: View, private val context: Context, private val libra: CoreLibra,
                                 private val requiredFieldsPasswordArray: ArrayList<EditText>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after each edit and passes the whole requiredFieldsPasswordArray on every call. The
     * outcome therefore does not depend on which field changed, only on the current state of all
     * of them.
     */
    override fun afterTextChanged(s: Editable) {
        if (!CoreLibra.`onInitProfile$requiredFieldsPasswordStringAdd`(requiredFieldsPasswordArray).contains("")){
            view.findViewById<LinearLayout>(R.id.layout_bgButtonSavePassword).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnSavePassword).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnSavePassword).isEnabled = true
        } else {
            // A single empty string anywhere in that result is enough to land here. Saving stays
            // disabled until a later edit rechecks.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonSavePassword).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnSavePassword).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnSavePassword).isEnabled = false
        }
    }

}
