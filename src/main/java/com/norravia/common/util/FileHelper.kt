package com.norravia.common.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Files the app reads from or hands to other apps: the camera's output file for a new photo, and
 * the name, type, size and bytes of a file the user picked (chat attachments, posting photos).
 */
class FileHelper(private val context: Context) {

    /**
     * A new, empty photo file in the app's pictures folder and the content Uri that the camera app
     * writes it through; null when the file can't be made or shared.
     */
    fun getCameraFile(): Pair<File, Uri>? = runCatching {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        directory.mkdirs()
        val stamp = SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US).format(Date())
        val file = File.createTempFile("$PHOTO_PREFIX$stamp", PHOTO_SUFFIX, directory)
        file to FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)
    }.getOrNull()

    fun getMimeTypeFromUri(uri: Uri): String? = ContentResolverUtils.getMimeTypeForUri(context, uri)

    fun getFileSizeInBytes(uri: Uri): Long? = ContentResolverUtils.getFileSizeInBytesForUri(context, uri)

    /**
     * The display name the provider gives, else the last segment of the Uri's path.
     */
    fun getFileName(uri: Uri): String? {
        val displayName = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull()
        return displayName ?: uri.lastPathSegment
    }

    /**
     * The whole content behind the Uri; null when it can't be opened or read.
     */
    fun getBytesFromUri(uri: Uri): ByteArray? = try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }

    private companion object {
        const val AUTHORITY_SUFFIX = ".fileprovider"
        const val TIMESTAMP_PATTERN = "yyyyMMdd_HHmmss"
        const val PHOTO_PREFIX = "JPEG_"
        const val PHOTO_SUFFIX = ".jpg"
    }
}
