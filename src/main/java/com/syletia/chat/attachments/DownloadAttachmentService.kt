/*
 * Downloads a chat attachment from its url into the public Downloads folder and reports progress
 * through a DownloadNotification. start puts a DownloadAttachment into an Intent, and
 * onHandleIntent drives the run. openAttachmentStream fetches the body, saveToFile writes it under
 * a name from makeUniqueFile, and addToDownloads registers the file with DownloadManager. A null
 * stream or a null save result picks the error toast in showStatusError, and the notification is
 * then cancelled.
 */
package com.syletia.chat.attachments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.chat.base.R
import app.chat.base.attachments.DownloadFileWriter
import app.chat.base.attachments.DownloadNotification
import app.chat.base.attachments.DownloadResult
import app.chat.base.attachments.getBaseName
import app.chat.base.attachments.getExtension
import app.chat.base.mime.MimeTypeHelper
import app.core.common.ui.messages.Messages
import app.core.common.utils.BugTracker
import app.core.common.utils.NotificationHelper
import com.syletia.chat.network.ChatApiService
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

/**
 * Saves an attachment in the downloads folder
 */
@AndroidEntryPoint
class DownloadAttachmentService : Hilt_DownloadAttachmentService("DownloadAttachmentService") {

    @Inject
    lateinit var chatApiService: ChatApiService

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var bugTracker: BugTracker

    override fun onCreate() {
        // Must come first: Hilt injects the lateinit fields here, and register below needs
        // notificationHelper.
        super.onCreate()
        notificationHelper.register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Registers again on every start command, before the base class handles the intent.
        notificationHelper.register(this)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            // A missing extra ends the run with IllegalArgumentException before any notification
            // starts.
            val attachment: DownloadAttachment =
                intent.getParcelableExtra("downloadAttachment") ?: throw IllegalArgumentException("Required value was null.")
            // Keeps only the last path segment, so "docs/a/report.pdf" becomes "report.pdf".
            val fileNameToSave = File(attachment.fileName).name
            val fileNameExtension = getExtension(fileNameToSave)
            val notification = DownloadNotification(
                this,
                NotificationManagerCompat.from(this),
                attachment.notificationId
            )

            notification.start()

            // start download
            val attachmentInputStream = openAttachmentStream(attachment)
            val downloadResult: DownloadResult?
            // status: 1 = success, 2 = download error, 3 = save error
            val status = if (attachmentInputStream != null) {

                // save attachment to file
                downloadResult =
                    saveToFile(fileNameToSave, fileNameExtension, attachmentInputStream)

                // return 1 if file was correctly
                // saved, otherwise return 3 (save error)
                if (downloadResult != null) 1 else 3
            } else {
                downloadResult = null

                // return 2 (download error) if the attachment could not be downloaded
                2
            }

            if (status == 1) {
                if (downloadResult != null) {
                    val file = downloadResult.file
                    notification.finish(Uri.fromFile(file), fileNameToSave, fileNameExtension)
                } else {
                    notification.cancel()
                    Messages.showToast(this, R.string.error_default)
                }

                // Takes the name and length from the saved result, so the DownloadManager entry
                // matches a file that may have been renamed.
                val fileLength = downloadResult?.length ?: 0
                addToDownloads(downloadResult?.file?.name ?: fileNameToSave, fileNameExtension, fileLength)
            } else {
                showStatusError(status)
                notification.cancel()
            }
        }
    }

    private fun openAttachmentStream(downloadAttachment: DownloadAttachment): InputStream? {
        return try {
            val responseBody = chatApiService.getResponseBody(downloadAttachment.url)
            // Turns a null body into an exception so the catch handles it like any other failure,
            // returning null and leading to status 2.
            responseBody?.byteStream() ?: throw NullPointerException("Response body is null")
        } catch (ex: Exception) {
            ex.message
            null
        }
    }

    private fun saveToFile(
        fileNameToSave: String,
        fileNameExtension: String,
        input: InputStream
    ): DownloadResult? {
        // Stays null until writer.write returns, so a failure before or during writing closes only
        // the input.
        var output: OutputStream? = null
        return try {
            // try to save the file to storage
            var result: DownloadResult?
            try {
                val downloadFolder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                // create folder if not exist
                downloadFolder.mkdirs()

                // Throws IllegalArgumentException when the name resolves outside the folder. The
                // catch below turns that into a null result, which is status 3.
                val fileName = makeUniqueFile(downloadFolder, fileNameToSave, fileNameExtension)

                var writer = DownloadFileWriter(fileName)
                output = writer.write(input)

                result = DownloadResult(fileName, writer.length)
            } catch (ex: Exception) {
                ex.message
                result = null
            }
            result
        } finally {
            // Runs whatever the outcome, so the input stream is closed after both success and
            // failure.
            closeStreams(input, output)
        }
    }

    private fun closeStreams(input: InputStream, output: OutputStream?) {
        try {
            // If input.close throws, output.close still runs and the exception is recorded.
            try {
                input.close()
            } finally {
                // If both closes throw, the exception from output.close replaces the one from
                // input.close, so only that one reaches bugTracker.
                output?.close()
            }
        } catch (ex: Exception) {
            // Record exception
            bugTracker.recordException(ex)
            ex.message
        }
    }

    private fun addToDownloads(
        fileNameToSave: String,
        fileNameExtension: String,
        fileLength: Int
    ) {
        // The as? cast gives null instead of throwing, and then the registration below is skipped.
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as? DownloadManager
        try {
            // The path is built from the name passed in, which is the unique name chosen by
            // makeUniqueFile when a result exists.
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + fileNameToSave
            // Uses the file name as both title and description and lets the media scanner index
            // the file. DownloadManager's own notification is off, so the user sees only the one
            // from DownloadNotification.
            downloadManager?.addCompletedDownload(
                fileNameToSave, fileNameToSave,
                true, MimeTypeHelper.getMimeType(fileNameExtension),
                path, fileLength.toLong(), false
            )
        } catch (ex: Exception) {
        }
    }

    private fun showStatusError(status: Int) {
        // Any status other than 2 or 3 shows nothing.
        when (status) {
            2 -> Messages.showToast(this, R.string.download_manager_download_error)
            3 -> Messages.showToast(this, R.string.download_manager_save_error)
        }
    }

    private fun makeUniqueFile(
        downloadFolder: File,
        fileNameToSave: String,
        fileNameExtension: String
    ): File {
        // Tries the plain name first and then numbered names. With report.pdf and report (1).pdf
        // present, getBaseName giving report, and the extension pdf, it returns report (2).pdf.
        var fileName = File(downloadFolder, fileNameToSave)
        val baseName = getBaseName(fileNameToSave)
        var index = 1
        while (fileName.exists()) {
            fileName = File(downloadFolder, "$baseName ($index).$fileNameExtension")
            index++
        }

        // Compares canonical paths, so a name that resolves through .. or a link to somewhere
        // outside downloadFolder is rejected.
        if (fileName.canonicalFile.parentFile != downloadFolder.canonicalFile) {
            throw IllegalArgumentException("File name must refer to a file in the download folder")
        }

        return fileName
    }

    companion object {

        /**
         * Stores the attachment under the key that onHandleIntent reads, then starts the service
         * through ContextCompat.startForegroundService.
         */
        fun start(context: Context, downloadAttachment: DownloadAttachment) {
            val intent = Intent(context, DownloadAttachmentService::class.java)
            intent.putExtra("downloadAttachment", downloadAttachment)
            ContextCompat.startForegroundService(context, intent)
        }

    }
}
