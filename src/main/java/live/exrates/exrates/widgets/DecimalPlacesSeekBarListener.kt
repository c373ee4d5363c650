/*
 * Stores the decimal-places setting chosen on a SeekBar into RateWidgetConfig.
 */
package live.exrates.exrates.widgets

import android.widget.SeekBar

class DecimalPlacesSeekBarListener : SeekBar.OnSeekBarChangeListener {
    var config: RateWidgetConfig

    constructor(config: RateWidgetConfig) {
        this.config = config
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Progress is zero-based, so position 0 gives 1 place and position 3 gives 4. The value is
        // written only when the touch ends, not while dragging.
        config.DECIMAL_PLACES = seekBar.progress + 1
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }
}
