/*
 * Builds a system download request from the provider's base request, adds the caller's headers,
 * and enqueues it with DownloadManager. The id that enqueue returns is then used to register a
 * one-shot receiver, so the toast waits until the enqueue has happened.
 */
package com.norravia.common.network.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hands a file download to the system's DownloadManager: saved under Downloads with its file name,
 * with a notification, the given request headers (e.g. authorization) and roaming allowed or not;
 * optionally a toast when that download completes. Returns the download's id.
 */
class DownloadManagerHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val requestProvider: DownloadManagerRequestProvider,
) {

    fun enqueue(
        url: String,
        fileName: String,
        headers: Map<String, String> = emptyMap(),
        allowRoaming: Boolean = false,
        showToastOnCompletion: Boolean = false,
    ): Long {
        // Each setter returns the same request, so the whole chain configures the object from the
        // provider.
        val request = requestProvider.provideRequest(url)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setAllowedOverRoaming(allowRoaming)
        // Headers are added after the chain; a Map cannot hold two values for one name.
        headers.forEach { (name, value) -> request.addRequestHeader(name, value) }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = downloadManager.enqueue(request)
        if (showToastOnCompletion) toastOnCompletion(id)
        return id
    }

    /**
     * The receiver is registered on the application context, so it outlives the screen that
     * started the download.
     */
    private fun toastOnCompletion(downloadId: Long) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The broadcast arrives for every finished download; a missing id extra gives -1,
                // and any other download's id is ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                // Unregistering first makes the toast appear once, for this download only.
                context.unregisterReceiver(this)
                Toast.makeText(context, R.string.download_completed, Toast.LENGTH_SHORT).show()
            }
        }
        // Exported so the completion broadcast, which the system's download service sends rather
        // than this app, can reach the receiver.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }
}
