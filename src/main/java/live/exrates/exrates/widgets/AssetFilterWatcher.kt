/*
 * Filters the currency list of a RateWidgetConfig dialog as the user types. On each text change it
 * either reloads the full list through getAssetsArray or builds a filtered copy in sMainList. It
 * then attaches a new SettingsAdapter to the dialog's list. mMainList stays the source, so each
 * keystroke filters the whole list again.
 */
package live.exrates.exrates.widgets

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import live.exrates.exrates.R
import live.exrates.exrates.ui.assets.AssetsItem
import live.exrates.exrates.ui.settings.SettingsAdapter

class AssetFilterWatcher : TextWatcher {
    internal var config : RateWidgetConfig
    internal var viewDialog : View
    /**
     * config and activity share the type RateWidgetConfig; activity is used only as the
     * SettingsAdapter's context.
     */
    internal var activity : RateWidgetConfig

    constructor(config: RateWidgetConfig, viewDialog: View, activity: RateWidgetConfig) {
        this.config = config
        this.viewDialog = viewDialog
        this.activity = activity
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString() == "") {
            // Empty filter: reload the full currency list
            config.mMainList!!.clear()
            // The list is fetched again because clear() above has just emptied the old one.
            config.mMainList = config.getAssetsArray(config.ASSETS_LIST_ONLY_CURRENCY, "1")
            config.mMainListView = viewDialog.findViewById(R.id.list1)
            config.mMainAdapter = SettingsAdapter(activity, config.mMainList!!, "main_currency")
            config.mMainListView!!.setAdapter(config.mMainAdapter)
            config.mMainAdapter!!.notifyDataSetChanged()
        }else{
            // A fresh list is started on each change, and matches go to sMainList, so mMainList
            // keeps the complete set for the next keystroke.
            config.sMainList = ArrayList()
            for (main in config.mMainList!!){
                // Case-insensitive substring match of the code and its label (RateWidgetConfig.searchText).
                if (config.searchText(main).contains(s.toString().lowercase())){
                    // Each match is copied into a new AssetsItem with an empty string in the slot
                    // after source_id, rather than adding the same object.
                    config.sMainList!!.add(AssetsItem(
                            main.id,
                            main.name,
                            main.subname,
                            main.subname_ru,
                            main.type_id,
                            main.image_id,
                            main.usd_rate,
                            main.country_code,
                            main.source_id,
                            "",
                            main.active_asset,
                            main.sort_asset,
                            main.stat_hour,
                            main.stat_day,
                            main.stat_week,
                            main.tick,
                            main.updated
                            ))
                }
            }
            config.mMainAdapter = SettingsAdapter(activity, config.sMainList!!, "main_currency")
            // This needs mMainListView to be assigned already, by the config or by an earlier
            // empty-filter pass; if it is still null, !! throws.
            config.mMainListView!!.setAdapter(config.mMainAdapter)
            config.mMainAdapter!!.notifyDataSetChanged()
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
