/*
 * Reads the size and MIME type of the content behind a Uri, turning unreadable or forbidden
 * content into a null size.
 */
package com.norravia.common.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.IOException
import java.net.URLConnection

object ContentResolverUtils {

	@JvmStatic
	fun getFileSizeInBytesForUri(context: Context, uri: Uri): Long? {
		// The result is null if the descriptor can't be opened, the resolver returns null, or
		// access is denied; length can be UNKNOWN_LENGTH (-1) when the size is not known.
		return try {
			context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { assetFileDescriptor ->
				assetFileDescriptor.length
			}
		} catch (e: IOException) {
			null
		} catch (e: SecurityException) {
			null
		}
	}

	@JvmStatic
	fun getMimeTypeForUri(context: Context, uri: Uri): String? {
		// file: Uris are typed by guessing from the name's extension; all other schemes ask the
		// ContentResolver.
		return if (ContentResolver.SCHEME_FILE == uri.scheme) {
			URLConnection.guessContentTypeFromName(uri.toString())
		} else {
			context.contentResolver.getType(uri)
		}
	}
}
