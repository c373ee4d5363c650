/*
 * Keeps a CoreLibra, the profile inputs, radio buttons, a view and a context, and passes them to
 * CoreLibra.handleProfileSave when clicked.
 */
package digital.antera.anteralibra

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RadioButton

/**
 * Forwards clicks to CoreLibra.handleProfileSave.
 */
class ProfileSaveClick(
    private val libra : CoreLibra,
    private val input1 : EditText,
    private val input2 : EditText,
    private val radio1 : RadioButton,
    private val radio2 : RadioButton,
    private val input3 : EditText,
    private val input4 : EditText,
    private val view : View,
    private val context : Context
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The handler receives the stored layout view and, as its last argument, the nullable view
        // that was clicked.
        CoreLibra.handleProfileSave(libra, input1, input2, radio1, radio2, input3, input4, this.view, context, view)
    }
}
