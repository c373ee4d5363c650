/*
 * Supplies a fixed catalogue of type 5 assets as a JSON array. getAsset parses an inline string of
 * 21 entries. getAssetTest parses two entries that reuse getAsset's first two ids and names. Every
 * call builds a new JSONArray from the string.
 */
package live.exrates.exrates.assets

import android.content.Context

import org.json.JSONArray

class Asset_5 {
    fun getAsset(context: Context): JSONArray {
        // Entries are sorted by name, ignoring the leading "^". That is why "IMOEX.ME" falls
        // between "^HSI" and "^IXIC". Several entries share an image_id, such as index_us2.png for
        // ^DJI, ^GSPC, ^IXIC and ^RUT. Only the ^STI entry has a subname_ru that differs from its
        // subname. Each mt4_symbol is the name with "yho" in front, so "^N225" gives "yho^N225".
        // All values are strings, so ids and type codes need converting by the caller.
        val data="[" +
                "{'id':'11817','name':'^AXJO','subname':'S&P/ASX 200','subname_ru':'S&P/ASX 200','type_id':'5','image_id':'index_au.png','currency_code':'AU','country_code':'AUD','mt4_symbol':'yho^AXJO','source_id':'5'}," +
                "{'id':'11814','name':'^BFX','subname':'BEL 20','subname_ru':'BEL 20','type_id':'5','image_id':'index_be.png','currency_code':'EU','country_code':'EUR','mt4_symbol':'yho^BFX','source_id':'5'}," +
                "{'id':'11823','name':'^BVSP','subname':'IBovespa','subname_ru':'IBovespa','type_id':'5','image_id':'index_br.png','currency_code':'BR','country_code':'BRL','mt4_symbol':'yho^BVSP','source_id':'5'}," +
                "{'id':'11785','name':'^DJI','subname':'Dow Jones','subname_ru':'Dow Jones','type_id':'5','image_id':'index_us2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yho^DJI','source_id':'5'}," +
                "{'id':'11783','name':'^FCHI','subname':'CAC40','subname_ru':'CAC40','type_id':'5','image_id':'index_fr2.png','currency_code':'EU','country_code':'EUR','mt4_symbol':'yho^FCHI','source_id':'5'}," +
                "{'id':'11811','name':'^FTSE','subname':'FTSE 100','subname_ru':'FTSE 100','type_id':'5','image_id':'index_gb2.png','currency_code':'GB','country_code':'GBP','mt4_symbol':'yho^FTSE','source_id':'5'}," +
                "{'id':'11787','name':'^GSPC','subname':'S&P 500','subname_ru':'S&P 500','type_id':'5','image_id':'index_us2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yho^GSPC','source_id':'5'}," +
                "{'id':'11822','name':'^GSPTSE','subname':'S&P/TSX','subname_ru':'S&P/TSX','type_id':'5','image_id':'index_ca.png','currency_code':'CA','country_code':'CAD','mt4_symbol':'yho^GSPTSE','source_id':'5'}," +
                "{'id':'11815','name':'^HSI','subname':'Hang Seng','subname_ru':'Hang Seng','type_id':'5','image_id':'index_hk.png','currency_code':'HK','country_code':'HKD','mt4_symbol':'yho^HSI','source_id':'5'}," +
                "{'id':'14315','name':'IMOEX.ME','subname':'MOEX','subname_ru':'MOEX','type_id':'5','image_id':'index_ru2.png','currency_code':'RU','country_code':'RUB','mt4_symbol':'yhoIMOEX.ME','source_id':'5'}," +
                "{'id':'11784','name':'^IXIC','subname':'NASDAQ','subname_ru':'NASDAQ','type_id':'5','image_id':'index_us2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yho^IXIC','source_id':'5'}," +
                "{'id':'11818','name':'^JKSE','subname':'Jakarta Composite','subname_ru':'Jakarta Composite','type_id':'5','image_id':'index_id.png','currency_code':'ID','country_code':'IDR','mt4_symbol':'yho^JKSE','source_id':'5'}," +
                "{'id':'11819','name':'^KLSE','subname':'FTSE Bursa Malaysia','subname_ru':'FTSE Bursa Malaysia','type_id':'5','image_id':'index_my.png','currency_code':'MY','country_code':'MYR','mt4_symbol':'yho^KLSE','source_id':'5'}," +
                "{'id':'11821','name':'^KS11','subname':'KOSPI','subname_ru':'KOSPI','type_id':'5','image_id':'index_kr.png','currency_code':'KR','country_code':'KRW','mt4_symbol':'yho^KS11','source_id':'5'}," +
                "{'id':'11824','name':'^MXX','subname':'IPC Mexico','subname_ru':'IPC Mexico','type_id':'5','image_id':'index_mx.png','currency_code':'MX','country_code':'MXN','mt4_symbol':'yho^MXX','source_id':'5'}," +
                "{'id':'11813','name':'^N100','subname':'Euronext 100','subname_ru':'Euronext 100','type_id':'5','image_id':'index_eu2.png','currency_code':'EU','country_code':'EUR','mt4_symbol':'yho^N100','source_id':'5'}," +
                "{'id':'11786','name':'^N225','subname':'Nikkei 225','subname_ru':'Nikkei 225','type_id':'5','image_id':'index_jp2.png','currency_code':'JP','country_code':'JPY','mt4_symbol':'yho^N225','source_id':'5'}," +
                "{'id':'11820','name':'^NZ50','subname':'S&P/NZX 50','subname_ru':'S&P/NZX 50','type_id':'5','image_id':'index_nz.png','currency_code':'NZ','country_code':'NZD','mt4_symbol':'yho^NZ50','source_id':'5'}," +
                "{'id':'11810','name':'^RUT','subname':'Russell 2000','subname_ru':'Russell 2000','type_id':'5','image_id':'index_us2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yho^RUT','source_id':'5'}," +
                "{'id':'11816','name':'^STI','subname':'STI Index','subname_ru':'STI','type_id':'5','image_id':'index_sg.png','currency_code':'SG','country_code':'SGD','mt4_symbol':'yho^STI','source_id':'5'}," +
                "{'id':'11812','name':'^STOXX50E','subname':'Euro Stoxx 50','subname_ru':'Euro Stoxx 50','type_id':'5','image_id':'index_eu2.png','currency_code':'EU','country_code':'EUR','mt4_symbol':'yho^STOXX50E','source_id':'5'}" +
                "]"
        // An unbalanced quote or bracket added to the literal would make this throw JSONException
        // on every call.
        return JSONArray(data)
    }

    fun getAssetTest(context: Context): JSONArray {
        // Both entries here have mt4_symbol "yho^GSPC". In getAsset, the same ids carry "yho^AXJO"
        // and "yho^BFX", so code matching on symbol sees different results depending on which
        // method it used.
        val data="[" +
                "{'id':'11817','name':'^AXJO','subname':'S&P/ASX 200','subname_ru':'S&P/ASX 200','type_id':'5','image_id':'index_au.png','currency_code':'AU','country_code':'AUD','mt4_symbol':'yho^GSPC','source_id':'5'}," +
                "{'id':'11814','name':'^BFX','subname':'BEL 20','subname_ru':'BEL 20','type_id':'5','image_id':'index_be.png','currency_code':'EU','country_code':'EUR','mt4_symbol':'yho^GSPC','source_id':'5'}" +
                "]"
        return JSONArray(data)
    }
}
