/*
 * Helpers for Android Uri values. They append a version query parameter taken from Koin, read
 * query parameter values with empty-string defaults, split a comma-separated coordinate parameter,
 * and read a content URI's display name through a ContentResolver.
 */
package com.syletia.chat.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import org.koin.core.context.KoinContextHandler
import org.koin.core.qualifier.named

object UriHelpers {

    /**
     * Looked up in Koin under "api_version" on the first buildVersionedUri call.
     */
    private val apiVersion: String by lazy {
        KoinContextHandler.get().get<String>(named("api_version"))
    }

    private fun Uri.Builder.appendVersion() = appendQueryParameter("version", apiVersion)
    /**
     * Returns the Uri.Builder rather than a Uri, so callers can add more before build().
     */
    fun buildVersionedUri(uri: String) = Uri.parse(uri).buildUpon().appendVersion()

    /**
     * Splits the raw query on '&' and keeps the decoded text before each '=' in first-seen order.
     * For example, "a=1&b&a=2" yields {a, b}.
     */
    private fun Uri.getQueryParameterNames(): Set<String> {
        if (isOpaque) {
            throw UnsupportedOperationException("This isn't a hierarchical URI.")
        }

        val query = encodedQuery ?: return emptySet()

        val names = LinkedHashSet<String>()
        var start = 0
        do {
            val next = query.indexOf('&', start)
            val end = if (next == -1) query.length else next

            // Parse the name.
            var separator = query.indexOf('=', start)
            // An '=' past this pair's '&' belongs to a later pair, so the whole segment is treated
            // as the name.
            if (separator > end || separator == -1) {
                separator = end
            }

            val name = query.substring(start, separator)
            names.add(Uri.decode(name))

            // Move start to end of name.
            start = end + 1
        } while (start < query.length)

        return names.toSet()
    }

    /**
     * A missing key and a key with no value both give "".
     */
    fun Uri.getParameterValueFromUri(key: String) =
        when (key) {
            in getQueryParameterNames() -> getQueryParameter(key).orEmpty()
            else -> ""
        }

    /**
     * For example, "12.3,45.6" gives ["12.3", "45.6"]. A missing key gives an empty array, because
     * the single empty piece is dropped.
     */
    fun Uri.getLatLongFromParameterValueFromUri(key: String) =
        getParameterValueFromUri(key)
            .split(Regex(","))
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()


    /**
     * Reads DISPLAY_NAME from the first row and closes the cursor afterwards. Returns null when
     * the resolver gives no cursor or an IndexOutOfBoundsException is caught.
     */
    fun Uri.getNameFromUri(resolver: ContentResolver): String? {
        var displayName: String? = null
        try {
            val returnCursor = resolver.query(this, null, null, null, null)
            returnCursor?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                displayName = cursor.getString(nameIndex)
            }
        }catch (ex : IndexOutOfBoundsException){
            ex.localizedMessage
        }
        return displayName
    }
}
