/*
 * Checks BIP39 mnemonic handling with the bip39 library and writes the results to the log.
 * onCreate generates a 12-word mnemonic, validates it and copies its words into a list before
 * clearing the original. It then rejoins the words with spaces and logs the word count and the
 * derived seed length. Finally it derives a seed from a fixed phrase and logs whether its hex
 * form, built by toHex3, equals a fixed expected string.
 */
package live.exrates.exrates

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cash.z.ecc.android.bip39.Mnemonics
import cash.z.ecc.android.bip39.toEntropy
import cash.z.ecc.android.bip39.toSeed

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        val entropy = cash.z.ecc.android.bip39.Mnemonics.WordCount.COUNT_12.toEntropy()
        val mnemo: cash.z.ecc.android.bip39.Mnemonics.MnemonicCode = cash.z.ecc.android.bip39.Mnemonics.MnemonicCode(entropy)
        val mnemo1: cash.z.ecc.android.bip39.Mnemonics.MnemonicCode = cash.z.ecc.android.bip39.Mnemonics.MnemonicCode(cash.z.ecc.android.bip39.Mnemonics.WordCount.COUNT_12)
        mnemo.validate()

        val list = ArrayList<String>()
        // The words are copied out here because mnemo.clear() runs next, and the joined phrase is
        // built only from the list.
        for(word:String in mnemo){
            list.add(word)
        }
        mnemo.clear()
        var mnem = ""
        // Puts a single space between words and none at the ends, so ["a", "b", "c"] gives "a b
        // c". An empty list gives the range 0..-1, so the result stays "".
        for (l in 0.rangeTo(list.size-1)) {
            if (l!=0)mnem += " "
            mnem += list[l]
        }
        Log.e("LOGE", "WORDS:> "+list.size)
        // A BIP39 seed is 512 bits, so this should log 64.
        Log.e("LOGE", "SEED:> "+Mnemonics.MnemonicCode(mnem).toSeed().size)

        val testSeed = "alert sunset inmate disease educate key awful zone nephew trumpet account blade"
        Log.e("LOGE", "TEST-> $testSeed")
        // The match is exact and case-sensitive, so toHex3 must give lowercase, two-digit output.
        val test =  toHex3(Mnemonics.MnemonicCode(testSeed).toSeed())
        if (test == "bd0a478e54ccb2e13014ff60792f3b2596e9007aaaccc84ea7343d7e35329d414d8668f3324f8958f70eff8b71609f381f82fd8050f97512588232857e3211fe"){
            Log.e("LOGE", "TRUE")
        }else {
            Log.e("LOGE", "FALSE")
        }

    }

    /**
     * Converting each byte to unsigned stops negative bytes from printing with a minus sign.
     * padStart keeps every byte at two digits: -1 becomes 255, giving "ff", and 10 becomes "a",
     * padded to "0a". A 64-byte seed therefore gives 128 characters.
     */
    private fun toHex3(bytes: ByteArray): String {
        return bytes.joinToString("") {
            it.toUByte().toString(16).padStart(2, '0')
        }
    }

}
