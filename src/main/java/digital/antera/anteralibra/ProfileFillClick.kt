/*
 * Holds the profile-fill inputs, radio buttons and country picker until a click, then hands them
 * all to CoreLibra.handleProfileFill.
 */
package digital.antera.anteralibra

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

/**
 * Forwards clicks to CoreLibra.handleProfileFill, which takes no CoreLibra or Context.
 */
class ProfileFillClick(
    private val input1 : EditText,
    private val input2 : EditText,
    private val radio1 : RadioButton,
    private val radio2 : RadioButton,
    private val input3 : EditText,
    private val input4 : EditText,
    private val countryPicker : CountryCodePicker,
    private val view : View
) : View.OnClickListener {
    /**
     * Argument order matters: the stored view goes before the clicked view, and the clicked view,
     * which may be null, is passed last.
     */
    override fun onClick(view: View?) {
        CoreLibra.handleProfileFill(input1, input2, radio1, radio2, input3, input4, countryPicker, this.view, view)
    }
}
