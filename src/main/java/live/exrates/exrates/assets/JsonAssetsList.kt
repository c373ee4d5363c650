package live.exrates.exrates.assets

import android.content.Context

import live.exrates.exrates.ref.CurrencyName

import org.json.JSONArray
import org.json.JSONObject

/**
 * The built-in asset lists, by source: 1 the currencies, 3/5/8/9/16/18 the Asset_N lists. Records
 * carry id, name, subname, subname_ru, type_id, image_id, currency_code, country_code, mt4_symbol
 * and source_id, all as text.
 */
class JsonAssetsList {

    /**
     * The records of source id. A negative id is a place in TypeAssets.GetPersonalDataTypes()
     * (-1 currency, -2 crypto, -3 exchanges, -4 commodities, -5 indices, -6 find by ticker): the
     * records of every source of that category, -6 (and any other) all of them.
     */
    fun getJson(context: Context, id: Int): JSONArray {
        val sources = if (id >= 0) listOf(id)
            else CATEGORIES.getOrElse(-id - 1) { CATEGORIES.flatten() }
        val json = JSONArray()
        for (source in sources) {
            val list = when (source) {
                1 -> currencies(context)
                3 -> Asset_3().getAsset(context)
                5 -> Asset_5().getAsset(context)
                8 -> Asset_8().getAsset(context)
                9 -> Asset_9().getAsset(context)
                16 -> Asset_16().getAsset(context)
                18 -> Asset_18().getAsset(context)
                else -> JSONArray()
            }
            for (i in 0 until list.length()) json.put(list.get(i))
        }
        return json
    }

    /** static_asset is a comma-separated run of records without the brackets (a stray comma at either end is dropped). */
    fun getAssetsJson(context: Context, source_id: Int, static_asset: String): JSONArray {
        return JSONArray("[" + static_asset.trim().trim(',') + "]")
    }

    /**
     * The currencies of CurrencyName, as type 1 of source 1: ids run in CURRENCIES' order from 1,
     * as the API's catalogue numbers them. The flag is the country part of the code.
     */
    private fun currencies(context: Context): JSONArray {
        val json = JSONArray()
        CURRENCIES.split(" ").forEachIndexed { i, code ->
            val subname = context.getString(CurrencyName().getName(code))
            json.put(JSONObject(mapOf(
                "id" to "${i + 1}", "name" to code, "subname" to subname, "subname_ru" to subname,
                "type_id" to "1", "image_id" to code.take(2), "currency_code" to code.take(2),
                "country_code" to code, "mt4_symbol" to code, "source_id" to "1"
            )))
        }
        return json
    }

    companion object {
        /** Sources of each category, in TypeAssets.GetPersonalDataTypes()' order. */
        private val CATEGORIES = listOf(listOf(1), listOf(16, 18), listOf(8, 9), listOf(3), listOf(5))

        /** CurrencyName's codes: USD, EUR and RUB first, then the rest in its order. */
        private const val CURRENCIES = "USD EUR RUB " +
            "AED AFN ALL AMD ANG AOA ARS AUD AWG AZN BAM BBD BDT BGN BHD BIF BMD BND BOB BRL BSD BTN BWP BYN BYR " +
            "BZD CAD CDF CHF CLF CLP CNY COP CRC CUC CUP CVE CZK DJF DKK DOP DZD EGP ERN ETB FJD FKP GBP GEL GGP " +
            "GHS GIP GMD GNF GTQ GYD HKD HNL HRK HTG HUF IDR ILS IMP INR IQD IRR ISK JEP JMD JOD JPY KES KGS KHR " +
            "KMF KPW KRW KWD KYD KZT LAK LBP LKR LRD LSL LTL LVL LYD MAD MDL MGA MKD MMK MNT MOP MRO MUR MVR MWK " +
            "MXN MYR MZN NAD NGN NIO NOK NPR NZD OMR PAB PEN PGK PHP PKR PLN PYG QAR RON RSD RWF SAR SBD SCR SDG " +
            "SEK SGD SHP SLL SOS SRD STD SVC SYP SZL THB TJS TMT TND TOP TRY TTD TWD TZS UAH UGX UYU UZS VEF VND " +
            "VUV WST YER ZAR ZMW ZWL"
    }
}
