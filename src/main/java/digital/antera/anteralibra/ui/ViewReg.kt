package digital.antera.anteralibra.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import digital.antera.anteralibra.CoreLibra
import digital.antera.anteralibra.R

/** The registration form (e-mail or phone, the code sent to it, the account's fields); onAuth runs once a change of the signed-in user is stored. */
class ViewReg(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onAuth: () -> Unit = {}

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_reg, this)
        CoreLibra { onAuth() }.onInitReg(this, context)
    }
}
