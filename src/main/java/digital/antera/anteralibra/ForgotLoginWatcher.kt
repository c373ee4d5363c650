/*
 * Enables btnDone1 as soon as the login field holds any text and disables it when the field is
 * cleared. It uses the same enabled and disabled colour ids from libra as the other watchers. Only
 * afterTextChanged has a body.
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

class ForgotLoginWatcher(
    private val view : View,
    private val context : Context,
    private val libra : CoreLibra
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Only emptiness is tested. A single space enables the button; deleting the last character
        // disables it again on the same callback.
        if (view.findViewById<EditText>(R.id.inputLogin).text.toString() != "" ) {
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone1).backgroundTintList = ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnDone1).setTextColor(ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnDone1).isEnabled = true
        } else {
            // In the disabled state, the tint, the text colour and isEnabled all revert together.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone1).backgroundTintList = ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnDone1).setTextColor(ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnDone1).isEnabled = false
        }
            
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        
    }

}
