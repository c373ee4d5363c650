package live.exrates.exrates.ui.assets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.get

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import live.exrates.exrates.R
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.home.HomeFragment

class AssetsAdapter(
    private var status_screen: String
):
    DragDropSwipeAdapter<AssetsItem,AssetsAdapter.ViewHolder>(ArrayList()) {

    private lateinit var SESSION: SessionDB
    private lateinit var conteiner: ViewGroup
    private lateinit var view: View
    private lateinit var USE_SCREEN: String
    private lateinit var DECIMAL_PLACES: String
    private lateinit var asset_id: String
    private lateinit var FORM_ASSET: String
    private lateinit var activity: Activity
    private var mCalculatorBehavior: BottomSheetBehavior<*>? = null
    private lateinit var calcView: View
    private lateinit var mListView: DragDropSwipeRecyclerView
    private lateinit var HOME_FRAGMENT: HomeFragment
    private lateinit var ASSETS_FRAGMENT: AssetsFragment

    //Start dragging
    override fun getViewToTouchToStartDraggingItem(item: AssetsItem, viewHolder: ViewHolder, position: Int): View {
        return viewHolder.drag
    }
    //Start dragging
    override fun onDragStarted(item: AssetsItem, viewHolder: ViewHolder) {
        super.onDragStarted(item, viewHolder)
    }
    //Finish dragging
    override fun onDragFinished(item: AssetsItem, viewHolder: ViewHolder) {
        onReloadSelectedCalculator(item, viewHolder, status_screen)
        super.onDragFinished(item, viewHolder)
    }

    //CALCULATE
    private fun onOpenCalculator(viewHolder: ViewHolder){

        //Timer for calculator OFF
        HOME_FRAGMENT.stopTimerForCalculator()

        if(status_screen == "SCREEN_DONE") {
            val layout_bottom_calc = calcView.findViewById<CoordinatorLayout>(R.id.layout_bottom_calc)
            layout_bottom_calc.visibility = View.VISIBLE
        }
        val nav_calculator = calcView.findViewById<View>(R.id.nav_calculator) as RelativeLayout
        mCalculatorBehavior = BottomSheetBehavior.from(nav_calculator)

        if(FORM_ASSET == "list") {
            if(viewHolder.position != 0) {
                // notify adapter
                notifyItemMoved(viewHolder.position, 0)
                mCalculatorBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {

                mCalculatorBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mListView[0].findViewById<TextView>(R.id.rate_calculator).text = ""
                nav_calculator.findViewById<Button>(R.id.calc_1).setOnClickListener { onNumberCalculator("1") }
                nav_calculator.findViewById<Button>(R.id.calc_2).setOnClickListener { onNumberCalculator("2") }
                nav_calculator.findViewById<Button>(R.id.calc_3).setOnClickListener { onNumberCalculator("3") }
                nav_calculator.findViewById<Button>(R.id.calc_4).setOnClickListener { onNumberCalculator("4") }
                nav_calculator.findViewById<Button>(R.id.calc_5).setOnClickListener { onNumberCalculator("5") }
                nav_calculator.findViewById<Button>(R.id.calc_6).setOnClickListener { onNumberCalculator("6") }
                nav_calculator.findViewById<Button>(R.id.calc_7).setOnClickListener { onNumberCalculator("7") }
                nav_calculator.findViewById<Button>(R.id.calc_8).setOnClickListener { onNumberCalculator("8") }
                nav_calculator.findViewById<Button>(R.id.calc_9).setOnClickListener { onNumberCalculator("9") }

                nav_calculator.findViewById<Button>(R.id.calc_0).setOnClickListener { onNumberCalculator("0") }
                nav_calculator.findViewById<Button>(R.id.calc_comma).setOnClickListener { onNumberCalculator(".") }
                nav_calculator.findViewById<ImageButton>(R.id.calc_backspace).setOnClickListener { onNumberCalculator("-1") }

                nav_calculator.findViewById<ImageButton>(R.id.calc_done).setOnClickListener {

                    HOME_FRAGMENT.startTimerForCalculator()
                    if(status_screen == "SCREEN_DONE") {
                        val layout_bottom_calc = calcView.findViewById<CoordinatorLayout>(R.id.layout_bottom_calc)
                        layout_bottom_calc.visibility = View.GONE
                    }
                    mCalculatorBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    val use_amount = mListView[0].findViewById<TextView>(R.id.rate_calculator).text.toString()
                    val country_code = mListView[0].findViewById<TextView>(R.id.country_code).text.toString()
                    CurrencySymbols().getSymbol(country_code, activity)
                    val str_qty = use_amount
                    var int_qty = ""
                    var dec_qty = ""
                    val int_before_dec = str_qty.indexOfAny(charArrayOf('.'), 0)

                    if (use_amount == "") {
                        mListView[0].findViewById<TextView>(R.id.rate_calculator).text = "1.00"
                    } else {
                        // Always show the amount with two decimals
                        if(int_before_dec > 0) {
                            int_qty = str_qty.split(".")[0]
                            dec_qty = str_qty.split(".")[1]
                            if (dec_qty.length > 2) {
                                dec_qty = dec_qty.substring(0, 2)
                            }
                            if (dec_qty.length < 2) {
                                for (i in 2 - dec_qty.length downTo 1) {
                                    dec_qty += "0"
                                }
                            }
                            dec_qty = dec_qty.substring(0, 2)
                        } else {
                            int_qty = use_amount
                            dec_qty = ""
                            for (i in 1..2) {
                                dec_qty += "0"
                            }
                        }
                        val use_amount_mod = "$int_qty.$dec_qty"
                        mListView[0].findViewById<TextView>(R.id.rate).text = use_amount_mod
                    }

                    val update_value = if (USE_SCREEN == "0") "amount_main" else "use_screen_amount_main"
                    val use_data = mListView[0].findViewById<TextView>(R.id.rate_calculator).text.toString()
                    val IS_UPDATE_SETTINGS = SESSION.dbUpdateSettings(use_data,update_value)
                    if(IS_UPDATE_SETTINGS) {

                        // Reload assets fragment
                        ASSETS_FRAGMENT.reloadView(
                            view,
                            conteiner,
                            asset_id,
                            null,
                            FORM_ASSET,
                            "",
                            status_screen,
                            calcView
                        )
                    }
                }
            }
        } else if(FORM_ASSET == "card") {
            var position = 0
            val layout_screen = calcView.findViewById<LinearLayout>(R.id.layout_asset_card_top_element) as View
            for (i in 0 until mListView.childCount){
                if(mListView[i].findViewById<TextView>(R.id.asset_id).text.toString() == layout_screen.findViewById<TextView>(R.id.asset_id).text.toString()) {
                    position = i
                }
            }

            mCalculatorBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            layout_screen.findViewById<TextView>(R.id.rate_calculator).text = ""
            nav_calculator.findViewById<Button>(R.id.calc_1).setOnClickListener { onNumberCalculator("1") }
            nav_calculator.findViewById<Button>(R.id.calc_2).setOnClickListener { onNumberCalculator("2") }
            nav_calculator.findViewById<Button>(R.id.calc_3).setOnClickListener { onNumberCalculator("3") }
            nav_calculator.findViewById<Button>(R.id.calc_4).setOnClickListener { onNumberCalculator("4") }
            nav_calculator.findViewById<Button>(R.id.calc_5).setOnClickListener { onNumberCalculator("5") }
            nav_calculator.findViewById<Button>(R.id.calc_6).setOnClickListener { onNumberCalculator("6") }
            nav_calculator.findViewById<Button>(R.id.calc_7).setOnClickListener { onNumberCalculator("7") }
            nav_calculator.findViewById<Button>(R.id.calc_8).setOnClickListener { onNumberCalculator("8") }
            nav_calculator.findViewById<Button>(R.id.calc_9).setOnClickListener { onNumberCalculator("9") }

            nav_calculator.findViewById<Button>(R.id.calc_0).setOnClickListener { onNumberCalculator("0") }
            nav_calculator.findViewById<Button>(R.id.calc_comma).setOnClickListener { onNumberCalculator(".") }
            nav_calculator.findViewById<ImageButton>(R.id.calc_backspace).setOnClickListener { onNumberCalculator("-1") }

            nav_calculator.findViewById<ImageButton>(R.id.calc_done).setOnClickListener { onDoneCalculator() }


        }
    }
    //CALCULATOR
    private fun onNumberCalculator(number: String){
        var use_calculator_asset: View
        if(mListView.childCount == 0){
            return
        } else {
            val position = 0
            use_calculator_asset = if (FORM_ASSET == "list") {
                mListView[position]
            } else {
                calcView.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)
            }
            val use_new_amount = use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text.toString()
            if(use_new_amount == "0" && number != "."){
                return
            }
            if(use_new_amount.indexOfAny(charArrayOf('.'), 0) > 0 && number == "."){
                return
            }
            if(use_new_amount == "" && number == "."){
                return
            }

            if( number == "-1") {
                if(use_new_amount == "") {
                    use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text = ""
                    return
                }
                val use_new_amount_mod = use_new_amount.dropLast(1)
                if(use_new_amount_mod == "") {
                    use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text = ""
                    return
                }
                use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text =
                    use_new_amount_mod

            } else {
                use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).append(number)
            }

            val amount_calculator =
                use_calculator_asset.findViewById<TextView>(R.id.rate_calculator).text.toString().toDouble()
            val rate_usd_baseline = use_calculator_asset.findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()

            // Use amount
            for (i in 1 until mListView.childCount){
                val rate_usd = mListView[i].findViewById<TextView>(R.id.usd_rate).text.toString().toDouble()
                val rate = rate_usd_baseline / rate_usd * amount_calculator
                val str_rate = if(rate < 0.001){
                    String.format("%." + DECIMAL_PLACES + "f", rate).replace(",", ".")
                } else {
                    Format().DecimalRound(rate, DECIMAL_PLACES.toInt())
                }
                mListView[i].findViewById<TextView>(R.id.rate).text = str_rate
            }
        }

    }
}
