package digital.antera.anteralibra.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import digital.antera.anteralibra.CoreLibra
import digital.antera.anteralibra.R

/** The signed-in user's profile form (fields, login change by code, password); onAuth runs once a change of the signed-in user is stored. */
class ViewProfile(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onAuth: () -> Unit = {}

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_profile, this)
        CoreLibra { onAuth() }.onInitProfile(this, context)
    }
}
