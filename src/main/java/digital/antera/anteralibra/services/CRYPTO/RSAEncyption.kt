/*
 * Converts strings to Base64 RSA ciphertext using the stored public key, converts them back using
 * the stored private key, and can create a new 2048-bit key pair. Both keys are held as Base64 DER
 * text in mutable fields. encrypt and decrypt rebuild their key from those fields on every call,
 * so assigning new text takes effect on the next call. The public_str and private_str entries from
 * keyGenerator have the same format the fields expect.
 */
package digital.antera.anteralibra.services.CRYPTO

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAEncyption {

    /**
     * Base64 of a PKCS#8 private key, which decrypt parses on each call.
     */
    var PRIVATE_KEY = "<PRIVATE_KEY_PLACEHOLDER>"
    /**
     * Base64 of an X.509 SubjectPublicKeyInfo public key, which encrypt parses on each call.
     */
    var PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3JgSFHJnLeZeYgc778lwbmeyug2T+/LRIUzT+Ul9PyC31cZLu1MbRCsz+fgSi59/sso/ycRemKW+JKkMgAQGFKPG2LIIHMxFOynQC9bJEYInnY6df2ko+vtbIcl096DOAQYT5JQBDl4M/gBhUC4+oz9dmQIpe6xwmHNFeIb23DwK0p1qOOnX0cI/OxOtclB8+bf0ZA2N5cG2glimaZ1BiffGzkjgYDgyGoHGJsFB44tfXMWw7wbwKY9Pj6n4v/GOv9lOWrBnp+YZQYiV0sN2i3evw65bswtDwx41Sn9himF3CIfHPARGWba4exV3nZl6O7KFVn5T1Onz94yOeycV1QIDAQAB"

    fun encrypt(strToEncrypt: String): String {
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_PADDING)))
        val bytes = try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // PKCS#1 v1.5 padding needs 11 bytes of the modulus, so a 2048-bit key accepts at most
            // 245 bytes of the string's default-charset encoding.
            cipher.doFinal(strToEncrypt.toByteArray())
        }
        catch (e: Exception) {
            Log.e("Crypto", "RSA encryption error", e)
            // Rethrowing after logging means callers still receive the exception.
            throw e
        }
        // NO_WRAP gives one line with no breaks, matching the NO_WRAP decode in decrypt.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun decrypt(strToDecrypt: String): String {
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePrivate(PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.NO_PADDING)))
        val bytes = try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            cipher.doFinal(Base64.decode(strToDecrypt, Base64.NO_WRAP))
        }
        catch (e: Exception) {
            Log.e("Crypto", "RSA decryption error", e)
            throw e
        }
        // Uses the default charset, the same one encrypt's toByteArray used.
        return String(bytes)
    }

    /**
     * Returns the key objects under public and private and their Base64 encodings under public_str
     * and private_str, or null if generation throws.
     */
    fun keyGenerator(): MutableMap<String, Any>? {
        return try {
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
            keyPairGenerator.initialize(2048)
            val keyPair = keyPairGenerator.genKeyPair()
            val map: MutableMap<String, Any> = mutableMapOf()
            map["public"] = keyPair.public
            map["private"] = keyPair.private
            map["public_str"] = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
            map["private_str"] = Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP)
            return map
        }
        catch (e: Exception) {
            println("RSA key pair error: $e")
            null
        }
    }

}
