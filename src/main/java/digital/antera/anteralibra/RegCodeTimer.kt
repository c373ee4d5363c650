/*
 * Counts down the time before another code can be requested. It shows the remaining seconds in
 * textTimerCode once a second, and when the countdown ends it swaps that text for the btnNewCode
 * button.
 */
package digital.antera.anteralibra

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView

class RegCodeTimer(
    private val view : View,
    private val context : Context,
    totalTime : Long
) : CountDownTimer(totalTime, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction and the +1 rounds up. So 4300 ms left shows 5, and
        // an exact 60000 would show 61.
        val curTime = (millisUntilFinished / 1000).toInt() + 1
        view.findViewById<TextView>(R.id.textTimerCode).text = String.format(context.getString(R.string.text_reg_timer_code), curTime)
    }
    override fun onFinish() {
        // GONE removes the timer text from the layout, so btnNewCode can take its place.
        view.findViewById<TextView>(R.id.textTimerCode).visibility = View.GONE
        view.findViewById<Button>(R.id.btnNewCode).visibility = View.VISIBLE
    }
}
