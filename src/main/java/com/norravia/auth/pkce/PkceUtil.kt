/*
 * Generates a PKCE pair: a random 128-character verifier, and a challenge that is the SHA-256
 * digest of that verifier encoded as URL-safe Base64 without padding or line breaks.
 */
package com.norravia.auth.pkce

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

object PkceUtil {
    private const val CODE_VERIFIER_SIZE = 128
    private const val BASE64_FLAGS = Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
    private const val ALGORITHM_SHA_256 = "SHA-256"
    /**
     * Each verifier character is drawn from these 66 symbols, so every verifier is plain ASCII.
     */
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

    // The code verifier is a secret, so it is drawn from a cryptographically strong source
    private val secureRandom = SecureRandom().asKotlinRandom()
    
    fun generatePkceCode(): PkceCode {
        val codeVerifier = generateCodeVerifier()
        return PkceCode(codeVerifier, toBase64(generateCodeChallenge(codeVerifier)))
    }

    fun generateCodeVerifier(): String = StringBuilder(CODE_VERIFIER_SIZE).apply {
        repeat(CODE_VERIFIER_SIZE) { append(CHARS.random(secureRandom)) }
    }.toString()

    fun generateCodeChallenge(verifier: String): ByteArray =
        MessageDigest.getInstance(ALGORITHM_SHA_256).run {
            // Passing verifier.length as the byte count works because every CHARS symbol encodes
            // to exactly one byte.
            update(verifier.toByteArray(), 0, verifier.length)
            digest()
        }

    /**
     * With padding dropped, the 32-byte SHA-256 digest becomes a 43-character challenge.
     */
    private fun toBase64(byteArray: ByteArray): String =
        Base64.encodeToString(byteArray, BASE64_FLAGS)

}
