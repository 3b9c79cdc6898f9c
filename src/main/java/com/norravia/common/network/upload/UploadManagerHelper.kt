/*
 * Turns a content Uri into a multipart upload part and checks it against extension and size
 * limits. The name, MIME type and size come from the content resolver, and the extension is
 * guessed from the MIME type. The whole content is read into memory before it is wrapped as a form
 * part named "file".
 */
package com.norravia.common.network.upload

import android.content.Context
import android.net.Uri

import com.norravia.common.util.ContentResolverUtils
import com.norravia.common.util.MimeUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadManagerHelper @Inject constructor(@ApplicationContext private val context: Context) {
    private val contentResolver = context.contentResolver

    private fun getByteArrayFromUri(uri: Uri): ByteArray {
        // If opening the stream fails or gives null, the result is an empty array, so such a Uri
        // uploads as zero bytes.
        return runCatching {
            context.contentResolver.openInputStream(uri)
        }.getOrNull()?.use { it.readBytes() } ?: byteArrayOf()
    }

    private fun getFileExtension(uri: Uri): String? {
        val typeString = getFileMimeType(uri)
        return MimeUtils.guessExtensionFromMimeType(typeString)
    }

    private fun getFileMimeType(uri: Uri): String? {
        return ContentResolverUtils.getMimeTypeForUri(context, uri)
    }

    private fun getFileSize(uri: Uri): Long? {
        return ContentResolverUtils.getFileSizeInBytesForUri(context, uri)
    }

    fun getFileName(uri: Uri): String {
        // When the resolver has no name, the fallback is built from the guessed extension, for
        // example attachment.pdf.
        return getNameFromUri(uri, contentResolver) ?: "$DEFAULT_FILE_NAME.${getFileExtension(uri)}"
    }

    fun getMultipartBody(uri: Uri): MultipartBody.Part {
        val returnFileName = getFileName(uri)
        val requestFile = getRequestBody(uri)
        return MultipartBody.Part.createFormData("file", returnFileName, requestFile)
    }

    fun getRequestBody(uri: Uri): RequestBody {
        val fileBytes = getByteArrayFromUri(uri)
        val mimeType = getFileMimeType(uri)
        // A missing MIME type becomes an empty string, which toMediaTypeOrNull turns into null, so
        // the body has no content type.
        return fileBytes.toRequestBody(mimeType.orEmpty().toMediaTypeOrNull())
    }

    fun isExtensionSupported(allowedExtensionSet: Set<String>, uri: Uri): Boolean {
        // The extension is lowercased so that JPG matches jpg; a null extension matches no entry
        // in the set.
        val ext = getFileExtension(uri)?.lowercase()
        return allowedExtensionSet.contains(ext)
    }

    fun isFileSizeCorrect(allowedFileSizeLimit: Long, uri: Uri): Boolean {
        val currentSize = getFileSize(uri)
        // An unknown size fails the check, and the limit is inclusive.
        return currentSize != null && currentSize <= allowedFileSizeLimit
    }

    companion object {
        /**
         * Equals 4 × 1024 × 1024 bytes.
         */
        const val LIMIT_4MB_IN_BYTES = 4194304L
        const val DEFAULT_FILE_NAME = "attachment"
        const val MIME_ALL = "*/*"

        val cvExtensionsSet: Set<String> = hashSetOf("doc", "pdf", "docx", "odt")
        val attachmentExtensionsSet: Set<String> =
            hashSetOf("jpg", "jpeg", "png", "doc", "pdf", "xls", "docx", "xlsx", "odt")
    }
}
