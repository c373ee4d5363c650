/*
 * Holds a fixed table of interface languages as AssetsItem rows and answers lookups on it.
 * getLanguagesArray builds the full table, or a subset filtered by locale codes. The two lookup
 * methods rebuild the whole table on each call and scan it for a row whose locale name, such as
 * "de_DE", equals the given string.
 */
package live.exrates.exrates.ref

import live.exrates.exrates.ui.assets.AssetsItem

class LanguagesList {

    /**
     * Each row fills only the id, the locale name, the native name, a region code and a language
     * code; the other fields are blank or zero.
     */
    fun getLanguagesArray(existLocale:ArrayList<String>? = null): ArrayList<AssetsItem> {
        val array: ArrayList<AssetsItem> = arrayListOf(
            AssetsItem("0","ar_AR","العربية","","1","AE","","ar","","",0,0,"","","","",""),
            AssetsItem("1","az_AZ","Azərbaycan","","1","AZ","","az","","",0,0,"","","","",""),
            AssetsItem("2","be_BY","Беларуская","","1","BY","","be","","",0,0,"","","","",""),
            AssetsItem("3","bg_BG","Български","","1","BG","","bg","","",0,0,"","","","",""),
            AssetsItem("4","cs_CZ","Čeština","","1","CZ","","cs","","",0,0,"","","","",""),
            AssetsItem("5","da_DK","Dansk","","1","DK","","da","","",0,0,"","","","",""),
            AssetsItem("6","de_DE","Deutsch","","1","DE","","de","","",0,0,"","","","",""),
            AssetsItem("7","el_GR","Ελληνική","","1","GR","","el","","",0,0,"","","","",""),
            AssetsItem("8","en_GB","English","","1","GB","","en","","",0,0,"","","","",""),
            AssetsItem("9","es_ES","Español","","1","ES","","es","","",0,0,"","","","",""),
            AssetsItem("10","et_EE","Eesti","","1","EE","","et","","",0,0,"","","","",""),
            AssetsItem("11","fi_FI","Suomen","","1","FI","","fi","","",0,0,"","","","",""),
            AssetsItem("12","fr_FR","Français","","1","FR","","fr","","",0,0,"","","","",""),
            AssetsItem("13","ga_IE","Gaeilge","","1","IE","","ga","","",0,0,"","","","",""),
            AssetsItem("14","hr_HR","Hrvatski","","1","HR","","hr","","",0,0,"","","","",""),
            AssetsItem("15","hu_HU","Magyar","","1","HU","","hu","","",0,0,"","","","",""),
            AssetsItem("16","is_IS","Íslensk","","1","IS","","is","","",0,0,"","","","",""),
            AssetsItem("17","it_IT","Italiano","","1","IT","","it","","",0,0,"","","","",""),
            AssetsItem("18","iw_IL","עברית","","1","IL","","iw","","",0,0,"","","","",""),
            AssetsItem("19","kk_KZ","Қазақ","","1","KZ","","kk","","",0,0,"","","","",""),
            AssetsItem("20","lt_LT","Lietuviškas","","1","LT","","lt","","",0,0,"","","","",""),
            AssetsItem("21","lv_LV","Latviešu","","1","LV","","lv","","",0,0,"","","","",""),
            AssetsItem("22","nl_NL","Nederlands","","1","NL","","nl","","",0,0,"","","","",""),
            AssetsItem("23","no_NO","Norsk","","1","NO","","no","","",0,0,"","","","",""),
            AssetsItem("24","pl_PL","Polski","","1","PL","","pl","","",0,0,"","","","",""),
            AssetsItem("25","pt_PT","Português","","1","PT","","pt","","",0,0,"","","","",""),
            AssetsItem("26","ro_RO","Română","","1","RO","","ro","","",0,0,"","","","",""),
            AssetsItem("27","ru_RU","Русский","","1","RU","","ru","","",0,0,"","","","",""),
            AssetsItem("28","sk_SK","Slovenština","","1","SK","","sk","","",0,0,"","","","",""),
            AssetsItem("29","sl_SL","Slovenski","","1","SI","","sl","","",0,0,"","","","",""),
            AssetsItem("30","sr_RS","Српски","","1","RS","","sr","","",0,0,"","","","",""),
            AssetsItem("31","se_SE","Svensk","","1","SE","","sv","","",0,0,"","","","",""),
            AssetsItem("32","tr_TR","Türk","","1","TR","","tr","","",0,0,"","","","",""),
            AssetsItem("33","uk_UA","Українська","","1","UA","","uk","","",0,0,"","","","","")
        )
        // A locale is cut at its first underscore, so "pt_BR" and "pt" both keep the Portuguese
        // row. Rows come out in table order, and unmatched locales add nothing.
        if(existLocale!=null){
            // keep only the languages whose code matches one of the given locales
            val newArray = arrayListOf<AssetsItem>()
            for(i in array){
                for(j in existLocale){
                    if(i.country_code == j.split("_")[0]){
                        // Each kept row is a new object built field by field. A row is added once
                        // per matching locale, so two locales of one language yield two copies.
                        newArray.add(AssetsItem(i.id, i.name, i.subname, i.subname_ru, i.type_id, i.image_id,
                            i.usd_rate, i.country_code, i.source_id, i.type_str, i.active_asset, i.sort_asset,
                            i.stat_hour, i.stat_day, i.stat_week, i.tick, i.updated))
                    }
                }
            }
            // An empty or non-matching locale list returns an empty list, not the full table.
            return newArray
        }
        else return array
    }

    /**
     * Matching "de_DE" returns "DE", and an unknown string keeps the default "GB". The region code
     * can differ from the locale suffix: "ar_AR" returns "AE" and "sl_SL" returns "SI".
     */
    fun getCountryCodeByLanguage(lang:String):String{
        val array = getLanguagesArray()
        var countryCode = "GB"
        for(i in array){
            if(lang == i.name){
                countryCode = i.image_id
            }
        }
        return countryCode
    }

    /**
     * Returns the bare language code of the matching row, e.g. "uk_UA" gives "uk"; with no match
     * the result is "en".
     */
    fun getLocaleByLanguage(lang:String):String{
        val array = getLanguagesArray()
        var locale = "en"
        for(i in array){
            if(lang == i.name){
                locale = i.country_code
            }
        }
        return locale
    }


}
