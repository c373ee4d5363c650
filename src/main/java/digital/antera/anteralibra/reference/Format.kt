/*
 * Formats a Double as text with a fixed number of decimal places, cutting off extra digits rather
 * than rounding, with optional space-grouped thousands. Decimal drops a fraction that is all
 * zeros, while DecimalAfterZero always keeps it.
 */
package digital.antera.anteralibra.reference

import java.math.BigDecimal

class Format {
    fun Decimal(number: Double, decimal_places: Int, gap: Boolean = false): String {
        val main_number: String
        // toPlainString avoids exponent notation, and ".0" is added when there is no point, so the
        // split always yields a fraction part.
        val list = BigDecimal.valueOf(number).toPlainString()
            .let { if (it.contains('.')) it else "$it.0" }.split(".").toTypedArray()
        main_number = if (gap) {
            // With gap, 1234567.891 at 2 places gives "1 234 567.89".
            String.format("%,d", list[0].toBigInteger()).replace(',', ' ')
        } else {
            list.get(0)
        }
        var decimal_number: String = list.get(1).take(decimal_places)
        if (decimal_number.length != decimal_places) {
            for (i in 1..(decimal_places - decimal_number.length)) {
                decimal_number += "0"
            }
        }
        if (decimal_places != 0) {
            // 12.001 at 2 places gives "12" here, while DecimalAfterZero gives "12.00".
            if (decimal_number.toInt() != 0) {
                return "$main_number.$decimal_number"
            }
        }
        return main_number
    }

    fun DecimalAfterZero(number: Double, decimal_places: Int, gap: Boolean = false): String {
        val main_number: String
        val list = BigDecimal.valueOf(number).toPlainString()
            .let { if (it.contains('.')) it else "$it.0" }.split(".").toTypedArray()
        main_number = if (gap) {
            String.format("%,d", list[0].toBigInteger()).replace(',', ' ')
        } else {
            list.get(0)
        }
        var decimal_number: String = list.get(1).take(decimal_places)
        if (decimal_number.length != decimal_places) {
            for (i in 1..(decimal_places - decimal_number.length)) {
                decimal_number += "0"
            }
        }
        return "$main_number.$decimal_number"
    }
}
