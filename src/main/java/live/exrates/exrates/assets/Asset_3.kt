/*
 * Supplies a fixed catalogue of type 3 assets as a JSON array. getAsset parses an inline string of
 * 18 entries, and getAssetTest parses just the first two. Every call parses the string again and
 * returns a new JSONArray.
 */
package live.exrates.exrates.assets

import android.content.Context

import org.json.JSONArray

class Asset_3 {
    fun getAsset(context: Context): JSONArray {
        // Single-quoted keys and values are accepted because org.json's parser allows them. Every
        // value is a string, including id, type_id and source_id, so callers must convert numbers
        // themselves. Entries are sorted by name, not by id, and the array keeps that order. Each
        // mt4_symbol is the name with "yho" in front; for example, "GC=F" gives "yhoGC=F".
        val data="[" +
                "{'id':'11773','name':'ALI=F','subname':'Aluminum','subname_ru':'Алюминий','type_id':'3','image_id':'comm_aluminum2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoALI=F','source_id':'3'}," +
                "{'id':'11780','name':'BZ=F','subname':'Brent Oil','subname_ru':'Brent Нефть','type_id':'3','image_id':'comm_brent.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoBZ=F','source_id':'3'}," +
                "{'id':'11805','name':'CC=F','subname':'Cocoa','subname_ru':'Какао','type_id':'3','image_id':'comm_cocoa.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoCC=F','source_id':'3'}," +
                "{'id':'11781','name':'CL=F','subname':'Crude Oil','subname_ru':'Crude Нефть','type_id':'3','image_id':'comm_light.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoCL=F','source_id':'3'}," +
                "{'id':'11807','name':'CT=F','subname':'Cotton','subname_ru':'Хлопок','type_id':'3','image_id':'comm_cotton.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoCT=F','source_id':'3'}," +
                "{'id':'11774','name':'GC=F','subname':'Gold','subname_ru':'Золото','type_id':'3','image_id':'comm_gold.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoGC=F','source_id':'3'}," +
                "{'id':'11802','name':'HG=F','subname':'Copper','subname_ru':'Медь','type_id':'3','image_id':'comm_copper2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoHG=F','source_id':'3'}," +
                "{'id':'11806','name':'KC=F','subname':'Coffee','subname_ru':'Кофе','type_id':'3','image_id':'comm_coffee.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoKC=F','source_id':'3'}," +
                "{'id':'11808','name':'LBS=F','subname':'Lumber','subname_ru':'Пиломатериалы','type_id':'3','image_id':'comm_lumber.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoLBS=F','source_id':'3'}," +
                "{'id':'11782','name':'NG=F','subname':'Natural Gas','subname_ru':'Природный газ','type_id':'3','image_id':'comm_ngas.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoNG=F','source_id':'3'}," +
                "{'id':'11778','name':'PA=F','subname':'Palladium','subname_ru':'Палладий','type_id':'3','image_id':'comm_palladium2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoPA=F','source_id':'3'}," +
                "{'id':'11775','name':'PL=F','subname':'Platinum','subname_ru':'Платина','type_id':'3','image_id':'comm_platinum2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoPL=F','source_id':'3'}," +
                "{'id':'11779','name':'SB=F','subname':'Sugar','subname_ru':'Сахар','type_id':'3','image_id':'comm_sugar.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoSB=F','source_id':'3'}," +
                "{'id':'11777','name':'SI=F','subname':'Silver','subname_ru':'Серебро','type_id':'3','image_id':'comm_silver.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoSI=F','source_id':'3'}," +
                "{'id':'11803','name':'ZC=F','subname':'Corn','subname_ru':'Кукуруза','type_id':'3','image_id':'comm_corn.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoZC=F','source_id':'3'}," +
                "{'id':'11809','name':'ZO=F','subname':'Oat','subname_ru':'Овес','type_id':'3','image_id':'comm_oat.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoZO=F','source_id':'3'}," +
                "{'id':'11804','name':'ZS=F','subname':'Soybean','subname_ru':'Соя','type_id':'3','image_id':'comm_soy.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoZS=F','source_id':'3'}," +
                "{'id':'11776','name':'ZW=F','subname':'Wheat','subname_ru':'Пшеница','type_id':'3','image_id':'comm_wheat.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoZW=F','source_id':'3'}" +
                "]"
        // If the literal were changed into malformed JSON, this constructor would throw
        // JSONException.
        return JSONArray(data)
    }

    fun getAssetTest(context: Context): JSONArray {
        // Holds the same first two objects as getAsset, unchanged, in the same order.
        val data="[" +
                "{'id':'11773','name':'ALI=F','subname':'Aluminum','subname_ru':'Алюминий','type_id':'3','image_id':'comm_aluminum2.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoALI=F','source_id':'3'}," +
                "{'id':'11780','name':'BZ=F','subname':'Brent Oil','subname_ru':'Brent Нефть','type_id':'3','image_id':'comm_brent.png','currency_code':'US','country_code':'USD','mt4_symbol':'yhoBZ=F','source_id':'3'}" +
                "]";
        return JSONArray(data)
    }
}
