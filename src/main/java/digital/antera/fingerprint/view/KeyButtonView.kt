/*
 * Compound button that inflates its own layout as children, then takes a value and an optional
 * hint from XML attributes. The value text is shown and its first character is kept in key. The
 * hint line is hidden when no hint is set. Attributes are not read when none are given or in edit
 * mode, so key stays null then.
 */
package digital.antera.fingerprint.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import digital.antera.fingerprint.R

class KeyButtonView : LinearLayout {

    var key: Char? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view__key_button, this)
        if (null == attrs || isInEditMode) return // Important for Preview
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.KeyButtonView, 0, 0)
        setValue(typedArray.getString(R.styleable.KeyButtonView_key_button_view__value))
        setHint(typedArray.getString(R.styleable.KeyButtonView_key_button_view__hint))
        // Recycled only after both attributes have been read.
        typedArray.recycle()
    }

    private fun setValue(value: String?) {
        findViewById<TextView>(R.id.view__key_button__tv_value).text = value
        key = value?.first()
    }

    private fun setHint(hint: String?) {
        val tvHint = findViewById<TextView>(R.id.view__key_button__tv_hint)
        if (null == hint) {
            tvHint.visibility = View.GONE
        } else {
            tvHint.text = hint
            tvHint.visibility = View.VISIBLE
        }

    }

}
