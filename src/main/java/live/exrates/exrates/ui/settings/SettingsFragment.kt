/*
 * Shows the app's settings screen and writes each change straight to the session store.
 * onCreateView reads one session row into the string fields, inflates the screen, wires the drawer
 * button and hands off to getView. getView appends one row per setting: switches, a seek bar, and
 * three flag or image rows that each open a list dialog. Every handler saves through
 * SESSION.dbUpdateSettings with a setting key, and only on success updates the row, closes the
 * dialog or restarts the app. The three dialogs share mList, mAdapter and mListView, and onDetach
 * closes SESSION after a last write.
 */
package live.exrates.exrates.ui.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.haipq.android.flagkit.FlagImageView

import live.exrates.exrates.LoadActivity
import live.exrates.exrates.MainActivity
import live.exrates.exrates.R
import digital.antera.libra.reference.Alert
import live.exrates.exrates.ref.LanguagesList
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem

import org.json.JSONArray
import org.json.JSONException

class SettingsFragment : Fragment() {
    /**
     * Shows toast messages for failed saves; each caller passes its own error code so the failing
     * row can be told apart.
     */
    private val alertError = Alert()

    /**
     * Opened in onCreateView and closed in onDetach; every listener in getView writes through it,
     * so those writes only work between those two calls.
     */
    private lateinit var SESSION: SessionDB
    /**
     * Settings copied from the session row as strings; each stays "" when the query returns no
     * row.
     */
    private var USER_ID = ""
    private var EMAIL = ""
    private var ACTIVE_ASSETS = ""
    private var AMOUNT_MAIN = ""
    private var LANG_APP = ""
    private var ASSETS_LIST = ""
    private var ASSET_MAIN = ""
    private var RESET_AMOUNT = ""
    private var DECIMAL_PLACES = ""
    private var UNION_CURRENCIES = ""
    private var UNION_SIC = ""
    private var DRAG_AND_DROP = ""
    private var FORM_ASSET = ""

    /**
     * Each is assigned just before show() in its click handler; the list item listeners call
     * cancel() on it, which works because an item can only be clicked after the dialog has been
     * created and shown.
     */
    lateinit var dialogMainCurrency : AlertDialog
    lateinit var dialogLanguage : AlertDialog
    lateinit var dialogFormAsset : AlertDialog

    /**
     * Reassigned every time a dialog opens, so item-click listeners, which read mList at click
     * time, index the list of the most recently opened dialog.
     */
    private lateinit var mList : ArrayList<AssetsItem>
    private lateinit var mAdapter : SettingsAdapter
    private lateinit var mListView : ListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container must be non-null here; its context is used for the store, for inflation and
        // for every later toast and dialog.
        SESSION = SessionDB(container!!.context)
        val sessionData = SESSION.getOneData()
        // Columns are read by position; if the query yields more than one row the last row's
        // values win, and with no rows the fields keep their empty defaults.
        while (sessionData.moveToNext()) {
            USER_ID = sessionData.getString(2)
            EMAIL = sessionData.getString(3)
            ACTIVE_ASSETS = sessionData.getString(4)
            // Thousands separators are stripped, so "1,234.50" becomes "1234.50".
            AMOUNT_MAIN = sessionData.getString(5).replace(",","")
            LANG_APP = sessionData.getString(6)
            ASSETS_LIST = sessionData.getString(7)
            ASSET_MAIN = sessionData.getString(8)
            RESET_AMOUNT = sessionData.getString(9)
            DECIMAL_PLACES = sessionData.getString(10)
            UNION_CURRENCIES = sessionData.getString(12)
            UNION_SIC = sessionData.getString(13)
            DRAG_AND_DROP = sessionData.getString(14)
            FORM_ASSET = sessionData.getString(16)
        }
        sessionData.close()

        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_settings, container,false)

         view.findViewById<ImageButton>(R.id.menu_drawer).setOnClickListener {
            // Assumes the host activity is MainActivity; the drawer opens from the end edge.
            val drawer : DrawerLayout = (activity as MainActivity).findViewById(R.id.drawer_layout)
            drawer.openDrawer(Gravity.END)
        }

        return getView(view, container)
    }

    /**
     * Each row is inflated from a shared row layout, filled with its texts and current value,
     * appended to setting_layout in the order below, and given a listener that saves the new value
     * under its own key.
     */
    private fun getView(view: View, container: ViewGroup?): View {
        val layoutSettingSwitch = LayoutInflater.from(container!!.context).inflate(R.layout.row_settings_switch, container,false)
        layoutSettingSwitch.findViewById<TextView>(R.id.name).text = getString(R.string.text_settings_reset_amount)
        layoutSettingSwitch.findViewById<TextView>(R.id.subname).text = getString(R.string.text_settings_reset_amount_sub)
        // "0" leaves the switch off; any other stored value, such as "1", turns it on. The other
        // switches below follow the same rule.
        layoutSettingSwitch.findViewById<Switch>(R.id.switch1).isChecked = RESET_AMOUNT != "0"
        view.findViewById<LinearLayout>(R.id.setting_layout).addView(layoutSettingSwitch)
        layoutSettingSwitch.findViewById<Switch>(R.id.switch1).setOnClickListener{
            // By the time the click listener runs the switch has already toggled, so isChecked is
            // the new state: checked saves "1", unchecked saves "0".
            val state : String = if (layoutSettingSwitch.findViewById<Switch>(R.id.switch1).isChecked) "1" else "0"
            val r = SESSION.dbUpdateSettings(state,"reset_amount")
            // A failed save only shows a toast; the code 500:1 identifies this row, and the other
            // rows use 500:2 to 500:5.
            if(!r) this.alertError.ToastError(container.context, "Technical error (CODE: 500:1 / Fragment: Settings)")
        }

        val layoutSettingSwitch2 = LayoutInflater.from(container.context).inflate(R.layout.row_settings_switch, container,false)
        layoutSettingSwitch2.findViewById<TextView>(R.id.name).text = getString(R.string.text_settings_drag_and_drop)
        layoutSettingSwitch2.findViewById<TextView>(R.id.subname).text = getString(R.string.text_settings_drag_and_drop_sub)
        layoutSettingSwitch2.findViewById<Switch>(R.id.switch1).isChecked = DRAG_AND_DROP != "0"
        view.findViewById<LinearLayout>(R.id.setting_layout).addView(layoutSettingSwitch2)
        layoutSettingSwitch2.findViewById<Switch>(R.id.switch1).setOnClickListener{
            val state : String = if (layoutSettingSwitch2.findViewById<Switch>(R.id.switch1).isChecked) "1" else "0"
            val r = SESSION.dbUpdateSettings(state,"drag")
            if(!r) this.alertError.ToastError(container.context, "Technical error (CODE: 500:5 / Fragment: Settings)")
        }

        val layoutMainCurrency = LayoutInflater.from(container.context).inflate(R.layout.row_settings_flag, container,false)
        layoutMainCurrency.findViewById<TextView>(R.id.name).text = getString(R.string.text_settings_main_currency)
        layoutMainCurrency.findViewById<TextView>(R.id.subname).text = getString(R.string.text_settings_main_currency_sub)

        // Only assets whose type_id is "1" are offered as the main currency; the same list backs
        // the dialog opened below.
        val assetsArray = getAssetsArray(ASSETS_LIST,"1")
        var flag = ""
        // Walks every asset and keeps the image_id of the one whose id equals ASSET_MAIN; if none
        // matches, flag stays "" and that is what the flag view receives.
        for (i in 0 until JSONArray(assetsArray).length()){
            if(ASSET_MAIN == assetsArray[i].id)
                flag = assetsArray[i].image_id
        }
        layoutMainCurrency.findViewById<FlagImageView>(R.id.imageFlag).countryCode = flag
        view.findViewById<LinearLayout>(R.id.setting_layout).addView(layoutMainCurrency)
        layoutMainCurrency.findViewById<FlagImageView>(R.id.imageFlag).setOnClickListener {
            val dialogBuilder = AlertDialog.Builder(container.context)
            // set the custom layout
            val customLayout: View = layoutInflater.inflate(R.layout.dialog_list_temp, null)
            customLayout.findViewById<TextView>(R.id.subtitle).text = getString(R.string.text_use_currencies)
            dialogBuilder.setTitle(R.string.text_settings_main_currency)

            mList = ArrayList()
            mList = assetsArray
            mListView = customLayout.findViewById(R.id.list1)
            // The third argument selects the adapter's mode for this list; the language and form
            // dialogs pass "languages" and "forms" instead.
            mAdapter = SettingsAdapter(requireActivity() as Activity, mList, "main_currency")
            mListView.adapter = mAdapter
            mAdapter.notifyDataSetChanged()

            mListView.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                val r = SESSION.dbUpdateSettings(mList[position].id,"asset_main")
                // On a successful save the flag is looked up again for the chosen id, so picking
                // an asset shows its image_id, and the dialog closes; on failure nothing changes
                // and the dialog stays open.
                if(r){
                    for (i in 0 until JSONArray(assetsArray).length()){
                        if(mList[position].id == assetsArray[i].id)
                            flag = assetsArray[i].image_id
                    }

                    layoutMainCurrency.findViewById<FlagImageView>(R.id.imageFlag).countryCode = flag
                    dialogMainCurrency.cancel()
                }
            }
            dialogBuilder.setView(customLayout)
            // Although it is the positive button, it only dismisses the dialog; its empty body
            // saves nothing.
            dialogBuilder.setPositiveButton(R.string.btn_cancel) { _, _ ->

            }
            dialogMainCurrency = dialogBuilder.create()
            dialogMainCurrency.show()
        }

        val layoutSettingsLanguage = LayoutInflater.from(container.context).inflate(R.layout.row_settings_flag, container,false)
        layoutSettingsLanguage.findViewById<TextView>(R.id.name).text = getString(R.string.text_settings_language)
        layoutSettingsLanguage.findViewById<TextView>(R.id.subname).text = getString(R.string.text_settings_language_sub)
        // The flag shown is the country code LanguagesList maps from the stored language.
        layoutSettingsLanguage.findViewById<FlagImageView>(R.id.imageFlag).countryCode = LanguagesList().getCountryCodeByLanguage(LANG_APP)
        view.findViewById<LinearLayout>(R.id.setting_layout).addView(layoutSettingsLanguage)
        layoutSettingsLanguage.findViewById<FlagImageView>(R.id.imageFlag).setOnClickListener {
            val dialogBuilder = AlertDialog.Builder(container.context)
            // set the custom layout
            val customLayout: View = layoutInflater.inflate(R.layout.dialog_list_temp, null)
            customLayout.findViewById<TextView>(R.id.subtitle).text = getString(R.string.text_use_languages)
            dialogBuilder.setTitle(R.string.text_settings_language)
            // Collects the device's configured locales as strings, in the system's preference
            // order, and hands them to LanguagesList to build the choices.
            val lang = Resources.getSystem().configuration.locales
            val languages: ArrayList<String> = ArrayList()
            for (i in 0 until lang.size()) {
                languages.add(lang[i].toString())
            }

            mList = ArrayList()
            mList = LanguagesList().getLanguagesArray(languages)
            mListView = customLayout.findViewById(R.id.list1)
            mAdapter = SettingsAdapter(requireActivity() as Activity, mList, "languages")
            mListView.adapter = mAdapter
            mAdapter.notifyDataSetChanged()

            mListView.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                val r = SESSION.dbUpdateSettings(mList[position].name,"languages")
                // After a language is saved, LoadActivity starts as a new task with the old task
                // cleared, so every screen is created again; the dialog is not cancelled because
                // the whole stack is replaced.
                if(r){
                    val i = Intent (requireActivity(),LoadActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(i)
                }
            }
            dialogBuilder.setView(customLayout)
            dialogBuilder.setPositiveButton(R.string.btn_cancel) { _, _ ->

            }
            dialogLanguage = dialogBuilder.create()
            dialogLanguage.show()
        }

        val layoutSettingSeekbar = LayoutInflater.from(container.context).inflate(R.layout.row_settings_seekbar_discrete, container,false)
        layoutSettingSeekbar.findViewById<TextView>(R.id.name).text = getString(R.string.text_settings_decimal_places)
        layoutSettingSeekbar.findViewById<TextView>(R.id.subname).text = getString(R.string.text_settings_decimal_places_sub)
        // The bar's progress is one less than the stored count, so "3" decimal places shows as
        // progress 2; a non-numeric value makes parseInt throw.
        layoutSettingSeekbar.findViewById<SeekBar>(R.id.seekBar2).progress = Integer.parseInt(DECIMAL_PLACES) - 1
        layoutSettingSeekbar.findViewById<SeekBar>(R.id.seekBar2).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                /* empty body */
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                /* empty body */
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Saves only when the user releases the thumb, adding the one back: progress 2 is
                // stored as "3". Moves reported to onProgressChanged are ignored.
                val r = SESSION.dbUpdateSettings((seekBar.progress + 1).toString(),"decimal_places")
                if(!r) this.apply{alertError.ToastError(container.context, "Technical error (CODE: 500:2 / Fragment: Settings)")}
            }
        })
        view.findViewById<LinearLayout>(R.id.setting_layout).addView(layoutSettingSeekbar)

        val layoutSettingSwitch3 = LayoutInflater.from(container.context).inflate(R.layout.row_settings_switch, container,false)
        layoutSettingSwitch3.findViewById<TextView>(R.id.name).text = getString(R.string.union_of_currencies_and_crypto)
        layoutSettingSwitch3.findViewById<TextView>(R.id.subname).text = getString(R.string.union_of_currencies_and_crypto_sub)
        layoutSettingSwitch3.findViewById<Switch>(R.id.switch1).isChecked = UNION_CURRENCIES != "0"
        view.findViewById<LinearLayout>(R.id.setting_layout).addView(layoutSettingSwitch3)
        layoutSettingSwitch3.findViewById<Switch>(R.id.switch1).setOnClickListener{
            val state : String = if (layoutSettingSwitch3.findViewById<Switch>(R.id.switch1).isChecked) "1" else "0"
            val r = SESSION.dbUpdateSettings(state,"union_currencies")
            if(!r) this.alertError.ToastError(container.context, "Technical error (CODE: 500:3 / Fragment: Settings)")
        }

        val layoutSettingSwitch4 = LayoutInflater.from(container.context).inflate(R.layout.row_settings_switch, container,false)
        layoutSettingSwitch4.findViewById<TextView>(R.id.name).text = getString(R.string.union_of_stocks_indices_and_сommodities)
        layoutSettingSwitch4.findViewById<TextView>(R.id.subname).text = getString(R.string.union_of_stocks_indices_and_сommodities_sub)
        layoutSettingSwitch4.findViewById<Switch>(R.id.switch1).isChecked = UNION_SIC != "0"
        view.findViewById<LinearLayout>(R.id.setting_layout).addView(layoutSettingSwitch4)
        layoutSettingSwitch4.findViewById<Switch>(R.id.switch1).setOnClickListener{
            val state : String = if (layoutSettingSwitch4.findViewById<Switch>(R.id.switch1).isChecked) "1" else "0"
            val r = SESSION.dbUpdateSettings(state,"union_sic")
            if(!r) this.alertError.ToastError(container.context, "Technical error (CODE: 500:4 / Fragment: Settings)")
        }

        val layoutSettingsImage1 = LayoutInflater.from(container.context).inflate(R.layout.row_settings_image, container,false)
        layoutSettingsImage1.findViewById<TextView>(R.id.name).text = getString(R.string.text_settings_view_asset)
        layoutSettingsImage1.findViewById<TextView>(R.id.subname).text = getString(R.string.text_settings_view_asset_sub)
        // Only "card" picks the grid icon; any other value, including "list" or "", shows the list
        // icon.
        if(FORM_ASSET == "card"){
            layoutSettingsImage1.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_grid_view)
        }else{
            layoutSettingsImage1.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_list_view)
        }

        view.findViewById<LinearLayout>(R.id.setting_layout).addView(layoutSettingsImage1)
        layoutSettingsImage1.findViewById<ImageView>(R.id.image).setOnClickListener {
            val dialogBuilder = AlertDialog.Builder(container.context)
            // set the custom layout
            val customLayout: View = layoutInflater.inflate(R.layout.dialog_list_temp, null)
            dialogBuilder.setTitle(R.string.text_settings_view_asset)

            mList = ArrayList()
            // The two fixed form choices come from getFormsArray rather than from the session.
            mList = getFormsArray()
            mListView = customLayout.findViewById(R.id.list1)
            mAdapter = SettingsAdapter(requireActivity() as Activity, mList, "forms")
            mListView.adapter = mAdapter
            mAdapter.notifyDataSetChanged()

            mListView.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                val r = SESSION.dbUpdateSettings(mList[position].name,"form_asset")
                // On success the row icon is swapped to the drawable carried in the chosen item's
                // sort_asset field, so choosing "card" shows ic_grid_view, and the dialog closes.
                if(r){
                    layoutSettingsImage1.findViewById<ImageView>(R.id.image).setImageResource(mList[position].sort_asset)
                    dialogFormAsset.cancel()
                }
            }
            dialogBuilder.setView(customLayout)
            dialogBuilder.setPositiveButton(R.string.btn_cancel) { _, _ ->

            }
            dialogFormAsset = dialogBuilder.create()
            dialogFormAsset.show()
        }

        return view
    }

    /**
     * Parses the JSON array of assets and keeps only objects whose type_id string equals asset_id;
     * with asset_id "1", an item with type_id "2" is skipped. Every listed key must be present
     * with the right type, or the JSONException reaches the caller and no list is returned.
     */
    @Throws(JSONException::class)
    private fun getAssetsArray(asset_list : String, asset_id : String): ArrayList<AssetsItem> {
        val jsonArray = JSONArray(asset_list)
        val assetsArray : ArrayList<AssetsItem> = ArrayList()

        for (i in 0 until jsonArray.length()){
            val item = jsonArray.getJSONObject(i)
            val idAsset = item.getString("id")
            val nameAsset = item.getString("name")
            val subnameAsset = item.getString("subname")
            val subnameRuAsset = item.getString("subname_ru")
            val typeIdAsset = item.getString("type_id")
            val imageIdAsset = item.getString("image_id")
            val usdRateAsset = item.getString("usd_rate")
            val countryCodeAsset = item.getString("country_code")
            // active_asset and sort are read as ints and all other fields as strings, so type_id
            // is compared to asset_id as text.
            val activeAssetAsset = item.getInt("active_asset")
            val sortAsset = item.getInt("sort")
            val statHour = item.getString("stat_hour")
            val statDay = item.getString("stat_day")
            val statWeek = item.getString("stat_week")
            val tickAsset = item.getString("tick")
            val updatedAsset = item.getString("updated")
            val sourceIdAsset = item.getString("source_id")

            if(typeIdAsset == asset_id){
                // The constructor order differs from the read order: source_id comes before an
                // empty string, then active_asset and sort, then the stats, tick and updated.
                assetsArray.add(AssetsItem(
                    idAsset,
                    nameAsset,
                    subnameAsset,
                    subnameRuAsset,
                    typeIdAsset,
                    imageIdAsset,
                    usdRateAsset,
                    countryCodeAsset,
                    sourceIdAsset,
                    "",
                    activeAssetAsset,
                    sortAsset,
                    statHour,
                    statDay,
                    statWeek,
                    tickAsset,
                    updatedAsset
                ))
            }
        }

        return assetsArray
    }

    /**
     * Builds the two fixed layout choices; each name ("list" or "card") is the value saved under
     * form_asset and must match the "card" check in getView.
     */
    private fun getFormsArray(): ArrayList<AssetsItem> {
        val assetsArray : ArrayList<AssetsItem> = ArrayList()

        // Here the int slots carry resources: the label's string resource sits where parsed assets
        // keep active_asset, and the icon drawable sits in the sort slot, which the item-click
        // listener applies to the row image.
        assetsArray.add(AssetsItem(
            "1",
            "list",
            "",
            "",
            "",
            "",
            "",
            "",
            "-1",
            "",
            R.string.text_settings_view_asset_list,
            R.drawable.ic_list_view,
            "",
            "",
            "",
            "",
            ""
        ))
        assetsArray.add(AssetsItem(
            "2",
            "card",
            "",
            "",
            "",
            "",
            "",
            "",
            "-1",
            "",
            R.string.text_settings_view_asset_card,
            R.drawable.ic_grid_view,
            "",
            "",
            "",
            "",
            ""
        ))

        return assetsArray
    }


    /**
     * Saves this screen's name under back_to_element before closing SESSION; the order matters
     * because the update needs the store still open.
     */
    override fun onDetach() {
        super.onDetach()
        SESSION.dbUpdateSettings("SettingsFragment","back_to_element")
        SESSION.close()
    }
}
