/*
 * Enables or disables the login button depending on whether both the login and the password fields
 * hold text, and restyles it to match. afterTextChanged does all the work. It looks both fields up
 * in the view each time instead of reading the Editable it receives, so the outcome is the same
 * whichever field fired. The other two TextWatcher callbacks are empty.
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

class AuthLoginWatcherFirst(
    private val view : View,
    private val context : Context,
    private val libra : CoreLibra
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Example: login "anna" with an empty password goes to the else branch, and so does the
        // reverse. Only both non-empty enables the button; a lone space counts as text.
        if (view.findViewById<EditText>(R.id.inputLogin).text.toString() != "" && view.findViewById<EditText>(R.id.inputPassword).text.toString() != "" ) {
            // The tint is applied to the surrounding layout_bgButtonLogin, not to the button, and
            // its colour resource ids come from libra.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonLogin).backgroundTintList = ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnLogin).setTextColor(ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnLogin).isEnabled = true
        } else {
            view.findViewById<LinearLayout>(R.id.layout_bgButtonLogin).backgroundTintList = ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnLogin).setTextColor(ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnLogin).isEnabled = false
        }
            
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        
    }

}
