// Stand-in for kotlin-bip39's Mnemonics (not served here): BIP39 English mnemonics from entropy, their check, and the seed.
package cash.z.ecc.android.bip39

import java.security.MessageDigest
import java.security.SecureRandom
import java.text.Normalizer
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object Mnemonics {
    /** The BIP39 English list (english.txt beside this class, 2048 words). */
    internal val wordList: List<String> by lazy {
        Mnemonics::class.java.getResourceAsStream("english.txt")!!.bufferedReader().readLines().filter { it.isNotBlank() }
            .also { check(it.size == 2048) { "english.txt holds ${it.size} words, not 2048" } }
    }

    enum class WordCount(val count: Int) {
        COUNT_12(12), COUNT_15(15), COUNT_18(18), COUNT_21(21), COUNT_24(24)
    }

    /** A phrase of space-separated words; clear() wipes it. */
    class MnemonicCode private constructor(internal val chars: CharArray) : Iterable<String> {
        constructor(phrase: String) : this(phrase.toCharArray())
        constructor(entropy: ByteArray) : this(phraseOf(entropy))
        constructor(wordCount: WordCount) : this(wordCount.toEntropy())

        override fun iterator(): Iterator<String> = String(chars).split(' ').filter { it.isNotEmpty() }.iterator()

        /** Throws unless the words are 12..24 (by 3) words of the list whose last bits are the SHA-256 checksum. */
        fun validate() {
            val words = toList()
            require(WordCount.values().any { it.count == words.size }) { "${words.size} words: BIP39 takes 12, 15, 18, 21 or 24" }
            val bits = BooleanArray(words.size * 11)
            words.forEachIndexed { w, word ->
                val index = wordList.binarySearch(word)
                require(index >= 0) { "not a BIP39 word: $word" }
                for (b in 0 until 11) bits[w * 11 + b] = (index shr (10 - b)) and 1 == 1
            }
            val entropy = ByteArray(bits.size * 32 / 33 / 8) { i -> (0 until 8).fold(0) { acc, b -> (acc shl 1) or (if (bits[i * 8 + b]) 1 else 0) }.toByte() }
            require(phraseOf(entropy).contentEquals(String(chars).split(' ').filter { it.isNotEmpty() }.joinToString(" ").toCharArray())) { "checksum mismatch" }
        }

        fun clear() = chars.fill(' ')
    }

    /** Entropy (16..32 bytes, by 4) plus its first length/32 bits of SHA-256, read as 11-bit word indexes. */
    private fun phraseOf(entropy: ByteArray): CharArray {
        require(entropy.size in 16..32 && entropy.size % 4 == 0) { "entropy of ${entropy.size} bytes: BIP39 takes 16..32 by 4" }
        val bytes = entropy + MessageDigest.getInstance("SHA-256").digest(entropy)
        fun bit(i: Int) = (bytes[i / 8].toInt() shr (7 - i % 8)) and 1
        val words = (0 until entropy.size * 8 * 33 / 32 / 11).map { w ->
            wordList[(0 until 11).fold(0) { acc, b -> (acc shl 1) or bit(w * 11 + b) }]
        }
        return words.joinToString(" ").toCharArray()
    }
}

fun Mnemonics.WordCount.toEntropy(): ByteArray = ByteArray(count / 3 * 4).also { SecureRandom().nextBytes(it) }

/** PBKDF2-HMAC-SHA512 of the NFKD phrase, salt "mnemonic" + passphrase, 2048 rounds, 64 bytes. */
fun Mnemonics.MnemonicCode.toSeed(passphrase: String = ""): ByteArray {
    val phrase = Normalizer.normalize(String(chars), Normalizer.Form.NFKD).toCharArray()
    val salt = Normalizer.normalize("mnemonic$passphrase", Normalizer.Form.NFKD).toByteArray(Charsets.UTF_8)
    val spec = PBEKeySpec(phrase, salt, 2048, 512)
    return try {
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).encoded
    } finally {
        spec.clearPassword()
        phrase.fill(' ')
    }
}
