/*
 * Turns numbers into strings with a fixed number of decimals and a dot separator. Decimal cuts the
 * fraction to the requested length and pads it with zeros. DecimalRound and DecimalRoundDouble
 * instead round through roundDecimal, and DecimalRound also groups the integer digits.
 */
package live.exrates.exrates.ref

import java.math.BigDecimal
import java.text.DecimalFormat

class Format {

     val formattedPattern = DecimalFormat("0.00000000")

    /**
     * Truncates rather than rounds: "12,3456" with 2 places gives "12.34", and 1.5 with 4 gives
     * "1.5000". An empty string, NaN or any other type leaves the integer part empty, e.g. ".00".
     */
    fun Decimal(number: Any, decimal_places: Int): String {
        var float_part: String = ""
        var int_part: String = ""
        when (number) {
            is String -> {
                if (number == "") {
                    float_part = "00000000".take(decimal_places)
                } else {
                    int_part = number.replace(",", ".").split(".")[0]
                    float_part = number.replace(",", ".").split(".")[1].take(decimal_places)
                }
            }
            is Double -> {
                if (number.isNaN()) {
                    float_part = "00000000".take(decimal_places)
                } else {
                    int_part = BigDecimal.valueOf(number).toPlainString().split(".")[0]
                    float_part = BigDecimal.valueOf(number).toPlainString().split(".").getOrElse(1) { "" }.take(decimal_places)
                }
            }
        }
        if (float_part.length != decimal_places) {
            repeat(decimal_places - float_part.length) { float_part += "0" }
        }
        return "$int_part.$float_part"
    }

    private fun roundDecimal(number: Double, digit: Int):String{
        // String.format uses the default locale, so a comma decimal mark is switched back to a
        // dot.
        return String.format("%.${digit}f", number).replace(",",".")

    }


    fun DecimalRound(number: Double, decimal_places: Int): String {
        // "%," inserts locale grouping separators, so 1234.567 with 2 places gives "1,234.57" in
        // an English locale.
        val int_part = String.format("%,.0f",BigDecimal(roundDecimal(number,decimal_places).split(".")[0]))
        val float_part: String = roundDecimal(number,decimal_places).split(".")[1]
        return "$int_part.$float_part"

    }

    fun DecimalRoundDouble(number: Double, decimal_places: Int): String {
        return roundDecimal(number,decimal_places).toString()

    }

}
