/*
 * Builds an Android DownloadManager request for a URL string through an injectable provider class.
 */
package com.norravia.common.network.download

import android.app.DownloadManager
import android.net.Uri

import javax.inject.Inject

class DownloadManagerRequestProvider @Inject constructor() {

    fun provideRequest(url: String): DownloadManager.Request {
        return DownloadManager.Request(Uri.parse(url))
    }
}
