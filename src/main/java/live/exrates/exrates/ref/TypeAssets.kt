/*
 * Builds the rows of the asset-type menus from user settings and a JSON catalogue of assets. It
 * also holds fixed tables for the personal type tiles and for source names. GetData maps active
 * asset ids to type ids through the catalogue. It then picks per-type rows from arrayTypesData, or
 * merged rows from arrayTypesUnionData, depending on two union flags. Each menu row is an Int
 * array holding a type id, a string resource, a drawable resource and two values of 100. All
 * tables are fixed at construction, so calls share no changing state and may come in any order.
 */
package live.exrates.exrates.ref

import android.app.Activity
import live.exrates.exrates.R
import org.json.JSONArray

class TypeAssets {

    /**
     * Rows 0 to 5 sit at the index equal to their type id, which lets GetData index this array
     * directly with a type_id. Rows 6 and 7 carry the negative ids -1 and -2.
     */
    private val arrayTypesData = arrayOf(
        arrayOf(0, R.string.assets_menu_favorite, R.drawable.icon_assets_favorite, 100, 100),// 0
        arrayOf(1, R.string.assets_menu_currency, R.drawable.icon_assets_currency, 100, 100),// 1
        arrayOf(2, R.string.assets_menu_stocks, R.drawable.icon_assets_stocks, 100, 100),//2
        arrayOf(3, R.string.assets_menu_сommodities, R.drawable.icon_assets_commodities, 100, 100),//3
        arrayOf(4, R.string.assets_menu_crypto, R.drawable.icon_assets_crypto, 100, 100),//4
        arrayOf(5, R.string.assets_menu_indices, R.drawable.icon_assets_indexes, 100, 100),//5
        arrayOf(-1, R.string.assets_menu_all_currency, R.drawable.icon_assets_currency_and_crypto, 100, 100),//6
        arrayOf(-2, R.string.assets_menu_other_assets, R.drawable.icon_assets_stocks_index_commodities, 100, 100)//7
    )
    /**
     * Merged rows: index 0 stands for the types in arrayUnionTypes1 and index 1 for the types in
     * arrayUnionTypes2.
     */
    private val arrayTypesUnionData = arrayOf(
        arrayOf(1, R.string.assets_menu_all_currency, R.drawable.icon_assets_currency_and_crypto, 100, 100),
        arrayOf(2, R.string.assets_menu_other_assets, R.drawable.icon_assets_stocks_index_commodities, 100, 100)
    )
    private val arrayUnionTypes1 = arrayOf(1, 4)
    private val arrayUnionTypes2 = arrayOf(2, 3, 5)

    /**
     * Keyed 0 to 4 plus 100. Each entry holds a string resource under name, drawable resources
     * under icon and bgcolor, and a folder string.
     */
    private var personalDataType: Map<Int, Map<String, Any>> = mutableMapOf(
        0 to mutableMapOf<String, Any>("name" to R.string.assets_menu_currency, "icon" to R.drawable.ic_asset_currency_o, "bgcolor" to R.drawable.color_grid_item1, "folder" to "currency"),
        1 to mutableMapOf<String, Any>("name" to R.string.assets_menu_crypto, "icon" to R.drawable.ic_asset_crypto_o, "bgcolor" to R.drawable.color_grid_item2, "folder" to "crypto"),
        2 to mutableMapOf<String, Any>("name" to R.string.assets_menu_exchanges, "icon" to R.drawable.ic_asset_exchanges, "bgcolor" to R.drawable.color_grid_item2, "folder" to "assets"),
        3 to mutableMapOf<String, Any>("name" to R.string.assets_menu_сommodities, "icon" to R.drawable.ic_asset_commodities, "bgcolor" to R.drawable.color_grid_item1, "folder" to "commodities"),
        4 to mutableMapOf<String, Any>("name" to R.string.assets_menu_indices, "icon" to R.drawable.ic_asset_indexes, "bgcolor" to R.drawable.color_grid_item1, "folder" to "indexes"),
        100 to mutableMapOf<String, Any>("name" to R.string.text_find_by_ticker, "icon" to R.drawable.ic_asset_find, "bgcolor" to R.drawable.color_grid_item1, "folder" to "find")
    )

    fun GetData(ACTIVE_ASSETS: String, ASSETS_LIST: String, FAVORITE_ASSETS: String, UNION_CURRENCIES: String, UNION_SIC: String): ArrayList<Array<Int>> {

        val dataList = ArrayList<Array<Int>>()

        // Any non-empty favorites string puts the favorites row first, ahead of every type row.
        if (FAVORITE_ASSETS != "") dataList.add(arrayTypesData[0])

        val al = ACTIVE_ASSETS.split(";").toTypedArray()
        val jsonAssetsList = JSONArray(ASSETS_LIST)

        val arrTypes = ArrayList<Int>()

        val totalLenghAssets = jsonAssetsList.length()

        // Distinct type ids of the active assets are gathered by scanning the whole catalogue once
        // per active id. Each type_id must parse as an integer, or toInt throws.
        for (asset in al) {
            for (i in 0 until totalLenghAssets) {
                val id = jsonAssetsList.getJSONObject(i).getString("id")
                val typeId = jsonAssetsList.getJSONObject(i).getString("type_id")
                if (!arrTypes.contains(typeId.toInt()) && id == asset) arrTypes.add(typeId.toInt())
            }
        }
        // Sorting gives ascending order. For example, active ids matching types 4 and 1 yield [1,
        // 4]. With both flags "1" that becomes one merged row; with both flags "0" it becomes rows
        // arrayTypesData[1] and arrayTypesData[4].
        arrTypes.sort()

        for (i in arrTypes) {
            // Flag values other than "0" or "1" match no branch, so that type adds no row.
            if (UNION_CURRENCIES == "1" && UNION_SIC == "1") {

                // contains compares arrays by reference. That works here because the same merged
                // row instance is the one added each time, and it stops a merged row from
                // appearing twice.
                if (arrayUnionTypes1.contains(i) && !dataList.contains(arrayTypesUnionData[0])) dataList.add(arrayTypesUnionData[0])
                if (arrayUnionTypes2.contains(i) && !dataList.contains(arrayTypesUnionData[1])) dataList.add(arrayTypesUnionData[1])

            } else if (UNION_CURRENCIES == "1" && UNION_SIC == "0") {

                if (arrayUnionTypes1.contains(i)) {
                    if (!dataList.contains(arrayTypesUnionData[0])) dataList.add(arrayTypesUnionData[0])
                }
                else {
                    dataList.add(arrayTypesData[i])
                }

            } else if (UNION_CURRENCIES == "0" && UNION_SIC == "1") {

                if (arrayUnionTypes2.contains(i)) {
                    if (!dataList.contains(arrayTypesUnionData[1])) dataList.add(arrayTypesUnionData[1])
                }
                else {
                    dataList.add(arrayTypesData[i])
                }

            } else if (UNION_CURRENCIES == "0" && UNION_SIC == "0"){
                dataList.add(arrayTypesData[i])
            }
        }

        return dataList
    }

    fun GetPersonalDataTypes(): Map<Int, Map<String, Any>> {
        return personalDataType
    }

    fun GetDataGroup(action: String): ArrayList<Array<Int>> {
        val dataList = ArrayList<Array<Int>>()
        // Returns rows 1 to 5, leaving out the favorites row and the two merged rows.
        for (i in 1..5) {
            dataList.add(arrayTypesData[i])
        }
        return dataList
    }

    // Список всех источников
    fun GetSourceName(id: String, activity: Activity): String {
        // An id missing from the map gives a null lookup, which toString turns into the text
        // "null".
        return mapOf(
            "2" to "SPB",
            "8" to "NASDAQ",
            "9" to "NYSE",
            "11" to "MOEX",
            "14" to "Average prices",
            "4" to "Binance",
            "6" to "Huobi",
            "7" to "Coinbase",
            "10" to "Kraken",
            "12" to "Kucoin",
            "13" to "Gate.io",
            "15" to "Bitget",
            "16" to "Bybit",
            "17" to "Mexc",
            "18" to "OKx")[id].toString()
    }

}
