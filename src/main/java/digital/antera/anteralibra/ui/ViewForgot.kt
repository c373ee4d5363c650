package digital.antera.anteralibra.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import digital.antera.anteralibra.CoreLibra
import digital.antera.anteralibra.R

/** The forgotten-password form (login, the code sent to it, a new password); afterwards the sign-in form is shown. */
class ViewForgot(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_forgot, this)
        CoreLibra().onInitForgot(this, context)
    }
}
