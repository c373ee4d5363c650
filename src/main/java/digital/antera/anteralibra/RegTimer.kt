/*
 * Counts down in one-second ticks, writing the remaining seconds into textTimerCode; when time
 * runs out it hides that text and shows btnNewCode.
 */
package digital.antera.anteralibra

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView

class RegTimer(private val view: View, private val context: Context, millisInFuture: Long) : CountDownTimer(millisInFuture,
        1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so the +1 rounds up instead: 4500 ms left gives 4 + 1 = 5.
        val seconds = (millisUntilFinished/1000).toInt()+1
        view.findViewById<TextView>(R.id.textTimerCode).text =
                String.format(context.getString(R.string.text_reg_timer_code), seconds)
    }

    override fun onFinish() {
        view.findViewById<TextView>(R.id.textTimerCode).visibility = View.GONE
        view.findViewById<Button>(R.id.btnNewCode).visibility = View.VISIBLE
    }
}
