/*
 * Maps a three-letter currency code to the Android string resource id that holds its display name,
 * so a caller can show a localized name for a code. The single method builds a fixed table from
 * code to resource and looks the given code up in it. When the code is absent it returns a
 * placeholder resource id instead. No state survives between calls, because the table is a local
 * that is built again on every call, so instances are interchangeable and need no setup or call
 * order.
 */
package live.exrates.exrates.ref

import live.exrates.exrates.R

/**
 * Has no fields, so any instance gives the same answer for the same code and callers may create
 * one wherever a name is needed.
 */
class CurrencyName {
    /**
     * Returns an R.string id, not text: the caller turns it into a string through a Context or
     * Resources, which picks the translation for the current locale. Matching is exact and
     * case-sensitive, so "usd", " USD" or an empty string all miss the table and yield
     * R.string.empty. Example: getName("EUR") returns R.string.currency_name_EUR, while
     * getName("XYZ") returns R.string.empty.
     */
    fun getName(name: String): Int {
        // This default stays in place when the lookup fails, so an unknown code neither throws nor
        // returns 0 and still yields an id that resolves against the app's resources.
        var name_text: Int = R.string.empty
        // Table from code to name resource, filled on each call and dropped afterwards. Adding a
        // currency means adding one line here and a matching currency_name_ string resource;
        // without that resource the R field does not exist and the build fails.
        val map: MutableMap<String, Int> = mutableMapOf()
                // Keys are upper-case codes in alphabetical order with no key assigned twice. If a
                // key were assigned twice, only the later resource would be kept.
                map["AED"] = R.string.currency_name_AED
                map["AFN"] = R.string.currency_name_AFN
                map["ALL"] = R.string.currency_name_ALL
                map["AMD"] = R.string.currency_name_AMD
                map["ANG"] = R.string.currency_name_ANG
                map["AOA"] = R.string.currency_name_AOA
                map["ARS"] = R.string.currency_name_ARS
                map["AUD"] = R.string.currency_name_AUD
                map["AWG"] = R.string.currency_name_AWG
                map["AZN"] = R.string.currency_name_AZN
                map["BAM"] = R.string.currency_name_BAM
                map["BBD"] = R.string.currency_name_BBD
                map["BDT"] = R.string.currency_name_BDT
                map["BGN"] = R.string.currency_name_BGN
                map["BHD"] = R.string.currency_name_BHD
                map["BIF"] = R.string.currency_name_BIF
                map["BMD"] = R.string.currency_name_BMD
                map["BND"] = R.string.currency_name_BND
                map["BOB"] = R.string.currency_name_BOB
                map["BRL"] = R.string.currency_name_BRL
                map["BSD"] = R.string.currency_name_BSD
                map["BTN"] = R.string.currency_name_BTN
                map["BWP"] = R.string.currency_name_BWP
                map["BYN"] = R.string.currency_name_BYN
                map["BYR"] = R.string.currency_name_BYR
                map["BZD"] = R.string.currency_name_BZD
                map["CAD"] = R.string.currency_name_CAD
                map["CDF"] = R.string.currency_name_CDF
                map["CHF"] = R.string.currency_name_CHF
                map["CLF"] = R.string.currency_name_CLF
                map["CLP"] = R.string.currency_name_CLP
                map["CNY"] = R.string.currency_name_CNY
                map["COP"] = R.string.currency_name_COP
                map["CRC"] = R.string.currency_name_CRC
                map["CUC"] = R.string.currency_name_CUC
                map["CUP"] = R.string.currency_name_CUP
                map["CVE"] = R.string.currency_name_CVE
                map["CZK"] = R.string.currency_name_CZK
                map["DJF"] = R.string.currency_name_DJF
                map["DKK"] = R.string.currency_name_DKK
                map["DOP"] = R.string.currency_name_DOP
                map["DZD"] = R.string.currency_name_DZD
                map["EGP"] = R.string.currency_name_EGP
                map["ERN"] = R.string.currency_name_ERN
                map["ETB"] = R.string.currency_name_ETB
                map["EUR"] = R.string.currency_name_EUR
                map["FJD"] = R.string.currency_name_FJD
                map["FKP"] = R.string.currency_name_FKP
                map["GBP"] = R.string.currency_name_GBP
                map["GEL"] = R.string.currency_name_GEL
                map["GGP"] = R.string.currency_name_GGP
                map["GHS"] = R.string.currency_name_GHS
                map["GIP"] = R.string.currency_name_GIP
                map["GMD"] = R.string.currency_name_GMD
                map["GNF"] = R.string.currency_name_GNF
                map["GTQ"] = R.string.currency_name_GTQ
                map["GYD"] = R.string.currency_name_GYD
                map["HKD"] = R.string.currency_name_HKD
                map["HNL"] = R.string.currency_name_HNL
                map["HRK"] = R.string.currency_name_HRK
                map["HTG"] = R.string.currency_name_HTG
                map["HUF"] = R.string.currency_name_HUF
                map["IDR"] = R.string.currency_name_IDR
                map["ILS"] = R.string.currency_name_ILS
                map["IMP"] = R.string.currency_name_IMP
                map["INR"] = R.string.currency_name_INR
                map["IQD"] = R.string.currency_name_IQD
                map["IRR"] = R.string.currency_name_IRR
                map["ISK"] = R.string.currency_name_ISK
                map["JEP"] = R.string.currency_name_JEP
                map["JMD"] = R.string.currency_name_JMD
                map["JOD"] = R.string.currency_name_JOD
                map["JPY"] = R.string.currency_name_JPY
                map["KES"] = R.string.currency_name_KES
                map["KGS"] = R.string.currency_name_KGS
                map["KHR"] = R.string.currency_name_KHR
                map["KMF"] = R.string.currency_name_KMF
                map["KPW"] = R.string.currency_name_KPW
                map["KRW"] = R.string.currency_name_KRW
                map["KWD"] = R.string.currency_name_KWD
                map["KYD"] = R.string.currency_name_KYD
                map["KZT"] = R.string.currency_name_KZT
                map["LAK"] = R.string.currency_name_LAK
                map["LBP"] = R.string.currency_name_LBP
                map["LKR"] = R.string.currency_name_LKR
                map["LRD"] = R.string.currency_name_LRD
                map["LSL"] = R.string.currency_name_LSL
                map["LTL"] = R.string.currency_name_LTL
                map["LVL"] = R.string.currency_name_LVL
                map["LYD"] = R.string.currency_name_LYD
                map["MAD"] = R.string.currency_name_MAD
                map["MDL"] = R.string.currency_name_MDL
                map["MGA"] = R.string.currency_name_MGA
                map["MKD"] = R.string.currency_name_MKD
                map["MMK"] = R.string.currency_name_MMK
                map["MNT"] = R.string.currency_name_MNT
                map["MOP"] = R.string.currency_name_MOP
                map["MRO"] = R.string.currency_name_MRO
                map["MUR"] = R.string.currency_name_MUR
                map["MVR"] = R.string.currency_name_MVR
                map["MWK"] = R.string.currency_name_MWK
                map["MXN"] = R.string.currency_name_MXN
                map["MYR"] = R.string.currency_name_MYR
                map["MZN"] = R.string.currency_name_MZN
                map["NAD"] = R.string.currency_name_NAD
                map["NGN"] = R.string.currency_name_NGN
                map["NIO"] = R.string.currency_name_NIO
                map["NOK"] = R.string.currency_name_NOK
                map["NPR"] = R.string.currency_name_NPR
                map["NZD"] = R.string.currency_name_NZD
                map["OMR"] = R.string.currency_name_OMR
                map["PAB"] = R.string.currency_name_PAB
                map["PEN"] = R.string.currency_name_PEN
                map["PGK"] = R.string.currency_name_PGK
                map["PHP"] = R.string.currency_name_PHP
                map["PKR"] = R.string.currency_name_PKR
                map["PLN"] = R.string.currency_name_PLN
                map["PYG"] = R.string.currency_name_PYG
                map["QAR"] = R.string.currency_name_QAR
                map["RON"] = R.string.currency_name_RON
                map["RSD"] = R.string.currency_name_RSD
                map["RUB"] = R.string.currency_name_RUB
                map["RWF"] = R.string.currency_name_RWF
                map["SAR"] = R.string.currency_name_SAR
                map["SBD"] = R.string.currency_name_SBD
                map["SCR"] = R.string.currency_name_SCR
                map["SDG"] = R.string.currency_name_SDG
                map["SEK"] = R.string.currency_name_SEK
                map["SGD"] = R.string.currency_name_SGD
                map["SHP"] = R.string.currency_name_SHP
                map["SLL"] = R.string.currency_name_SLL
                map["SOS"] = R.string.currency_name_SOS
                map["SRD"] = R.string.currency_name_SRD
                map["STD"] = R.string.currency_name_STD
                map["SVC"] = R.string.currency_name_SVC
                map["SYP"] = R.string.currency_name_SYP
                map["SZL"] = R.string.currency_name_SZL
                map["THB"] = R.string.currency_name_THB
                map["TJS"] = R.string.currency_name_TJS
                map["TMT"] = R.string.currency_name_TMT
                map["TND"] = R.string.currency_name_TND
                map["TOP"] = R.string.currency_name_TOP
                map["TRY"] = R.string.currency_name_TRY
                map["TTD"] = R.string.currency_name_TTD
                map["TWD"] = R.string.currency_name_TWD
                map["TZS"] = R.string.currency_name_TZS
                map["UAH"] = R.string.currency_name_UAH
                map["UGX"] = R.string.currency_name_UGX
                map["USD"] = R.string.currency_name_USD
                map["UYU"] = R.string.currency_name_UYU
                map["UZS"] = R.string.currency_name_UZS
                map["VEF"] = R.string.currency_name_VEF
                map["VND"] = R.string.currency_name_VND
                map["VUV"] = R.string.currency_name_VUV
                map["WST"] = R.string.currency_name_WST
                map["YER"] = R.string.currency_name_YER
                map["ZAR"] = R.string.currency_name_ZAR
                map["ZMW"] = R.string.currency_name_ZMW
                map["ZWL"] = R.string.currency_name_ZWL

        // An absent key reads as null, which is how an unknown code is detected. A present key
        // always maps to a non-null Int, so this test fails only for codes missing from the table.
        if (map[name]!=null)
        {
            // The !! cannot throw here: the same key was just read as non-null, and the map is
            // local, so nothing else can remove the entry between the two reads.
            name_text = map[name]!!
        }

        // Returns either the matched name resource or R.string.empty, so a caller can detect an
        // unknown code by comparing the result with R.string.empty rather than by resolving the
        // text.
        return name_text
    }
}
