/*
 * Provides string helpers for reading URI query values, generating a device token, and wrapping
 * superscript text. The token and its random suffix share the mutable random field, and
 * generateToken replaces that field partway through before randomString draws from it.
 */
package pl.velvolin.helpers

import android.net.Uri
import android.os.Build
import com.norravia.ad.ext.addSmallInsideSup
import com.norravia.auth.utils.HashFunctionsUtils
import java.util.UUID
import kotlin.random.Random
import kotlin.random.asKotlinRandom

object Helpers {

    private const val CHARS = "0123456789qwertyuiopQWERTYUIOPasdfghjklASDFGHJKLzxcvbnmZXCVBNM"

    private const val DEVICE_INFO_DEFAULT_LEN = 32

    private const val MAX_RANDOM_VALUE = 100000000

    private const val TOKEN_RANDOM_STRING_LEN = 16

    /**
     * Names are split on '&', and each name ends at the first '=' inside its segment or at the
     * segment's end. For example, "a=1&b&c=" yields {a, b, c}, with each name URI-decoded.
     */
    private fun Uri.getQueryParameterNames(): Set<String> {
        if (isOpaque) {
            throw UnsupportedOperationException("This isn't a hierarchical URI.")
        }

        val query = encodedQuery ?: return emptySet()

        val names = mutableSetOf<String>()
        var start = 0
        do {
            val next = query.indexOf('&', start)
            val end = if (next == -1) query.length else next

            var separator = query.indexOf('=', start)

            if (separator > end || separator == -1) {
                separator = end
            }

            val name = query.substring(start, separator)
            names.add(Uri.decode(name))

            start = end + 1
        } while (start < query.length)

        return names.toSet()
    }

    /**
     * This is a var because generateToken swaps in a freshly created instance, and randomString
     * uses whichever instance is current.
     */
    private var random: Random = java.util.Random().asKotlinRandom()

    private fun randomString(): String {
        val str = StringBuilder(TOKEN_RANDOM_STRING_LEN)
        // Draws 16 characters uniformly from the 62-character alphabet in CHARS.
        for (i in 0 until TOKEN_RANDOM_STRING_LEN) {
            str.append(CHARS[random.nextInt(CHARS.length)])
        }
        return str.toString()
    }

    @Deprecated(
        message = "Obsoleted by a more idiomatic API in a new module.",
        replaceWith = ReplaceWith(
            expression = "source.addSmallInsideSup().orEmpty()",
            imports = ["com.norravia.ad.ext.addSmallInsideSup"]
        )
    )
    /**
     * A null source gives an empty string instead of null.
     */
    fun convertSup(source: String?): String = source?.addSmallInsideSup().orEmpty()

    /**
     * Generates a random device token.
     */
    fun generateToken(): String {
        // The seed joins two random numbers, a UUID and several Build fields before hashing.
        val builder = StringBuilder()
        builder.append(random.nextInt(MAX_RANDOM_VALUE))
        builder.append(UUID.randomUUID().toString())
        builder.append(Build.DEVICE)
        builder.append(Build.MANUFACTURER)
        builder.append(Build.PRODUCT)
        builder.append(Build.MODEL)
        // The second random number and the following randomString call both use this new instance.
        random = java.util.Random().asKotlinRandom()
        builder.append(random.nextInt(MAX_RANDOM_VALUE))

        val md5: String = try {
            HashFunctionsUtils.md5(builder.toString())
        } catch (e: Throwable) {
            // The UUID alone has 36 characters, so the seed always holds at least 32 and this
            // substring cannot run out of range.
            builder.substring(0, DEVICE_INFO_DEFAULT_LEN)
        }

        // The token is the MD5 text followed by 16 random characters, then a 2-character suffix
        // taken from the SHA-1 of those two parts.
        val str = md5 + randomString()
        val sha1: String = try {
            HashFunctionsUtils.sha1(str)
        } catch (e: Throwable) {
            "aa"
        }
        val sha1Part = sha1.substring(0, 2)
        return str + sha1Part
    }

    /**
     * Returns the value of the given query parameter, or an empty string if it is absent.
     */
    fun getParameterValueFromUri(uri: Uri, key: String): String {
        // Absent keys and null values both produce an empty string.
        if (uri.getQueryParameterNames().contains(key)) {
            return uri.getQueryParameter(key).orEmpty()
        }
        return ""
    }
}
