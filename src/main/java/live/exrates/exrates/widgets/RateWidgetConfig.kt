/*
 * Configures one rate widget. onCreate reads language, the stored asset list and decimal places
 * from SessionDB, parses every asset type, resolves the widget id and wires the asset list, the
 * search, the settings rows and the Done button. Picking an asset opens openMainDialog, which
 * appends the asset and its chosen quote to the parallel lists assets and mains. showPreview
 * redraws from those lists after every change. save writes them under the widget id, asks
 * RateWidget to redraw and returns the id.
 */
package live.exrates.exrates.widgets

import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged

import java.text.DateFormat
import java.util.Date

import live.exrates.exrates.R
import live.exrates.exrates.databinding.DialogListWidgetBinding
import live.exrates.exrates.databinding.RowSettingsBgcolorWidgetBinding
import live.exrates.exrates.databinding.RowSettingsSeekbarDiscreteWidgetBinding
import live.exrates.exrates.databinding.WidgetRateConfigBinding
import live.exrates.exrates.databinding.WidgetRateRow1Binding
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ref.Format
import live.exrates.exrates.service.SessionDB
import live.exrates.exrates.ui.assets.AssetsItem
import live.exrates.exrates.ui.settings.SettingsAdapter

import org.json.JSONArray

/**
 * Configure activity of RateWidget: the user picks 1–3 assets, a quote asset for each (a currency,
 * from a dialog with search), the decimal places, the colour and the transparency. They are saved
 * under the widget's id in WIDGET_PREFERENCES, the widget is updated and RESULT_OK carries the id.
 * Started by the widget host (EXTRA_APPWIDGET_ID) or from the widgets list (extra "bundle").
 * RateWidget creates instances without a Context only to read the key names below.
 */
class RateWidgetConfig : AppCompatActivity() {
    /**
     * Each key prefix is followed by the widget id; for example, WIDGET_STRING_ARRAY with id 42
     * gives "widget_assets_42". WidgetsFragment reads the same keys.
     */
    val WIDGET_PREFERENCES = "live.exrates.exrates.widgets.RateWidget"
    val WIDGET_STRING_ARRAY = "widget_assets_"
    val WIDGET_STRING_ARRAY_MAIN = "widget_main_assets_"
    val WIDGET_DECIMAL_PLACES = "widget_decimal_places_"
    val WIDGET_TRANSPARENCY = "widget_transparency_"
    val WIDGET_COLOR = "widget_color_"

    /**
     * Filled in onCreate from SessionDB. LANG_APP picks the subname in searchText, and
     * DECIMAL_PLACES stays 4 if no session row exists.
     */
    var LANG_APP = ""
    /**
     * Holds the whole stored asset list JSON; openMainDialog filters type "1" out of it on each
     * open.
     */
    var ASSETS_LIST_ONLY_CURRENCY = ""
    var DECIMAL_PLACES = 4

    // The quote-currency dialog's lists, adapter and ListView (AssetFilterWatcher swaps them)
    var mMainList: ArrayList<AssetsItem>? = null
    var sMainList: ArrayList<AssetsItem>? = null
    var mMainListView: ListView? = null
    var mMainAdapter: SettingsAdapter? = null

    private lateinit var binding: WidgetRateConfigBinding
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    // Parallel lists: the picked assets and their quote assets
    private val assets = ArrayList<AssetsItem>()
    private val mains = ArrayList<AssetsItem>()
    /**
     * Transparency is kept in tenths, 0..10, and the seek bar shows ten times that as a percent.
     * color 0 is white and any other value is black.
     */
    private var transparency = 10
    private var color = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host that gets back no RESULT_OK drops the widget.
        setResult(RESULT_CANCELED)
        binding = WidgetRateConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays "[]" when no session row exists, so the lists come out empty instead of failing to
        // parse.
        var assetsList = "[]"
        val data = SessionDB(this).getOneData()
        if (data.moveToFirst()) {
            LANG_APP = data.getString(6)
            assetsList = data.getString(7)
            // Column 10 holds the decimal places as text, and toInt throws on a non-numeric value.
            DECIMAL_PLACES = data.getString(10).toInt()
        }
        data.close()
        ASSETS_LIST_ONLY_CURRENCY = assetsList
        val allAssets = ArrayList<AssetsItem>()
        // Types 1 to 5 are added in that order, so currencies come first in the list.
        for (type in 1..5) allAssets.addAll(getAssetsArray(assetsList, type.toString()))

        // The host's extra is read first, and a "bundle" extra then overrides the id.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            // Opened from the widgets list: the widget's stored choice
            appWidgetId = bundle.getInt("id")
            val mainIds = bundle.getString("main_asset_array")!!.split(",")
            for ((i, id) in bundle.getString("asset_array")!!.split(",").withIndex()) {
                val asset = allAssets.find { it.id == id.trim() } ?: continue
                // mainIds is indexed by the asset's position, so the stored quote list must be at
                // least as long as the asset list or this index throws. A pair whose asset or
                // quote is no longer in the stored list is dropped.
                val main = allAssets.find { it.id == mainIds[i].trim() } ?: continue
                assets.add(asset)
                mains.add(main)
            }
            // Every pair shares one decimals value, so only the first entry is read; for example,
            // "2,2,2" gives 2.
            DECIMAL_PLACES = bundle.getString("decimal_places")!!.split(",")[0].trim().toInt()
            transparency = bundle.getInt("transparency")
            color = bundle.getInt("color")
        }
        // If neither extra supplies an id there is no widget to write to, and the activity closes
        // still RESULT_CANCELED.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        binding.listAssets.visibility = View.VISIBLE
        binding.mainView.visibility = View.GONE
        binding.listAssets.adapter = RateWidgetConfigAdapter(this, allAssets)
        // Taps are ignored once three pairs are picked. The item comes from the current adapter,
        // which the search may have replaced.
        binding.listAssets.setOnItemClickListener { parent, _, position, _ ->
            if (assets.size < 3) openMainDialog(parent.adapter.getItem(position) as AssetsItem)
        }
        // the header's search, matched as AssetFilterWatcher matches the quote currencies
        binding.buttonSearchOpen.setOnClickListener { showSearch(true) }
        binding.buttonSearchHide.setOnClickListener {
            binding.searchAssets.setText("")
            showSearch(false)
        }
        // The adapter is rebuilt from allAssets on each keystroke, so clearing the text restores
        // the full list.
        binding.searchAssets.doAfterTextChanged { text ->
            binding.listAssets.adapter = RateWidgetConfigAdapter(this, ArrayList(allAssets.filter { searchText(it).contains(text.toString().lowercase()) }))
        }

        val decimals = RowSettingsSeekbarDiscreteWidgetBinding.inflate(layoutInflater, binding.settingLayout, true)
        decimals.name.text = getString(R.string.text_settings_decimal_places)
        decimals.subname.text = getString(R.string.text_settings_decimal_places_sub)
        // Progress 0 stands for one decimal place, so for example 4 places sit at progress 3.
        decimals.seekBar2.progress = DECIMAL_PLACES - 1
        decimals.seekBar2.setOnSeekBarChangeListener(DecimalPlacesSeekBarListener(this))
        val background = RowSettingsBgcolorWidgetBinding.inflate(layoutInflater, binding.settingLayout, true)
        background.colorGroup.check(if (color == 0) R.id.radio_white else R.id.radio_black)
        background.colorGroup.setOnCheckedChangeListener { _, checkedId -> color = if (checkedId == R.id.radio_white) 0 else 1 }
        // The bar shows transparency times ten, and onProgressChanged stores progress / 10, which
        // truncates; for example, 35 becomes 3.
        background.seekBarPerTransparency.progress = transparency * 10
        background.perTransparency.text = "${transparency * 10}%"
        background.seekBarPerTransparency.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                transparency = progress / 10
                background.perTransparency.text = "$progress%"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.settingButton.setOnClickListener { showSettings(true) }
        binding.settingBackButton.setOnClickListener { showSettings(false) }

        // Done does nothing until at least one pair has been picked.
        binding.buttonDone.setOnClickListener { if (assets.isNotEmpty()) save() }
        showPreview()
    }

    private fun showSettings(show: Boolean) {
        binding.settingLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.settingHeader.visibility = if (show) View.VISIBLE else View.GONE
        binding.assetsLayout.visibility = if (show) View.GONE else View.VISIBLE
        binding.settingButton.visibility = if (show) View.GONE else View.VISIBLE
        // The preview is redrawn whenever the settings are shown or hidden, so colour,
        // transparency and decimal changes made there appear on return.
        showPreview()
    }

    /**
     * What a search matches an asset by, lower-cased: the code joined, without a space, to a label. Type 1 uses
     * the currency's string resource; other types use the Russian or default subname, depending on LANG_APP.
     */
    internal fun searchText(asset: AssetsItem): String {
        var name = asset.name
        if (asset.type_id.toInt() == 1) {name += getString(CurrencyName().getName(asset.name))} else {
            if (LANG_APP == "ru_RU") {name += asset.subname_ru} else {name += asset.subname}
        }
        // lowercase() does not depend on the device locale.
        return name.lowercase()
    }

    private fun showSearch(show: Boolean) {
        binding.layoutTitle.visibility = if (show) View.GONE else View.VISIBLE
        binding.buttonSearchOpen.visibility = if (show) View.GONE else View.VISIBLE
        binding.buttonSearchHide.visibility = if (show) View.VISIBLE else View.GONE
        binding.searchAssets.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The quote-currency dialog for asset; a tap on a currency adds the pair. */
    private fun openMainDialog(asset: AssetsItem) {
        val dialogView = DialogListWidgetBinding.inflate(layoutInflater)
        dialogView.title.text = asset.name
        // Parsed again on each open, so a filtered list from an earlier dialog does not carry
        // over.
        mMainList = getAssetsArray(ASSETS_LIST_ONLY_CURRENCY, "1")
        mMainListView = dialogView.list1
        mMainAdapter = SettingsAdapter(this, mMainList!!, "main_currency")
        mMainListView!!.adapter = mMainAdapter
        dialogView.searchAssetsMain.addTextChangedListener(AssetFilterWatcher(this, dialogView.root, this))
        val dialog = AlertDialog.Builder(this).setView(dialogView.root).create()
        // A pair is added only on a tap; dismissing the dialog any other way adds nothing.
        dialogView.list1.setOnItemClickListener { parent, _, position, _ ->
            assets.add(asset)
            // The item is read through the ListView's current adapter because the search may have
            // swapped it, so position refers to the filtered list.
            mains.add(parent.adapter.getItem(position) as AssetsItem)
            dialog.dismiss()
            showPreview()
        }
        dialog.show()
    }

    /** The widget as it will look: one row a pair, value = asset's USD rate / quote's USD rate. */
    private fun showPreview() {
        binding.rowsPreview.removeAllViews()
        for (i in assets.indices) {
            val row = WidgetRateRow1Binding.inflate(layoutInflater, binding.rowsPreview, true)
            row.name.text = assets[i].name
            row.mainName.text = "/" + mains[i].name
            row.value.text = Format().Decimal(assets[i].usd_rate.toDouble() / mains[i].usd_rate.toDouble(), DECIMAL_PLACES)
            // The listener captures i. Because showPreview rebuilds every row after a removal, the
            // captured indices match the lists again.
            row.removeBtn.setOnClickListener {
                assets.removeAt(i)
                mains.removeAt(i)
                showPreview()
            }
        }
        // The colour's RGB is kept and its alpha is replaced by transparency scaled to 0..255. For
        // example, transparency 5 gives 5*255/10 = 127, so 10 is fully opaque and 0 fully clear.
        binding.widget.setBackgroundColor((resources.getColor(if (color == 0) R.color.transparency_white_100 else R.color.transparency_black_100) and 0x00FFFFFF) or ((transparency * 255 / 10) shl 24))
        binding.datetime.text = DateFormat.getDateInstance(DateFormat.SHORT).format(Date()) + ", " +
            DateFormat.getTimeInstance(DateFormat.SHORT).format(Date())
    }

    private fun save() {
        val widgetPreferences = getSharedPreferences(WIDGET_PREFERENCES, Context.MODE_PRIVATE)
        // Decimal places are written once per pair, so two pairs at 4 give "4,4", matching the
        // index-parallel lists. commit writes synchronously before the widget reads the
        // preferences.
        widgetPreferences.edit()
            .putString(WIDGET_STRING_ARRAY + appWidgetId, assets.joinToString(",") { it.id })
            .putString(WIDGET_STRING_ARRAY_MAIN + appWidgetId, mains.joinToString(",") { it.id })
            .putString(WIDGET_DECIMAL_PLACES + appWidgetId, assets.joinToString(",") { DECIMAL_PLACES.toString() })
            .putInt(WIDGET_TRANSPARENCY + appWidgetId, transparency)
            .putInt(WIDGET_COLOR + appWidgetId, color)
            .commit()
        // RateWidget gets the same preferences, so it draws from the values just committed.
        RateWidget().updateAppWidget(applicationContext, AppWidgetManager.getInstance(this), appWidgetId, widgetPreferences)
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    /** The assets of type typeId in asset_list (the stored asset list JSON). */
    fun getAssetsArray(asset_list: String, typeId: String): ArrayList<AssetsItem> {
        // Every entry must have all the keys read below; a missing key or malformed JSON makes
        // getString or getInt throw.
        val jsonArray = JSONArray(asset_list)
        val assetsArray = ArrayList<AssetsItem>()
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(i)
            // type_id is compared as text, so typeId must be passed as a string such as "1".
            if (item.getString("type_id") != typeId) continue
            assetsArray.add(AssetsItem(item.getString("id"), item.getString("name"), item.getString("subname"),
                item.getString("subname_ru"), item.getString("type_id"), item.getString("image_id"),
                item.getString("usd_rate"), item.getString("country_code"), item.getString("source_id"), "",
                item.getInt("active_asset"), item.getInt("sort"), item.getString("stat_hour"), item.getString("stat_day"),
                item.getString("stat_week"), item.getString("tick"), item.getString("updated")))
        }
        return assetsArray
    }
}
