/*
 * Null-safe wrappers over Android's MimeTypeMap that lower-case the input first, so "JPG" and
 * "jpg" give the same type; null input or an unknown type gives null, and isImageMimeType is
 * case-sensitive ("IMAGE/png" is false).
 */
package com.norravia.common.util

import android.webkit.MimeTypeMap

object MimeUtils {

    @JvmStatic
    fun guessExtensionFromMimeType(mimeType: String?): String? =
        mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it.lowercase()) }

    @JvmStatic
    fun guessMimeTypeFromExtension(extension: String?): String? =
        extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

    @JvmStatic
    fun isImageMimeType(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true
}
