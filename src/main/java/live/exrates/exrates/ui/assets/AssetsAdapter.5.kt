package live.exrates.exrates.ui.assets

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.CurrencySymbols
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.home.HomeFragment

import org.json.JSONArray

/**
 * Adapter for the drag-and-swipe asset list. It also drives the calculator and "more" bottom
 * sheets and saves the ";"-separated favorite and active id lists through SessionDB.
 */
class AssetsAdapter : DragDropSwipeAdapter<AssetsItem, AssetsAdapter.ViewHolder>() {
    private lateinit var SESSION : SessionDB
    private lateinit var ASSETS_FRAGMENT : live.exrates.exrates.ui.assets.AssetsFragment

    private lateinit var activity: Activity
    private lateinit var ASSETS_LIST : String
    private lateinit var FAVORITE_ASSETS : String
    private lateinit var ACTIVE_ASSETS : String

    // BottomSheet
    private  var mCalculatorBehavior   : BottomSheetBehavior<*>? = null
    lateinit private var calcView : View

    private  var mMoreBehavior   : BottomSheetBehavior<*>? = null

    private lateinit var USER_ID : String
    private lateinit var EMAIL : String
    private lateinit var ASSET_MAIN : String // для перевода
    private lateinit var status_screen : String
    private lateinit var DECIMAL_PLACES : String // для округления курсов

    private lateinit var FORM_ASSET : String

    private lateinit var view: View
    private lateinit var conteiner : ViewGroup
    private lateinit var asset_id : String
    private lateinit var mListView: DragDropSwipeRecyclerView

    /**
     * Collapses the calculator and pads or cuts the entered amount to DECIMAL_PLACES digits. It
     * then shows the amount on the matching row, saves it as "amount_main" and reloads.
     */
    private fun onDoneCalculator(){
        mCalculatorBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        val layout = calcView.findViewById<LinearLayout>(R.id.layout_asset_card_top_element)

        // Only rows currently attached to the list are scanned, so positions are child indexes,
        // not adapter positions. If no row matches, 0 is used; if several match, the last one
        // wins.
        var id_position = 0
        for (pos in 0 until mListView.childCount) {
            if(mListView[pos].findViewById<TextView>(R.id.asset_id).text.toString() == layout.findViewById<TextView>(R.id.asset_id).text.toString()){
                id_position = pos
            }
        }

        val rateString = layout.findViewById<TextView>(R.id.rate_calculator).text.toString()
        val symbolCode = layout.findViewById<TextView>(R.id.country_code).text.toString()
        CurrencySymbols().getSymbol(symbolCode, activity)

        // This throws NumberFormatException unless DECIMAL_PLACES holds an integer.
        var decimalPlacesCount = DECIMAL_PLACES.toInt()
        // An empty amount means 1, padded to the configured precision. With DECIMAL_PLACES "2" the
        // field shows "1.00".
        if(rateString == ""){ // не ввели потому что 1
            var rateString = ""
            for (i in 1..decimalPlacesCount){
                rateString += "0"
            }
            rateString =  "1." + rateString
            layout.findViewById<TextView>(R.id.rate_calculator).text = rateString
        }else{ // ввели
            var number = rateString
            decimalPlacesCount = DECIMAL_PLACES.toInt()

            // A dot at index 0 does not count as a separator, so only input like "12.5" takes this
            // branch.
            if(rateString.indexOf('.') > 0){
                val intPart = number.split(".")[0]
                var intDesimal = number.split(".")[1]

                // The fraction is cut, not rounded, to DECIMAL_PLACES digits. With 2 places,
                // "3.14159" becomes "3.14" and "3.1" becomes "3.10".
                if(intDesimal.length > decimalPlacesCount)
                    intDesimal = intDesimal.substring(0, decimalPlacesCount)
                if(intDesimal.length < decimalPlacesCount){
                    val decDifferenc = decimalPlacesCount - intDesimal.length
                    for (i in 1..decDifferenc)
                        intDesimal = intDesimal + "0"
                    intDesimal = intDesimal.substring(0, decimalPlacesCount)
                }
                number = intPart + "." + intDesimal
                layout.findViewById<TextView>(R.id.rate_calculator).text = number
                mListView[id_position].findViewById<TextView>(R.id.rate).text = number
            }else{
                // A whole number gets a dot and zero digits, so "5" with 2 places becomes "5.00".
                var dec = number + "."
                for (i in 1..decimalPlacesCount)
                    dec += "0"
                layout.findViewById<TextView>(R.id.rate_calculator).text = dec
                mListView[id_position].findViewById<TextView>(R.id.rate).text = dec
            }
        }

        val db_rate = layout.findViewById<TextView>(R.id.rate_calculator).text.toString()
        // The view is reloaded only when the amount was saved.
        if(SESSION.dbUpdateSettings(db_rate,"amount_main")){
            ASSETS_FRAGMENT.reloadView(view,conteiner,asset_id, null,FORM_ASSET,"calculator", status_screen, calcView)
        }
    }


    /**
     * The listeners below are set anew on each open. setOnClickListener replaces the previous
     * listener, so each handler acts on the item passed last.
     */
    private fun onOpenMore(item: AssetsItem) {
        // This throws ClassCastException unless nav_more is a RelativeLayout.
        val mMoreBottomSheet = activity.findViewById<View>(R.id.nav_more) as RelativeLayout
        mMoreBehavior = BottomSheetBehavior.from(mMoreBottomSheet)
        mMoreBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The backdrop is dimmed while the sheet is open. Every path that collapses the sheet
        // resets it to transparent.
        activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlackout))

        mMoreBottomSheet.findViewById<RelativeLayout>(R.id.close_nav_more).setOnClickListener {
            mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)
        }

        // With asset_id 1 the first row is the source, so the title reads "source to item" unless
        // the item is that row.
        if(asset_id.toInt() == 1){ // если перевод
            if(mListView[0].findViewById<TextView>(R.id.name).text.toString() == item.name){
                mMoreBottomSheet.findViewById<TextView>(R.id.title_more).text = item.name
            }else{
                mMoreBottomSheet.findViewById<TextView>(R.id.title_more).text = mListView[0].findViewById<TextView>(R.id.name).text.toString() + " " + activity.getString(R.string.text_more_block_to) + " " + item.name
            }
        }else{
            mMoreBottomSheet.findViewById<TextView>(R.id.title_more).text = item.name
        }


        // Push without remove is shown when the item is ASSET_MAIN but not the first row. Neither
        // is shown for the main row with asset_id 0 or for the source row with asset_id 1. Other
        // rows get only push with asset_id 0, and both otherwise.
        if( ASSET_MAIN == item.id && mListView[0].findViewById<TextView>(R.id.asset_id).text.toString() != item.id){
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_push).visibility     = View.VISIBLE
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_remove).visibility   = View.GONE
        }else
        if((asset_id.toInt() == 0 && item.id == ASSET_MAIN) || (asset_id.toInt() == 1 && mListView[0].findViewById<TextView>(R.id.name).text.toString() == item.name)){
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_push).visibility     = View.GONE
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_remove).visibility   = View.GONE
        }else if(asset_id.toInt() == 0){
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_push).visibility     = View.VISIBLE
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_remove).visibility   = View.GONE
        }else{
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_push).visibility     = View.VISIBLE
            mMoreBottomSheet.findViewById<LinearLayout>(R.id.layout_remove).visibility   = View.VISIBLE
        }
        // Membership compares whole ids from the ";"-separated list, so "1" does not match inside
        // "12".
        if(item.id in FAVORITE_ASSETS.split(";")) {
            activity.findViewById<TextView>(R.id.favorite_value).text = "1"
            activity.findViewById<ImageButton>(R.id.add_favorite).setImageResource(R.drawable.ic_star_gold)
            activity.findViewById<TextView>(R.id.add_favorite_text).text = activity.getString(R.string.text_more_in_favorite)
        }else{
            activity.findViewById<TextView>(R.id.favorite_value).text = "0"
            activity.findViewById<ImageButton>(R.id.add_favorite).setImageResource(R.drawable.ic_star_null)
            activity.findViewById<TextView>(R.id.add_favorite_text).text = activity.getString(R.string.text_more_to_favorite)
        }


        //favorite
        mMoreBottomSheet.findViewById<ImageButton>(R.id.add_favorite).setOnClickListener {
            // The favorite_value view carries the toggle state, "1" or "0". It is set when the
            // sheet opens and flipped on each tap.
            val currentFavorite = activity.findViewById<TextView>(R.id.favorite_value).text.toString().toInt()
            if(currentFavorite == 0){//нет в фаворит
                activity.findViewById<TextView>(R.id.favorite_value).text = "1"

                activity.findViewById<ImageButton>(R.id.add_favorite).setImageResource(R.drawable.ic_star_gold)
                activity.findViewById<TextView>(R.id.add_favorite_text).text = activity.getString(R.string.text_more_in_favorite)


                // An empty list gets the bare id, so the stored string never starts with ";".
                if(FAVORITE_ASSETS == "") {
                    FAVORITE_ASSETS = item.id
                }else{
                    if(item.id !in FAVORITE_ASSETS.split(";")) {
                        FAVORITE_ASSETS = "$FAVORITE_ASSETS;${item.id}"
                    }
                }
                if (SESSION.dbUpdateSettings(FAVORITE_ASSETS, "favorite_assets")) {
                    if(asset_id.toInt() == 0)    ASSETS_FRAGMENT.reloadView(view,conteiner,"0",mListView,FORM_ASSET,"", status_screen, calcView)

                    // One entry after adding means this was the first favorite, and the user is
                    // sent to the home screen.
                    if(FAVORITE_ASSETS.split(";").size == 1) {
                        Alert().ToastError(activity, "FIRST TO FAVORITE")
                        val mainActivity: MainActivity = activity as MainActivity
                        mainActivity.loadNavigation(HomeFragment(), "HOME")
                    }
                }
            }else {
                //в фаворит
                activity.findViewById<TextView>(R.id.favorite_value).text = "0"

                activity.findViewById<ImageButton>(R.id.add_favorite).setImageResource(R.drawable.ic_star_null)
                activity.findViewById<TextView>(R.id.add_favorite_text).text = activity.getString(R.string.text_more_to_favorite)

                if(FAVORITE_ASSETS != "" && item.id in FAVORITE_ASSETS.split(";")) {
                    // удаляем из избранного
                    var newFav = ""
                    // The counter adds ";" only between kept ids. Removing "7" from "3;7;9" gives
                    // "3;9", and removing the only id gives "".
                    var favCountPos = 0
                    FAVORITE_ASSETS.split(";").forEach { fav ->
                        if (fav != item.id) {
                            if (favCountPos != 0) newFav += ";"
                            newFav += fav
                            favCountPos++
                        }
                    }
                    FAVORITE_ASSETS = newFav
                }
                if (SESSION.dbUpdateSettings(FAVORITE_ASSETS, "favorite_assets")) {
                    mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)

                    if (asset_id.toInt() == 0) ASSETS_FRAGMENT.reloadView(
                        view,
                        conteiner,
                        "0",
                        mListView,
                        FORM_ASSET,
                        "",
                        status_screen,
                        calcView
                    )

                    // Removing the last favorite leaves an empty string and returns to the home
                    // screen.
                    if(FAVORITE_ASSETS == "") {
                        Alert().ToastError(activity, "EMPTY FAVORITE")
                        val mainActivity: MainActivity = activity as MainActivity
                        mainActivity.loadNavigation(HomeFragment(), "HOME")
                    }

                }

            }
        }

        mMoreBottomSheet.findViewById<ImageButton>(R.id.add_push).setOnClickListener {
            // проверяем обмен "из" id "в" id
            var RATE_USD_IN = "0"
            var DIVIDER_USD_ID = "0"
            if(asset_id.toInt() == 1){ // если это перевод
                if(item.type_id.toInt() == 1){ // в фиат для перевода
                    // ASSETS_LIST must parse as a JSON array of objects with "id" and "usd_rate",
                    // or JSONException is thrown. When ids repeat, the last entry wins.
                    val jArray = JSONArray(ASSETS_LIST)
                    (0 until jArray.length()).forEach { index ->
                        val id =  jArray.getJSONObject(index).getString("id")
                        val usd_rate =  jArray.getJSONObject(index).getString("usd_rate")
                        if(mListView[0].findViewById<TextView>(R.id.asset_id).text.toString() == id) { // который в переводе
                            DIVIDER_USD_ID = usd_rate
                        }
                    }
                    // This is the price of the source asset in units of the item. A source
                    // usd_rate of 1.0 and an item usd_rate of 0.5 give 2.0, rounded to
                    // DECIMAL_PLACES. If no matching id is found in ASSETS_LIST, the divider stays
                    // "0" and the result is 0.
                    var CALC_RATE_TIMES = DIVIDER_USD_ID.toDouble()/item.usd_rate.toDouble()


                    RATE_USD_IN = Format().DecimalRound(CALC_RATE_TIMES, DECIMAL_PLACES.toInt())
                }else{ // в крипту ничего не делим
                    RATE_USD_IN = item.usd_rate
                }
            }else{
                // With asset_id 0, an item of type_id 1 is priced against ASSET_MAIN instead of
                // the first row.
                if(asset_id.toInt() == 0 && item.type_id.toInt() == 1){ // если это скрытый перевод выгода только из крипты
                    val jArray = JSONArray(ASSETS_LIST)
                    (0 until jArray.length()).forEach { index ->
                        val id =  jArray.getJSONObject(index).getString("id")
                        val usd_rate =  jArray.getJSONObject(index).getString("usd_rate")
                        if(ASSET_MAIN == id) { // который основной для скрытого перевода
                            DIVIDER_USD_ID = usd_rate
                        }
                    }
                    var CALC_RATE_TIMES = DIVIDER_USD_ID.toDouble()/item.usd_rate.toDouble()


                    RATE_USD_IN = Format().DecimalRound(CALC_RATE_TIMES, DECIMAL_PLACES.toInt())
                }else{
                    RATE_USD_IN = item.usd_rate
                }
            }

            // только из крипты при простом скрытом переводе, иначе ! уведомление только из View
            var ASSET_ID_IN = if(asset_id.toInt() == 0 && item.type_id.toInt() == 1) ASSET_MAIN
                else mListView[0].findViewById<TextView>(R.id.asset_id).text.toString()
            // "-1" is sent as the sender when USER_ID is empty.
            var from_name = "-1"
            if(USER_ID != "") from_name = USER_ID

            ASSETS_FRAGMENT.onNotification(activity, conteiner, view, ASSET_ID_IN, item.id,
                EMAIL, mMoreBottomSheet.findViewById<TextView>(R.id.title_more).text.toString(), RATE_USD_IN,
                from_name)

            mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)
        }


        mMoreBottomSheet.findViewById<ImageButton>(R.id.remove_asset).setOnClickListener {
            // удаляем из активных
            // по id находим и удаляем
            var newActiveAsset = ""
            // This is the same rebuild as for favorites. The setting is written and the view
            // reloaded even when the id was not in the list.
            var activeAssetPos = 0
            if(ACTIVE_ASSETS != "" && item.id in ACTIVE_ASSETS.split(";")){
                ACTIVE_ASSETS.split(";").forEach { asactive ->
                    if(asactive != item.id) {
                        if (activeAssetPos != 0) newActiveAsset += ";"
                        newActiveAsset += asactive
                        activeAssetPos++
                    }
                }
                ACTIVE_ASSETS = newActiveAsset
            }
            if(SESSION.dbUpdateSettings(ACTIVE_ASSETS,"active_asset")){
                mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)

                ASSETS_FRAGMENT.reloadView(view,conteiner,asset_id, null,FORM_ASSET,"calculator", status_screen, calcView)
            }
        }
        mMoreBottomSheet.findViewById<ImageButton>(R.id.show_chart).setOnClickListener {
            Alert().Toast(activity,"SHOW CHART TEST")
            mMoreBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.findViewById<CoordinatorLayout>(R.id.layout_nav_more).setBackgroundColor(Color.TRANSPARENT)
        }

    }

}
