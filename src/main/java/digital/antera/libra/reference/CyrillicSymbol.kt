/*
 * Percent-encodes Russian Cyrillic letters as their two UTF-8 bytes and leaves every other
 * character unchanged. stringCyrillic splits the text into one-character strings, passes each
 * through convertCyrillicSymbol and joins the results in order. For example, "Да 1" becomes
 * "%D0%94%D0%B0 1", so spaces and ASCII are not escaped.
 */
package digital.antera.libra.reference

class CyrillicSymbol {
    /** Cyrillic alphabet to percent-encoded UTF-8
     * @parm
     *      text: text to encode
     *      return
     *      result: encoded string
     */
    fun stringCyrillic(text:String):String{
        var result = ""
        // Splitting on "" yields an empty piece before and after the characters, so "Да" gives "",
        // "Д", "а", "". The empty pieces fall through to else and add nothing.
        text
            .split("")
            .forEach {
                val temp = convertCyrillicSymbol(it)
                result += temp
            }
        return result
    }

    /** Converting one symbol Cyrillic to HEX
     */
    fun convertCyrillicSymbol(symbol:String):String{
        // Covers the 64 letters U+0410 to U+044F plus Ё and ё. Code points U+0410 to U+043F start
        // with byte D0 and U+0440 to U+044F start with D1, so U+0430 gives %D0%B0 and U+0440 gives
        // %D1%80. Any other input, including an empty string, is returned as is.
        return when(symbol){
            "\u0430" -> "%D0%B0"
            "\u0431" -> "%D0%B1"
            "\u0432" -> "%D0%B2"
            "\u0433" -> "%D0%B3"
            "\u0434" -> "%D0%B4"
            "\u0435" -> "%D0%B5"
            "\u0436" -> "%D0%B6"
            "\u0437" -> "%D0%B7"
            "\u0438" -> "%D0%B8"
            "\u0439" -> "%D0%B9"
            "\u043a" -> "%D0%BA"
            "\u043b" -> "%D0%BB"
            "\u043c" -> "%D0%BC"
            "\u043d" -> "%D0%BD"
            "\u043e" -> "%D0%BE"
            "\u043f" -> "%D0%BF"
            "\u0440" -> "%D1%80"
            "\u0441" -> "%D1%81"
            "\u0442" -> "%D1%82"
            "\u0443" -> "%D1%83"
            "\u0444" -> "%D1%84"
            "\u0445" -> "%D1%85"
            "\u0446" -> "%D1%86"
            "\u0447" -> "%D1%87"
            "\u0448" -> "%D1%88"
            "\u0449" -> "%D1%89"
            "\u044a" -> "%D1%8A"
            "\u044b" -> "%D1%8B"
            "\u044c" -> "%D1%8C"
            "\u044d" -> "%D1%8D"
            "\u044e" -> "%D1%8E"
            "\u044f" -> "%D1%8F"
            "\u0410" -> "%D0%90"
            "\u0411" -> "%D0%91"
            "\u0412" -> "%D0%92"
            "\u0413" -> "%D0%93"
            "\u0414" -> "%D0%94"
            "\u0415" -> "%D0%95"
            "\u0416" -> "%D0%96"
            "\u0417" -> "%D0%97"
            "\u0418" -> "%D0%98"
            "\u0419" -> "%D0%99"
            "\u041a" -> "%D0%9A"
            "\u041b" -> "%D0%9B"
            "\u041c" -> "%D0%9C"
            "\u041d" -> "%D0%9D"
            "\u041e" -> "%D0%9E"
            "\u041f" -> "%D0%9F"
            "\u0420" -> "%D0%A0"
            "\u0421" -> "%D0%A1"
            "\u0422" -> "%D0%A2"
            "\u0423" -> "%D0%A3"
            "\u0424" -> "%D0%A4"
            "\u0425" -> "%D0%A5"
            "\u0426" -> "%D0%A6"
            "\u0427" -> "%D0%A7"
            "\u0428" -> "%D0%A8"
            "\u0429" -> "%D0%A9"
            "\u042a" -> "%D0%AA"
            "\u042b" -> "%D0%AB"
            "\u042c" -> "%D0%AC"
            "\u042d" -> "%D0%AD"
            "\u042e" -> "%D0%AE"
            "\u042f" -> "%D0%AF"
            "\u0401" -> "%D0%81"
            "\u0451" -> "%D1%91"
            else -> symbol
        }
    }

}
