package live.exrates.exrates.ui.assets

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.haipq.android.flagkit.FlagImageView
import live.exrates.exrates.R

class AssetsAdapter(private val activity: Activity, itemList: MutableList<AssetsItem>, private val mAsset: AssetsPresenter, private val mExchange: ExchangePresenter, private val FORM_ASSET: String, private val asset_id: String) : DragDropSwipeAdapter<AssetsItem, AssetsAdapter.ViewHolder>(itemList) {

    private fun getDataChart(data: String, dataMainAsset: String, num: Int): LineData? {
        val values = ArrayList<Entry>()

        // A bare "1" or ["1"] means this asset has no history of its own, so the chart plots the
        // reciprocal of the main asset's series, e.g. main ["2","4"] gives 0.5 and 0.25.
        if (data == "1" || data.removeSurrounding("[", "]") == "\"1\"") {
            // no own history: use the inverse of the main asset's history
            if (dataMainAsset != "") {
                // Strips the brackets, spaces and quotes, then splits on commas; every item must
                // parse as a float or toFloat throws.
                val separatedList: List<String> = dataMainAsset.removeSurrounding("[", "]")
                    .replace(" ", "")
                    .replace("\"", "")
                    .split(",")
                for ((i, item) in separatedList.withIndex()) {
                    values.add(Entry((i).toFloat(), (1 / item.toFloat()).toFloat()))
                }
            }
        } else {
            // With both histories present, each point is this asset's value divided by the main
            // asset's value at the same index, e.g. data ["10","20"] over main ["2","4"] gives 5
            // and 5.
            if (dataMainAsset != "" && dataMainAsset.removeSurrounding("[", "]") != "\"1\"") {
                val separatedList: List<String> = data.removeSurrounding("[", "]")
                    .replace(" ", "")
                    .replace("\"", "")
                    .split(",")
                val separatedMainAssetList: List<String> = dataMainAsset.removeSurrounding("[", "]")
                    .replace(" ", "")
                    .replace("\"", "")
                    .split(",")
                for ((i, item) in separatedList.withIndex()) {
                    var rate: Float
                    // When the two histories differ in length, every point is plotted as 1,
                    // because the index is always inside the longer list; only equal lengths give
                    // real ratios.
                    if (separatedMainAssetList.size == separatedList.size) {
                        rate = (item.toFloat() / separatedMainAssetList[i].toFloat())
                    } else if (separatedMainAssetList.size > separatedList.size && separatedMainAssetList.size > i || separatedMainAssetList.size < separatedList.size && separatedList.size > i) {
                        rate = 1f
                    } else {
                        rate = (item.toFloat() / separatedMainAssetList[i].toFloat())
                    }
                    values.add(Entry((i).toFloat(), rate.toFloat()))
                }
            } else {
                // Reached when the main history is empty or is itself the "1" marker, so the raw
                // values are plotted unscaled.
                val separatedList: List<String> = data.removeSurrounding("[", "]")
                    .replace(" ", "")
                    .replace("\"", "")
                    .split(",")
                for ((i, item) in separatedList.withIndex()) {
                    values.add(Entry((i).toFloat(), item.toFloat()))
                }
            }
        }

        val dataSet = LineDataSet(values, "DataSet 1")

        dataSet.lineWidth = 1f
        dataSet.setColor(ContextCompat.getColor(activity, R.color.colorBlueout))
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        // Only the card form fills the area under the line with the gradient.
        if (FORM_ASSET == "card") {
            dataSet.setDrawFilled(true)
            dataSet.fillDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_chart_gradient_blue)
        }

        return LineData(dataSet)
    }

    private fun setupChart(chart: LineChart, data: LineData, color: Int) {

        // no description text
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(false)
        // enable scaling and dragging
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.setPinchZoom(false)

        // set an alternative background color
        chart.setBackgroundColor(color)
        // Keeps 10 pixels at each side and none at the top or bottom.
        chart.setViewPortOffsets(10f, 0f, 10f, 0f)

        // add data
        chart.data = data

        // hide the legend
        val l: Legend = chart.legend
        l.isEnabled = false

        val leftAxis: YAxis = chart.axisLeft
        leftAxis.isEnabled = false
        // The axis is hidden, but these values still add 40 percent of the range above and below
        // the data.
        leftAxis.spaceTop = 40f
        leftAxis.spaceBottom = 40f

        val rightAxis: YAxis = chart.axisRight
        rightAxis.isEnabled = false

        chart.xAxis.isEnabled = false
        chart.animateX(0)
    }

    /**
     * Every id must exist in the row layout, since a missing view cannot be assigned to these
     * non-null fields and construction throws.
     */
    class ViewHolder(itemView: View) : DragDropSwipeAdapter.ViewHolder(itemView) {
        var imageFlag: FlagImageView = itemView.findViewById<FlagImageView>(R.id.imageFlag)
        var imageUrl: ImageView = itemView.findViewById<ImageView>(R.id.imageUrl)
        var name: TextView = itemView.findViewById<TextView>(R.id.name)
        var subname: TextView = itemView.findViewById<TextView>(R.id.subname)
        var asset_id: TextView = itemView.findViewById<TextView>(R.id.asset_id)
        var currency_rate: TextView = itemView.findViewById<TextView>(R.id.currency_rate)
        var rate: TextView = itemView.findViewById<TextView>(R.id.rate)
        var currency_rate_calculator: TextView = itemView.findViewById<TextView>(R.id.currency_rate_calculator)
        var rate_calculator: TextView = itemView.findViewById<TextView>(R.id.rate_calculator)
        var subrate: TextView = itemView.findViewById<TextView>(R.id.subrate)
        var country_code: TextView = itemView.findViewById<TextView>(R.id.country_code)
        var usd_rate: TextView = itemView.findViewById<TextView>(R.id.usd_rate)
        var type_id: TextView = itemView.findViewById<TextView>(R.id.type_id)
        var more: ImageButton = itemView.findViewById<ImageButton>(R.id.more_assets)
        var calculator: ImageButton = itemView.findViewById<ImageButton>(R.id.calculator)
        var stat_hour: TextView = itemView.findViewById<TextView>(R.id.number_stat_hour)
        var stat_day: TextView = itemView.findViewById<TextView>(R.id.number_stat_day)
        var stat_week: TextView = itemView.findViewById<TextView>(R.id.number_stat_week)
        var chart: LineChart = itemView.findViewById<LineChart>(R.id.chart1)
        var drag: ImageView = itemView.findViewById<ImageView>(R.id.drag)
        var source: TextView = itemView.findViewById<TextView>(R.id.source)
        var date_updated: TextView = itemView.findViewById<TextView>(R.id.date_updated)

        var layout_asset_card: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.layout_asset_card)
        var rl_row_assets: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_row_assets)
        var layout_rate: LinearLayout = itemView.findViewById<LinearLayout>(R.id.layout_rate)
        var right_layout_main: LinearLayout = itemView.findViewById<LinearLayout>(R.id.right_layout_main)
        var right_layout_calculator: LinearLayout = itemView.findViewById<LinearLayout>(R.id.right_layout_calculator)
        var screen_check: TextView = itemView.findViewById<TextView>(R.id.screen_check)
    }

    /**
     * A comma is read as the decimal separator and spaces, including non-breaking ones, are
     * dropped, e.g. "1 234,5" becomes 1234.5. An empty result returns _default, and any other
     * non-numeric text throws.
     */
    private fun clearFormatToDouble(s: String, _default: Double): Double {
        val str = s.replace(" ", "")
            .replace(",", ".")
            .replace("\u00A0", "")
        var res: Double = _default
        if (str.length > 0) {
            res = str.toDouble()
        }
        return res
    }
}
