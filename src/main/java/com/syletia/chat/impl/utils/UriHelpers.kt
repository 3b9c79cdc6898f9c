/*
 * Reads query parameters, comma-separated coordinates and display names from Uris, and appends a
 * version parameter to request uris.
 */
package com.syletia.chat.impl.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

object UriHelpers {
  private const val VERSION_URL_KEY = "version"

  // Collects the decoded query parameter names in the order they appear.
  private fun getQueryParameterNames(uri: Uri): Set<String> {
    return when {
      // Opaque uris such as mailto links have no query to read, so they throw instead of returning
      // an empty set.
      uri.isOpaque -> throw UnsupportedOperationException("This isn't a hierarchical URI.")
      else -> {
        // A null query gives an empty set, but an empty query string still runs the loop once and
        // adds "".
        val queryString = uri.encodedQuery ?: return setOf()
        val names = LinkedHashSet<String>()
        var start = 0
        do {
          // For "a=1&b&c=3" the passes yield "a" (end 3, separator 1), then "b" (the next '=' at 7
          // lies past end 5, so separator becomes 5), then "c".
          var next = queryString.indexOf('&', start)
          val end = if (next == -1) queryString.length else next
          var separator = queryString.indexOf('=', start)
          if (separator > end || separator == -1) {
            separator = end
          }
          val name = queryString.substring(start, separator)
          names.add(Uri.decode(name))
          // A trailing '&' ends the loop without adding an empty name.
          start = end + 1
        } while (start < queryString.length)

        names.toSet()
      }
    }
  }

  fun Uri.getParameterValueFromUri(key: String) =
    if (key in getQueryParameterNames(this)) getQueryParameter(key).orEmpty() else ""

  fun Uri.getLatLongFromParameterValueFromUri(key: String): Array<String> {
    val latLong =  getParameterValueFromUri(key)
    // "12.3,45.6" gives ["12.3", "45.6"]. A missing key gives an empty array because trailing
    // empty pieces are dropped.
    return latLong.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
  }

  private fun Uri.Builder.appendApiVersion(apiVersion: String): Uri.Builder =
    appendQueryParameter(VERSION_URL_KEY, apiVersion)

  fun appendApiVersion(uri: String, apiVersion: String): Uri.Builder =
    Uri.parse(uri).buildUpon().appendApiVersion(apiVersion)

  fun Uri.getNameFromUri(resolver: ContentResolver) =
    runCatching {
      resolver.query(this, null, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        cursor.getString(nameIndex)
      }
    }.getOrElse { null }
}
