/*
 * Starts downloads of chat attachments through Android's DownloadManager. downloadAttachment
 * accepts only URLs beginning with "http" and appends the API version to them. Before Android Q it
 * requires storage permission from the listener, then builds an authorized request and enqueues
 * it. The listener is told only when the enqueue succeeds, and failures are just logged.
 */
package com.syletia.chat.impl.attachments

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.util.BugTrackerInterface
import com.norravia.ui.R
import com.syletia.chat.impl.utils.UriHelpers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

class AttachmentsHelper @Inject constructor(
    @ApplicationContext val context: Context,
    private val credentialsManager: CredentialsManager,
    private val bugTracker: BugTrackerInterface,
    @Named(value = "api_version") private val apiVersion: String
) {

    /**
     * The request carries the current credentials as an Authorization header and the name as its
     * title. It sets a MIME type when the name's extension maps to one, and its notification stays
     * visible after completion.
     */
    private fun buildDownloadRequest(name: String, uri: Uri): DownloadManager.Request {
        val request = DownloadManager.Request(uri)
        request.addRequestHeader(
            "Authorization", credentialsManager.getCredentials().getAuthorizationHeader()
        )
        request.setTitle(name)
        request.setDescription(context.getString(R.string.donwloading_attachment))
        val mimeType = getMimeTypeFromName(name)
        if (mimeType != null) {
            request.setMimeType(mimeType)
        }
        request.setVisibleInDownloadsUi(true)
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        )
        val fileName = toFileName(name)
        if (fileName != null) {
            // Setting the public Downloads destination can throw; the error is logged and the
            // request is still returned without that destination.
            runCatching {
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
            }.onFailure {
                bugTracker.log(it)
            }
        }
        return request
    }

    /**
     * Keeps only the text after the last slash, so "docs/report.pdf" gives "report.pdf". Empty,
     * "." and ".." give null, and then no destination is set.
     */
    private fun toFileName(name: String): String? {
        return name.substringAfterLast('/')
            .takeUnless { it.isEmpty() || it == "." || it == ".." }
    }

    /**
     * Returns false when the system service is unavailable or when building or enqueueing the
     * request throws.
     */
    private fun downloadUsingDownloadManager(name: String, url: Uri): Boolean {
        val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java)
            ?: return false

        return runCatching {
            val request = buildDownloadRequest(name, url)
            downloadManager.enqueue(request)
        }.onFailure {
            bugTracker.log(it)
        }.isSuccess
    }

    private fun getMimeTypeFromName(filename: String): String? {
        // "photo.jpg" gives "jpg"; a name without a dot gives an empty extension.
        val extension = filename.substringAfterLast('.', "")
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    fun downloadAttachment(
        listener: OnDownloadManagerListener,
        name: String,
        url: String
    ) {
        if (!url.startsWith(HTTP_PREFIX)) {
            return
        }

        val uri = UriHelpers.appendApiVersion(url, apiVersion).build()
        // Before Android Q, writing to the public Downloads folder needs storage permission.
        // Without it the download is dropped, with no callback and no log.
        val requireStoragePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        if (requireStoragePermission && !listener.areStoragePermissionsGranted()) {
            return
        }

        if (downloadUsingDownloadManager(name, uri)) {
            listener.onDownloadingWithSystemManagerStarted()
        } else {
            bugTracker.log(UnableToDownloadFileException())
        }
    }

    interface OnDownloadManagerListener {
        fun areStoragePermissionsGranted(): Boolean
        fun onDownloadingWithSystemManagerStarted()
    }

    class UnableToDownloadFileException : RuntimeException("Downloading file using DownloadManager failed.")

    companion object {
        private const val HTTP_PREFIX = "http"
    }
}
