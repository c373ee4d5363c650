/*
 * Turns a key text and a salt into an AES key, then encrypts and decrypts UTF-8 strings as Base64
 * text with a Base64 IV. CoreLibra and LoadActivity each derive the key once and pass it, with the
 * same IV, to encrypt2 for requests and decrypt2 for replies.
 */
package digital.antera.anteralibra.services.CRYPTO

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object AESEncryption {

    // AES-256 key from the key text and the salt text (PBKDF2, HMAC-SHA256).
    fun initSecretKey(secretKey: String, salt: String): SecretKeySpec {
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        // 10000 iterations and 256 bits of output, with the salt taken as UTF-8 bytes.
        val spec = PBEKeySpec(secretKey.toCharArray(), salt.toByteArray(Charsets.UTF_8), 10000, 256)
        return SecretKeySpec(factory.generateSecret(spec).encoded, "AES")
    }

    // AES/CBC/PKCS5Padding; iv is the base64 text of 16 bytes; the result is base64 text.
    fun encrypt2(strToEncrypt: String, secretKey: SecretKeySpec, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
        return Base64.encodeToString(cipher.doFinal(strToEncrypt.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * The reverse of encrypt2 and needs the same key and IV. Base64.decode throws
     * IllegalArgumentException on bad Base64, and doFinal throws BadPaddingException when the
     * padding does not check.
     */
    fun decrypt2(strToDecrypt: String, secretKey: SecretKeySpec, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
        return String(cipher.doFinal(Base64.decode(strToDecrypt, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
