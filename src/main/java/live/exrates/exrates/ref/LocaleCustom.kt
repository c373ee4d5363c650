/*
 * Normalises a language code from the device resources into either a language_REGION string or a
 * java.util.Locale. Both methods first collapse any code containing "en" to plain "en", then pick
 * a result from a fixed list of supported languages.
 */
package live.exrates.exrates.ref

import java.util.Locale

class LocaleCustom {


    /**
     * Appends a region suffix for known codes: "de" gives "de_DE", and "en_US" is first reduced to
     * "en" and gives "en_EN". An unknown code such as "zh" is returned unchanged.
     */
    fun get (resources_locale: String): String{

        var locale = resources_locale
        // The test is a substring match, so any code with "en" anywhere in it takes this branch.
        if(locale.contains("en")) locale = "en"

        // The when is used as a statement and its else value is discarded, so an unmatched code
        // keeps the input as it is.
        when (locale) {
            "az" -> {locale += "_AZ"}
            "be" -> {locale += "_BY"}
            "bg" -> {locale += "_BG"}
            "cs" -> {locale += "_CZ"}
            "da" -> {locale += "_DK"}
            "de" -> {locale += "_DE"}
            "el" -> {locale += "_GR"}
            "en" -> {locale += "_EN"}
            "es" -> {locale += "_ES"}
            "et" -> {locale += "_EE"}
            "fi" -> {locale += "_FI"}
            "fr" -> {locale += "_FR"}
            "ga" -> {locale += "_IE"}
            "hr" -> {locale += "_HR"}
            "hu" -> {locale += "_HU"}
            "is" -> {locale += "_IS"}
            "it" -> {locale += "_IT"}
            "iw" -> {locale += "_IL"}
            "kk" -> {locale += "_KZ"}
            "lt" -> {locale += "_LT"}
            "lv" -> {locale += "_LV"}
            "nl" -> {locale += "_NL"}
            "no" -> {locale += "_NO"}
            "pl" -> {locale += "_PL"}
            "pt" -> {locale += "_PT"}
            "ro" -> {locale += "_RO"}
            "ru" -> {locale += "_RU"}
            "se" -> {locale += "_SE"}
            "sk" -> {locale += "_SK"}
            "sl" -> {locale += "_SL"}
            "sr" -> {locale += "_RS"}
            "tr" -> {locale += "_TR"}
            "uk" -> {locale += "_UA"}
            else -> locale
        }
        return locale
    }

    /**
     * Builds a language-only Locale with no region for each supported code, so "pt" gives
     * Locale("pt"). Any code outside the list, including a full "de_DE" string, yields an English
     * Locale.
     */
    fun locale (resources_locale: String): Locale{

        var locale = resources_locale
        if(locale.contains("en")) locale = "en"

        when (locale) {
            "az" ->  {return Locale("az")}
            "be" ->  {return Locale("be")}
            "bg" ->  {return Locale("bg")}
            "cs" ->  {return Locale("cs")}
            "da" ->  {return Locale("da")}
            "de" ->  {return Locale("de")}
            "el" ->  {return Locale("el")}
            "en" ->  {return Locale("en")}
            "es" ->  {return Locale("es")}
            "et" ->  {return Locale("et")}
            "fi" ->  {return Locale("fi")}
            "fr" ->  {return Locale("fr")}
            "ga" ->  {return Locale("ga")}
            "hr" ->  {return Locale("hr")}
            "hu" ->  {return Locale("hu")}
            "is" ->  {return Locale("is")}
            "it" ->  {return Locale("it")}
            "iw" ->  {return Locale("iw")}
            "kk" ->  {return Locale("kk")}
            "lt" ->  {return Locale("lt")}
            "lv" ->  {return Locale("lv")}
            "nl" ->  {return Locale("nl")}
            "no" ->  {return Locale("no")}
            "pl" ->  {return Locale("pl")}
            "pt" ->  {return Locale("pt")}
            "ro" ->  {return Locale("ro")}
            "ru" ->  {return Locale("ru")}
            "se" ->  {return Locale("se")}
            "sk" ->  {return Locale("sk")}
            "sl" ->  {return Locale("sl")}
            "sr" ->  {return Locale("sr")}
            "tr" ->  {return Locale("tr")}
            "uk" ->  {return Locale("uk")}
            else -> {return Locale("en")}
        }
    }

}
