package digital.antera.anteralibra.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import digital.antera.anteralibra.CoreLibra
import digital.antera.anteralibra.R

/** The sign-in form (login and password, or a code sent to the login); onAuth runs once a change of the signed-in user is stored. */
class ViewAuth(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onAuth: () -> Unit = {}

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_auth, this)
        CoreLibra { onAuth() }.onInitAuth(this, context)
    }
}
