/*
 * Supplies a settings ListView with rows built from a list of AssetsItem, picking one of two row
 * layouts by the mode string. Each getView call inflates a new row; convertView is not reused.
 * getItem returns the AssetsItem itself and getItemId returns the position, so click listeners can
 * cast getItem back to AssetsItem, as RateWidgetConfig does.
 */
package live.exrates.exrates.ui.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import live.exrates.exrates.databinding.RowSettingItemAssetBinding
import live.exrates.exrates.databinding.RowSettingItemFormsBinding
import live.exrates.exrates.ref.CurrencyName
import live.exrates.exrates.ui.assets.AssetsItem

/**
 * Rows of the settings dialogs. mode "main_currency": flag, code and currency name; "languages":
 * flag and language name; "forms": the view's icon (sort_asset) and label (active_asset).
 */
class SettingsAdapter(private val activity: Activity, private val items: ArrayList<AssetsItem>, private val mode: String) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        // In "forms" mode the asset fields carry resource ids: sort_asset holds a drawable and
        // active_asset holds a string.
        if (mode == "forms") {
            val row = RowSettingItemFormsBinding.inflate(activity.layoutInflater, parent, false)
            row.imageFlag.visibility = View.GONE
            row.imageUrl.visibility = View.VISIBLE
            row.imageUrl.setImageResource(item.sort_asset)
            row.name.text = activity.getString(item.active_asset)
            return row.root
        }
        val row = RowSettingItemAssetBinding.inflate(activity.layoutInflater, parent, false)
        row.imageUrl.visibility = View.GONE
        row.imageFlag.countryCode = item.image_id
        // Any mode other than "forms" or "languages" uses the currency form. For example, name
        // "USD" shows as "USD · " followed by the string CurrencyName maps it to.
        row.name.text = if (mode == "languages") item.subname
                        else item.name + " · " + activity.getString(CurrencyName().getName(item.name))
        return row.root
    }

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = items.size
}
