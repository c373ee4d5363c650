/*
 * Turns month and weekday numbers into localized resource strings and left-pads one-character
 * numbers with a zero. It also shifts "yyyy-MM-dd HH:mm:ss" timestamps between the device's
 * current UTC offset and GMT. The private timezone getter supplies that offset as text such as
 * "+05:30". toGMTTimezone and toLocalTimezone parse that text the same way and differ only in the
 * direction in which they apply it.
 */
package digital.antera.anteralibra.reference

import android.content.Context
import digital.antera.anteralibra.R
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Locale
import java.util.TimeZone

class Calendar {
    fun getMonthIntToStr(context: Context, numberMonth: Int): String {
        // Only 1 to 11 are matched explicitly, so 12 and any out-of-range value such as 0 or 13
        // give December.
        val month: String = when (numberMonth) {
            1 -> context.getString(R.string.text_calendar_month_january)
            2 -> context.getString(R.string.text_calendar_month_february)
            3 -> context.getString(R.string.text_calendar_month_march)
            4 -> context.getString(R.string.text_calendar_month_april)
            5 -> context.getString(R.string.text_calendar_month_may)
            6 -> context.getString(R.string.text_calendar_month_june)
            7 -> context.getString(R.string.text_calendar_month_july)
            8 -> context.getString(R.string.text_calendar_month_august)
            9 -> context.getString(R.string.text_calendar_month_september)
            10 -> context.getString(R.string.text_calendar_month_october)
            11 -> context.getString(R.string.text_calendar_month_november)
            else -> context.getString(R.string.text_calendar_month_december)
        }
        return month
    }

    fun getWeekIntToStr(context: Context, numberWeek: Int): String {
        // Numbering starts at 0: values 0 to 5 map to the first six week strings, and 6 or any
        // other value gives the seventh.
        val week: String = when (numberWeek) {
            0 -> context.getString(R.string.text_calendar_week_1)
            1 -> context.getString(R.string.text_calendar_week_2)
            2 -> context.getString(R.string.text_calendar_week_3)
            3 -> context.getString(R.string.text_calendar_week_4)
            4 -> context.getString(R.string.text_calendar_week_5)
            5 -> context.getString(R.string.text_calendar_week_6)
            else -> context.getString(R.string.text_calendar_week_7)
        }
        return week
    }

    fun setZeroCalendar(number: String): String {
        var number = number
        // Only a single character is padded: "7" becomes "07", while "" and "12" come back
        // unchanged.
        if (number.length == 1) {
            number = "0$number"
        }
        return number
    }

    //  YYYY-MM-DD HH:MM:SS
    /* GMT +01:00 */
    private val timezone: String
        /**
         * The formatter keeps the default time zone, so it prints the device's current offset,
         * e.g. "+05:30" or "-04:00"; the GMT calendar only supplies the instant. A zero offset
         * prints as "Z" and is mapped to "+00:00" so the fixed substring positions used below
         * still hold.
         */
        private get() {
            val tz = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
            val currentLocalTime = tz.time
            val simpleDateFormat = SimpleDateFormat("ZZZZZ", Locale.getDefault())
            return simpleDateFormat.format(currentLocalTime).let { if (it == "Z") "+00:00" else it }
        }

    fun toGMTTimezone(date: String): String {
        var date = date
        val timezone = timezone
        var zone_act = "0"
        var hour = "0"
        var minute = "0"
        if (timezone != "") {
            // Character 0 is the sign, characters 1 to 2 are the hours with a leading zero
            // dropped, and 4 to 5 are the minutes: "+05:30" gives sign +, hour 5, minute 30.
            zone_act = timezone.substring(0, 1)
            hour = if (timezone.substring(1, 2) == "0" && timezone.substring(2, 3) == "0") {
                "0"
            } else if (timezone.substring(1, 2) == "0") {
                timezone.substring(2, 3)
            } else {
                timezone.substring(1, 2) + timezone.substring(2, 3)
            }
            minute = if (timezone.substring(4, 5) == "0" && timezone.substring(5, 6) == "0") {
                "0"
            } else {
                timezone.substring(4, 5) + timezone.substring(5, 6)
            }
            // At a zero offset the input is returned exactly as given, without being parsed or
            // reformatted.
            if (hour != "0" || minute != "0") {
                // Converting to GMT undoes the offset: a "-" zone adds it and a "+" zone subtracts
                // it, so 10:00:00 at +05:30 goes back to 04:30. The input must parse as an ISO
                // local date-time once the space becomes "T", or LocalDateTime.parse throws
                // DateTimeParseException.
                date = if (zone_act == "-") {
                    val localDateTime = LocalDateTime.parse(date.replace(" ", "T"))
                        .plusHours(hour.toLong())
                        .plusMinutes(
                            minute.toLong()
                        )
                    // The result follows LocalDateTime.toString, which leaves out the seconds when
                    // they are zero.
                    localDateTime.toString().replace("T", " ")
                } else {
                    val localDateTime = LocalDateTime.parse(date.replace(" ", "T"))
                        .minusHours(hour.toLong())
                        .minusMinutes(
                            minute.toLong()
                        )
                    localDateTime.toString().replace("T", " ")
                }
            }
        }
        return date
    }

    fun toLocalTimezone(date: String): String {
        var date = date
        val timezone = timezone
        var zone_act = "0"
        var hour = "0"
        var minute = "0"
        if (timezone != "") {
            zone_act = timezone.substring(0, 1)
            hour = if (timezone.substring(1, 2) == "0" && timezone.substring(2, 3) == "0") {
                "0"
            } else if (timezone.substring(1, 2) == "0") {
                timezone.substring(2, 3)
            } else {
                timezone.substring(1, 2) + timezone.substring(2, 3)
            }
            minute = if (timezone.substring(4, 5) == "0" && timezone.substring(5, 6) == "0") {
                "0"
            } else {
                timezone.substring(4, 5) + timezone.substring(5, 6)
            }
            if (hour != "0" || minute != "0") {
                // This reverses toGMTTimezone: a "+" zone adds the offset and a "-" zone subtracts
                // it, so 04:30:00 GMT at +05:30 becomes 10:00.
                date = if (zone_act == "-") {
                    val localDateTime = LocalDateTime.parse(date.replace(" ", "T"))
                        .minusHours(hour.toLong())
                        .minusMinutes(
                            minute.toLong()
                        )
                    localDateTime.toString().replace("T", " ")
                } else {
                    val localDateTime = LocalDateTime.parse(date.replace(" ", "T"))
                        .plusHours(hour.toLong())
                        .plusMinutes(
                            minute.toLong()
                        )
                    localDateTime.toString().replace("T", " ")
                }
            }
        }
        return date
    }
}
