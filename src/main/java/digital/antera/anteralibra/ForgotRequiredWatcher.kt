/*
 * Gates btnDone3 on a list of required fields supplied by the caller. After each edit it passes
 * that list to CoreLibra.requiredFieldsStringAdd. If the result contains an empty string, it
 * applies the disabled colours and disables the button; otherwise it applies the enabled ones.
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
import java.util.ArrayList

/**
 * requiredFieldsArray is kept by reference, so fields the caller adds to it later are included in
 * later checks.
 */
class ForgotRequiredWatcher(
    private val view : View,
    private val context : Context,
    private val libra : CoreLibra,
    private val requiredFieldsArray : ArrayList<EditText>
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Unlike the other watchers, the disabled case comes first, because the test asks whether
        // any entry is "". With three fields where one returns "", the button stays disabled.
        if (CoreLibra.requiredFieldsStringAdd(requiredFieldsArray).contains("")) {
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone3).backgroundTintList = ContextCompat.getColorStateList(context, libra.bgButtonDisabledLogin)
            view.findViewById<Button>(R.id.btnDone3).setTextColor(ContextCompat.getColorStateList(context, libra.textColorButtonDisabledLogin))
            view.findViewById<Button>(R.id.btnDone3).isEnabled = false
        } else {
            // The enabled branch is reached only when no entry in the returned collection equals
            // "".
            view.findViewById<LinearLayout>(R.id.layout_bgButtonDone3).backgroundTintList = ContextCompat.getColorStateList(context, libra.bgButtonLogin)
            view.findViewById<Button>(R.id.btnDone3).setTextColor(ContextCompat.getColorStateList(context, libra.textColorButtonLogin))
            view.findViewById<Button>(R.id.btnDone3).isEnabled = true
        }

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        
    }

}
