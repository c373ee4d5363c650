/*
 * Maps a single digit or uppercase Latin letter to its drawable resource id, falling back to an
 * empty background image for anything else.
 */
package live.exrates.exrates.ref

import live.exrates.exrates.R

class LetterImage {
    fun getLetterImage(letter: String): Int {
        // The map is rebuilt on every call. Keys are case-sensitive single characters, so "a" or
        // "AB" finds no entry.
        val mMap = mutableMapOf 	(
            "0" to R.drawable.letter_0,
            "1" to R.drawable.letter_1,
            "2" to R.drawable.letter_2,
            "3" to R.drawable.letter_3,
            "4" to R.drawable.letter_4,
            "5" to R.drawable.letter_5,
            "6" to R.drawable.letter_6,
            "7" to R.drawable.letter_7,
            "8" to R.drawable.letter_8,
            "9" to R.drawable.letter_9,
            "A" to R.drawable.letter_a,
            "B" to R.drawable.letter_b,
            "C" to R.drawable.letter_c,
            "D" to R.drawable.letter_d,
            "E" to R.drawable.letter_e,
            "F" to R.drawable.letter_f,
            "G" to R.drawable.letter_g,
            "H" to R.drawable.letter_h,
            "I" to R.drawable.letter_i,
            "J" to R.drawable.letter_j,
            "K" to R.drawable.letter_k,
            "L" to R.drawable.letter_l,
            "M" to R.drawable.letter_m,
            "N" to R.drawable.letter_n,
            "O" to R.drawable.letter_o,
            "P" to R.drawable.letter_p,
            "Q" to R.drawable.letter_q,
            "R" to R.drawable.letter_r,
            "S" to R.drawable.letter_s,
            "T" to R.drawable.letter_t,
            "U" to R.drawable.letter_u,
            "V" to R.drawable.letter_v,
            "W" to R.drawable.letter_w,
            "X" to R.drawable.letter_x,
            "Y" to R.drawable.letter_y,
            "Z" to R.drawable.letter_z
        )
        // A missing key makes mMap[letter] null, whose toString() is "null". That check sends
        // unknown keys and the empty string to bg_empty before the non-null assertion can run.
        return if(letter!="" && mMap[letter].toString() !="" && mMap[letter].toString() !="null") mMap[letter]!! else R.drawable.bg_empty
    }
}
