/*
 * Produces a short currency symbol for display. For fiat codes it prefers the symbol that
 * java.util.Currency reports for the activity's current locale, then a built-in table, and finally
 * the code itself. For a fixed set of crypto tickers it uses a separate table and yields an empty
 * string when none is known. Both methods build their tables as locals on every call and keep no
 * state, so they can be called in any order. Only getSymbol needs an Activity, and only to read
 * the locale from its resources configuration.
 */
package live.exrates.exrates.ref

import android.app.Activity
import java.util.Currency

class CurrencySymbols {
    /**
     * Currency.getInstance throws IllegalArgumentException for a code the platform does not
     * recognise, and that happens before the table is consulted. Example: if the platform reports
     * "KZT" for KZT, that counts as no symbol, so the table's "₸" is returned. For AOA the table
     * entry is empty as well, so "AOA" comes back.
     */
    fun getSymbol(currency_code: String, activity: Activity): String {
        var currency_symbol: String
        // A symbol equal to the code itself counts as no symbol
        if (currency_code == Currency.getInstance(currency_code).getSymbol((activity.resources.configuration.locale)))
            currency_symbol=""
        else{
            // A platform symbol that differs from the code wins over the table. For example, a
            // locale that reports "US$" for USD returns "US$", not the table's "$".
            currency_symbol = Currency.getInstance(currency_code).getSymbol((activity.resources.configuration.locale))
        }
        // Fallback symbols, read only when the platform gave none. An empty value means no symbol
        // is known, which leads to the code itself being returned.
        val map: MutableMap<String, String> = mutableMapOf()
        map["USD"] = "$"
        map["EUR"] = "€"
        map["RUS"] = "₽"
        map["RUB"] = "₽"
        map["ALL"] = "Lek"
        map["AFN"] = "؋"
        map["AMD"] = "֏"
        map["ANG"] = "ƒ"
        map["AOA"] = ""
        map["ARS"] = "AR$"
        map["AUD"] = "AU$"
        map["AWG"] = ""
        map["AZN"] = "₼"
        map["BAM"] = "KM"
        map["BBD"] = "BB$"
        map["BDT"] = "৳"
        map["BGN"] = "лв"
        map["BHD"] = ".د.ب"
        map["BIF"] = ""
        map["BMD"] = "BM$"
        map["BND"] = "BN$"
        map["BOB"] = "Bs."
        map["BRL"] = "R$"
        map["BSD"] = "BS$"
        map["BTN"] = ""
        map["BWP"] = "P"
        map["BYN"] = "Br"
        map["BYR"] = ""
        map["BZD"] = "BZ$"
        map["CAD"] = "CA$"
        map["CDF"] = ""
        map["CHF"] = "Fr"
        map["CLF"] = ""
        map["CLP"] = "CL$"
        map["CNY"] = "¥"
        map["COP"] = "CO$"
        map["CRC"] = "₡"
        map["CUC"] = ""
        map["CUP"] = "₱"
        map["CVE"] = ""
        map["CZK"] = "Kč"
        map["DJF"] = ""
        map["DKK"] = "kr"
        map["DOP"] = "RD$"
        map["DZD"] = ""
        map["EGP"] = "EG£"
        map["ERN"] = ""
        map["ETB"] = ""
        map["AED"] = "د.إ"
        map["FJD"] = "FJ$"
        map["FKP"] = "FK£"
        map["GBP"] = "£"
        map["GEL"] = "₾"
        map["GGP"] = "GG£"
        map["GHS"] = "¢"
        map["GIP"] = "GI£"
        map["GMD"] = ""
        map["GNF"] = ""
        map["GTQ"] = "Q"
        map["GYD"] = "GY$"
        map["HKD"] = "HK$"
        map["HNL"] = "L"
        map["HRK"] = "kn"
        map["HTG"] = ""
        map["HUF"] = "Ft"
        map["IDR"] = "Rp"
        map["ILS"] = "₪"
        map["IMP"] = "IM£"
        map["INR"] = "₹"
        map["IQD"] = "ع.د"
        map["IRR"] = "﷼"
        map["ISK"] = "kr"
        map["JEP"] = "JE£"
        map["JMD"] = "J$"
        map["JOD"] = "د.ا"
        map["JPY"] = "¥"
        map["KES"] = "Sh"
        map["KGS"] = "с"
        map["KHR"] = "៛"
        map["KMF"] = ""
        map["KPW"] = "₩"
        map["KRW"] = "₩"
        map["KWD"] = "د.ك"
        map["KYD"] = "KY$"
        map["KZT"] = "₸"
        map["LAK"] = "₭"
        map["LBP"] = "LB£"
        map["LKR"] = "₨"
        map["LRD"] = "LR$"
        map["LSL"] = ""
        map["LTL"] = ""
        map["LVL"] = ""
        map["LYD"] = ""
        map["MAD"] = ""
        map["MDL"] = "L"
        map["MGA"] = ""
        map["MKD"] = "ден"
        map["MMK"] = "Ks"
        map["MNT"] = "₮"
        map["MOP"] = ""
        map["MRO"] = ""
        map["MUR"] = "₨"
        map["MVR"] = ""
        map["MWK"] = ""
        map["MXN"] = "MX$"
        map["MYR"] = "RM"
        map["MZN"] = "MT"
        map["NAD"] = "NA$"
        map["NGN"] = "₦"
        map["NIO"] = "C$"
        map["NOK"] = "kr"
        map["NPR"] = "₨"
        map["NZD"] = "NZ$"
        map["OMR"] = "﷼"
        map["PAB"] = "B/."
        map["PEN"] = "S/."
        map["PGK"] = ""
        map["PHP"] = "₱"
        map["PKR"] = "₨"
        map["PLN"] = "zł"
        map["PYG"] = "Gs"
        map["QAR"] = "﷼"
        map["RON"] = "lei"
        map["RSD"] = "Дин."
        map["RWF"] = ""
        map["SAR"] = "﷼"
        map["SBD"] = "SB$"
        map["SCR"] = "₨"
        map["SDG"] = ""
        map["SEK"] = "kr"
        map["SGD"] = "SG$"
        map["SHP"] = "SH£"
        map["SLL"] = ""
        map["SOS"] = "S"
        map["SRD"] = "SR$"
        map["STD"] = ""
        map["SVC"] = "SV$"
        map["SYP"] = "SY£"
        map["SZL"] = ""
        map["THB"] = "฿"
        map["TJS"] = ""
        map["TMT"] = ""
        map["TND"] = "د.ت"
        map["TOP"] = ""
        map["TRY"] = "₺"
        map["TTD"] = "TT$"
        map["TWD"] = "NT$"
        map["TZS"] = ""
        map["UAH"] = "₴"
        map["UGX"] = "Sh"
        map["ZWL"] = ""
        map["UYU"] = "\$U"
        map["UZS"] = ""
        map["VEF"] = "Bs"
        map["VND"] = "₫"
        map["VUV"] = ""
        map["WST"] = ""
        map["YER"] = "﷼"
        map["ZAR"] = "R"
        map["ZMW"] = ""
        // Falls back to the code itself when no symbol is known
        var symb: String? = currency_code
        // Only the case with no platform symbol reads the table; in the else branch the table is
        // built but not used.
        if (currency_symbol == "")
        {
            // An absent key turns into the text "null" here, so this test rejects only empty table
            // entries. Absent keys are caught by the null check on the next line.
            if (map[currency_code].toString()!="") {
                if(map[currency_code]!=null&&map[currency_code]!!.isNotEmpty()) {
                    symb = map[currency_code].toString()
                }
            }
        }
        else{
            symb = currency_symbol
        }
        // symb is never null at this point, so toString() returns the chosen symbol or the code
        // unchanged.
        return symb.toString()
    }
    /**
     * Unlike getSymbol, this needs no Activity and never asks the platform; it reads only its own
     * ticker table. An unknown ticker yields an empty string rather than the code. Example: "BTC"
     * gives "₿", while "btc" or an unlisted ticker gives "".
     */
    fun getSymbolCrypto(currency_code: String): String {
        val map: MutableMap<String, String> = mutableMapOf()
        map["BTC"]="₿"
        map["ETH"]="Ξ"
        map["USDT"]="₮"
        map["XRP"]="✕"
        map["BCH"]="Ƀ"
        map["BSV"]="Ɓ"
        map["LTC"]="Ł"
        map["EOS"]="ε"
        map["ADA"]="₳"
        map["XTZ"]="ꜩ"
        map["XMR"]="ɱ"
        map["ETC"]="ξ"
        map["MKR"]="Μ"
        map["ZEC"]="ⓩ"
        map["DOGE"]="Ð"
        map["REP"]="Ɍ"
        map["DAI"]="◈"
        map["STEEM"]="ȿ"

        var currency_symbol =
            if  ((map[currency_code].toString() != "")&& (map[currency_code].toString() != "null")) { map[currency_code].toString()} else ""
        return currency_symbol.toString()
    }
}
