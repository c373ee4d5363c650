package live.exrates.exrates.service

import android.app.Activity
import live.exrates.exrates.R

object Animatoo {

    // The next screen slides in from the right while the current one leaves to the left.
    fun animateSlideLeft(activity: Activity) {
        activity.overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit)
    }
}
