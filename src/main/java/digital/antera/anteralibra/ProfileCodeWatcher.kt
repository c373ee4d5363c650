/*
 * Enables btnConfirm only while inputCode holds exactly six characters. In that case the button's
 * background layout and its text get CoreLibra's active colors. Otherwise they get the disabled
 * colors and the button is turned off.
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

class ProfileCodeWatcher(private val view: View, private val context: Context, private val libra: CoreLibra) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * The check reads inputCode from the view, not s, so the result depends on that field
     * whichever watched field fired. Every call reapplies the whole state, so the button never
     * keeps a stale look.
     */
    override fun afterTextChanged(s: Editable) {
        //Кнопка доступна, только когда введены все 6 символов кода
        if (view.findViewById<EditText>(R.id.inputCode).text.toString().length == 6) {
            view.findViewById<LinearLayout>(R.id.layout_bgButtonConfirm).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnConfirm).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnConfirm).isEnabled = true
        } else {
            // Both five and seven characters land here. Length counts characters of any kind, so
            // any six characters pass the check above.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonConfirm).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnConfirm).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnConfirm).isEnabled = false
        }
    }

}
