/*
 * Enables btnDone1 whenever inputPhone is not empty. Its background layout and text then take
 * CoreLibra's active colors. When the field is empty, they take the disabled colors and the button
 * is turned off.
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

class RegPhoneWatcher(private val view: View, private val context: Context, private val libra: CoreLibra) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * The check reads inputPhone from the view rather than s. Only the exact empty string fails
     * it, so one character of any kind enables the button. No length or digit check is made here.
     */
    override fun afterTextChanged(s: Editable) {
        //Кнопка доступна, когда телефон не пустой
        if (view.findViewById<EditText>(R.id.inputPhone).text.toString() != ""){
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone1).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnDone1).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnDone1).isEnabled = true
        } else {
            // Reached only when the field has been cleared completely. The button is turned off
            // again and returns to the disabled look.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone1).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnDone1).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnDone1).isEnabled = false
        }
    }

}
