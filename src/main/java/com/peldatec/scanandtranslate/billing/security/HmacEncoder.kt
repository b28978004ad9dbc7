/*
 * Computes hex strings from text in two ways: an HMAC-SHA256 keyed by a secret that the native
 * library returns, and a plain SHA-256 digest. The companion object loads the native library
 * before stringFromJNI can run. hmacSha256 asks loadSecret for the key on every call and encodes
 * with toHexString, while sha256 encodes with formatHex. Both produce lowercase output, two
 * characters per byte.
 */
package com.peldatec.scanandtranslate.billing.security

import android.content.Context
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacEncoder(private val context: Context) {
    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }

    external fun stringFromJNI(context: Context): String

    private fun formatHex(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // The %02x format pads to two digits, so byte 10 gives "0a" and byte -1 gives "ff".
            builder.append(String.format("%02x", b))
        }
        return builder.toString()
    }

    private fun toHexString(bytes: ByteArray): String {
        val k = "0123456789abcdef".toCharArray()
        val rr = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF turns a signed byte into 0..255, so byte -1 becomes 255 and maps
            // to "ff" rather than a negative index.
            val v = bytes[j].toInt() and 0xFF
            rr[j * 2] = k[v ushr 4]
            rr[j * 2 + 1] = k[v and 0x0F]
        }
        return String(rr)
    }

    private fun loadSecret(context: Context): String {
        return stringFromJNI(context)
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun hmacSha256(text: String): String {
        val hmac = Mac.getInstance("HmacSHA256")
        val secret = loadSecret(context).toByteArray()
        val eSecret = SecretKeySpec(secret, "HmacSHA256")
        hmac.init(eSecret)
        return toHexString(hmac.doFinal(text.toByteArray()))
    }

    fun sha256(base: String): String? {
        return try {
            var digest: MessageDigest? = null
            try {
                digest = MessageDigest.getInstance("SHA-256")
            } catch (e1: NoSuchAlgorithmException) {
                e1.printStackTrace()
            }
            digest!!.reset()
            formatHex(digest.digest(base.toByteArray()))
        } catch (ex: Exception) {
            null
        }
    }

}
