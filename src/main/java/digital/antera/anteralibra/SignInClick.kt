/*
 * Binds the sign-in inputs, the JSON object, the flags and value, and the keyboard manager to a
 * click listener. Clicking it calls CoreLibra.handleSignIn.
 */
package digital.antera.anteralibra

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import org.json.JSONObject

/**
 * Forwards clicks to CoreLibra.handleSignIn, holding every argument that handler needs besides
 * the clicked view.
 */
class SignInClick(
    private val manager : InputMethodManager,
    private val text : EditText,
    private val json : JSONObject,
    private val libra : CoreLibra,
    private val view : View,
    private val context : Context,
    private val value : String,
    private val flag1 : Boolean,
    private val flag2: Boolean,
    private val input1 : EditText,
    private val input2 : EditText,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // flag1 and flag2 are passed positionally in that order. The stored view goes fifth, and
        // the clicked view, which may be null, goes last.
        CoreLibra.handleSignIn(
            manager,
            text,
            json,
            libra,
            this.view,
            context,
            value,
            flag1,
            flag2,
            input1,
            input2,
            view
        )
    }
}
