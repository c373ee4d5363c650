// Stand-in for CountryCodePicker (not served here): the app only passes it around as a type and calls none of its members.
package com.rilixtech.widget.countrycodepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class CountryCodePicker(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
