package live.exrates.exrates.assets

import android.content.Context
import live.exrates.exrates.service.SessionDB
import org.json.JSONArray

/**
 * The built-in asset records (Asset_3/5/8/9/16/18). getJson takes a source id, or the negative of a
 * place in TypeAssets.GetPersonalDataTypes as PortfolioFragment's asset choice passes it: -1
 * currencies (the session's asset list holds every currency), -2 crypto, -3 exchanges, -4
 * commodities, -5 indices. Anything else gives an empty list.
 */
class JsonAssetsList {
    fun getJson(context: Context, id: Int): JSONArray {
        val lists = when (id) {
            3, -4 -> listOf(Asset_3().getAsset(context))
            5, -5 -> listOf(Asset_5().getAsset(context))
            8 -> listOf(Asset_8().getAsset(context))
            9 -> listOf(Asset_9().getAsset(context))
            -3 -> listOf(Asset_8().getAsset(context), Asset_9().getAsset(context))
            16 -> listOf(Asset_16().getAsset(context))
            18 -> listOf(Asset_18().getAsset(context))
            -2 -> listOf(Asset_16().getAsset(context), Asset_18().getAsset(context))
            -1 -> listOf(currencies(context))
            else -> listOf()
        }
        val json = JSONArray()
        for (list in lists) for (i in 0 until list.length()) json.put(list.getJSONObject(i))
        return json
    }

    /** static_asset is a run of records without brackets, with leading or trailing commas. */
    fun getAssetsJson(context: Context, source_id: Int, static_asset: String): JSONArray =
        JSONArray("[" + static_asset.trim().trim(',') + "]")

    private fun currencies(context: Context): JSONArray {
        val json = JSONArray()
        val cursor = SessionDB(context).getOneData()
        val assets = if (cursor.moveToFirst()) JSONArray(cursor.getString(7)) else JSONArray()
        cursor.close()
        for (i in 0 until assets.length()) {
            if (assets.getJSONObject(i).getString("type_id") == "1") json.put(assets.getJSONObject(i))
        }
        return json
    }
}
