package com.norravia.common.network.upload

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The display name the content resolver gives for [uri], or null when it has none (no row, no
 * name column, or the query fails).
 */
fun getNameFromUri(uri: Uri, resolver: ContentResolver): String? =
    runCatching {
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            cursor.getString(nameIndex)
        }
    }.getOrNull()
