/*
 * Enables the done button of the code step only while the code field holds exactly six characters,
 * and switches between the enabled and disabled colour pairs held on libra. The field is read from
 * the view on each edit. The two other callbacks are empty.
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

class ForgotCodeWatcher(
    private val view : View,
    private val context : Context,
    private val libra : CoreLibra
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // The check is an exact length. "12345" and "1234567" both disable the button, and the
        // content is not checked, so "ab cd!" also enables it.
        if (view.findViewById<EditText>(R.id.inputCode).text.toString().length == 6 ) {
            // The tint is set on layout_bgButtonDone2 and the text colour on btnDone2. Both use
            // the same libra colour ids as the login screen.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone2).backgroundTintList = ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnDone2).setTextColor(ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnDone2).isEnabled = true
        } else {
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone2).backgroundTintList = ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnDone2).setTextColor(ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnDone2).isEnabled = false
        }
            
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        
    }

}
