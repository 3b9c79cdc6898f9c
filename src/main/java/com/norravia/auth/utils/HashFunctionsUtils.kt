/*
 * Stateless helpers that produce HMAC-SHA1, MD5 and SHA-1 digests and URL-safe Base64 text. Each
 * digest passes its raw bytes through convertToHex, so results are uppercase hex strings twice as
 * long as the digest.
 */
package com.norravia.auth.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HashFunctionsUtils {

    private const val HMAC_SHA1_ALGORITHM = "HmacSHA1"
    private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()
    private const val FOUR_BIT_COUNT = 4
    private const val ONE_BYTE = 0xFF
    private const val FOUR_BITS = 0xF
    private const val DOUBLE_SIZE = 2

    /**
     * Masking with 0xFF turns the signed byte into 0..255 before splitting nibbles. For example,
     * byte -1 becomes 255, giving indexes 15 and 15 and so "FF". An empty array yields an empty
     * string.
     */
    private fun convertToHex(data: ByteArray): String {
        val hexChars = CharArray(data.size * DOUBLE_SIZE)
        var v: Int

        data.forEachIndexed { index, byte ->
            v = byte.toInt() and ONE_BYTE
            hexChars[index * DOUBLE_SIZE] = HEX_ARRAY[v ushr FOUR_BIT_COUNT]
            hexChars[index * DOUBLE_SIZE + 1] = HEX_ARRAY[v and FOUR_BITS]
        }
        return String(hexChars)
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
    fun generateHmacSHA1(data: String, key: String): String {
        // Both key and data are encoded with toByteArray's default UTF-8.
        val signingKey = SecretKeySpec(key.toByteArray(), HMAC_SHA1_ALGORITHM)
        val mac = Mac.getInstance(HMAC_SHA1_ALGORITHM)
        mac.init(signingKey)

        // The 20-byte HMAC-SHA1 result becomes 40 hex characters.
        return convertToHex(mac.doFinal(data.toByteArray()))
    }

    /**
     * URL_SAFE swaps + and / for - and _, but padding is kept and, without NO_WRAP, a trailing
     * newline is added.
     */
    fun generateSafeBase64Encode(data: String): String =
        Base64.encodeToString(data.toByteArray(), Base64.URL_SAFE)

    // Falls back to the string hash code when MD5 is not available
    fun md5(key: String): String = try{
        val md = MessageDigest.getInstance("MD5")
        md.update(key.toByteArray())
        val digest: ByteArray = md.digest()

        convertToHex(digest)
    } catch (e:NoSuchAlgorithmException){
        // This fallback is a decimal, possibly negative, number rather than 32 hex characters, so
        // the output format differs.
        key.hashCode().toString()
    }

    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    fun sha1(text: String): String {
        val digest: MessageDigest = MessageDigest.getInstance("SHA-1")
        // Each character up to U+00FF maps to exactly one byte in this charset.
        val charset: Charset = Charset.forName("iso-8859-1")

        // The length passed is the encoded byte count, which can differ from the character count
        // when the text holds characters outside the basic plane.
        val bytes = text.toByteArray(charset)
        digest.update(bytes, 0, bytes.size)

        return convertToHex(digest.digest())
    }
}
