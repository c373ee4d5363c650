/*
 * Holds every input the registration step needs, together with the picker, the keyboard manager,
 * libra, a context and the string value. Clicking it calls CoreLibra.handleRegistration.
 */
package digital.antera.anteralibra

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

/**
 * Forwards clicks to CoreLibra.handleRegistration, keeping the eight inputs, picker and value.
 */
class RegistrationClick(
    private val manager : InputMethodManager,
    private val input1 : EditText,
    private val input2 : EditText,
    private val input3 : EditText,
    private val input4 : EditText,
    private val libra : CoreLibra,
    private val input5 : EditText,
    private val context : Context,
    private val input6 : EditText,
    private val view : View,
    private val input7 : EditText,
    private val input8 : EditText,
    private val countryPicker : CountryCodePicker,
    private val value : String
) : View.OnClickListener {
    /**
     * The inputs are passed in the exact order the handler declares, with libra, context and
     * this.view placed between them, so reordering the fields here would pass inputs to the wrong
     * parameters.
     */
    override fun onClick(view: View?) {
        // The last argument is the clicked view, which may be null. this.view is the view captured
        // at construction.
        CoreLibra.handleRegistration(
            manager,
            input1,
            input2,
            input3,
            input4,
            libra,
            input5,
            context,
            input6,
            this.view,
            input7,
            input8,
            countryPicker,
            value,
            view
        )
    }
}
