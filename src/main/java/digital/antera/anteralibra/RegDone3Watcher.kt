/*
 * Enables btnDone3 only when the result of the CoreLibra call for the given required fields holds
 * no empty string. The button's layout and text then take CoreLibra's active colors; otherwise
 * they take the disabled colors and the button is turned off.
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

class RegDone3Watcher(private val view: View, private val context: Context, private val libra: CoreLibra,
                      private val requiredFieldsArray: ArrayList<EditText>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after each edit and passes all of requiredFieldsArray every time. The button's state
     * therefore follows the whole set of fields, not only the one just edited.
     */
    override fun afterTextChanged(s: Editable) {
        if (!CoreLibra.`onInitReg$requiredFieldsStringAdd`(requiredFieldsArray).contains("")){
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone3).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnDone3).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnDone3).isEnabled = true
        } else {
            // Any empty string in that result is enough to land here. The button stays off until a
            // later edit rechecks.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone3).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnDone3).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnDone3).isEnabled = false
        }
    }

}
