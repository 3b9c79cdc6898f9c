/*
 * Finds the MediaStore id of an external image whose DATA column matches the given path; returns 0
 * when no row matches.
 */
package pl.norravia.android.util

import android.content.ContentResolver
import android.provider.MediaStore

object MediaStoreHelper {
	@JvmStatic
	fun getImageIdFromFilePath(filePath: String, contentResolver: ContentResolver): Long {
		val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
		val projection = arrayOf(MediaStore.Images.Media._ID)
		var imageId = 0L

		// Query failures are ignored; the id found so far (or 0) is returned
		runCatching {
			// Only _ID is projected and no sort order is given, so when several rows match, the
			// provider decides which row comes first.
			contentResolver.query(
				uri,
				projection,
				"${MediaStore.Images.Media.DATA} LIKE ?",
				arrayOf(filePath),
				null
			)?.use { cursor ->
				if (cursor.moveToFirst()) {
					val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
					imageId = cursor.getLong(columnIndex)
				}
			}
		}

		return imageId
	}
}
