/*
 * Enables btnDone only while inputCode holds exactly six characters. Its background layout and
 * text then take CoreLibra's active colors. Otherwise they take the disabled colors and the button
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

class SignInCodeWatcher(private val view: View, private val context: Context, private val libra: CoreLibra) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * The check reads inputCode from the view, not s, so the outcome is the same whichever watched
     * field fired. Each call resets tint, text color and enabled state together.
     */
    override fun afterTextChanged(s: Editable) {
        //Кнопка доступна, только когда введены все 6 символов кода
        if (view.findViewById<EditText>(R.id.inputCode).text.toString().length == 6) {
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnDone).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnDone).isEnabled = true
        } else {
            // Both five and seven characters end up here. Any six characters, not only digits,
            // pass the length check above.
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone).backgroundTintList =
                    ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnDone).setTextColor(
                    ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnDone).isEnabled = false
        }
    }

}
