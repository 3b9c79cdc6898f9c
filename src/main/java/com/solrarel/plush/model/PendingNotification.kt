/*
 * Pairs a built notification with the image requests that fill its remote views, then loads their
 * bitmaps and applies them. Callers add requests through addImageRequest and then call
 * loadImageRequests on a worker thread. That call fetches each distinct image once and sets it on
 * every view that asked for it. Callers then call recycleBitmaps once the bitmaps are no longer
 * needed.
 */
package com.solrarel.plush.model

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread

import com.solrarel.plush.events.PlushPublisher
import com.solrarel.plush.log.Logger

class PendingNotification(
    private val context: Context,
    val notificationId: Int,
    val notificationGroup: String?,
    val notification: Notification
) {

    @VisibleForTesting
    val imageRequests: MutableList<ImageRequest> = ArrayList()

    @VisibleForTesting
    val bitmaps: MutableMap<ImageRequestParams, Bitmap> = LinkedHashMap()

    fun addImageRequest(
        remoteView: RemoteViews,
        @IdRes viewId: Int,
        requestUrl: String,
        callback: ImageRequest.PostCallback? = null
    ): ImageRequest {
        val imageRequest = createImageRequest(context, remoteView, viewId, requestUrl)
        // Only the URL form takes a post callback, and a null callback is passed along as given.
        imageRequest.setPostCallback(callback)
        imageRequests.add(imageRequest)
        return imageRequest
    }

    fun addImageRequest(
        remoteView: RemoteViews,
        @IdRes viewId: Int,
        @DrawableRes requestId: Int
    ): ImageRequest {
        val imageRequest = createImageRequest(context, remoteView, viewId, requestId)
        imageRequests.add(imageRequest)
        return imageRequest
    }

    @VisibleForTesting
    fun addImageRequests(imageRequest: ImageRequest) {
        imageRequests.add(imageRequest)
    }

    @VisibleForTesting
    fun createImageRequest(
        context: Context,
        remoteView: RemoteViews,
        @IdRes viewId: Int,
        requestUrl: String
    ): ImageRequest {
        return ImageRequest(context, remoteView, viewId, requestUrl)
    }

    @VisibleForTesting
    fun createImageRequest(
        context: Context,
        remoteView: RemoteViews,
        @IdRes viewId: Int,
        @DrawableRes requestId: Int
    ): ImageRequest {
        return ImageRequest(context, remoteView, viewId, requestId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || PendingNotification::class.java != other.javaClass) return false
        val that = other as PendingNotification

        return (notificationId == that.notificationId
                && notificationGroup == that.notificationGroup
                && notification == that.notification)
    }

    override fun hashCode(): Int {
        // The group is left out of the hash, which still agrees with equals because equal objects
        // share id and notification; for example, id 7 gives 7 * 31 plus the notification's hash.
        val result = notificationId
        return result * HASHCODE_PRIME_NUMBER + notification.hashCode()
    }

    @WorkerThread
    fun loadImageRequests() {
        // First pass loads each distinct parameter set once; if one request throws, an error event
        // is published and the loop moves on.
        for (imageRequest in imageRequests) {
            try {
                val requestParams = imageRequest.getParams()

                if (!bitmaps.containsKey(requestParams)) {
                    Logger.d(
                        "ImageRequest",
                        "loading '${requestParams.requestString}'"
                    )
                    val imageRequestParamsBitmap = imageRequest.loadImage()

                    // A null result is not cached, so a later request with the same parameters
                    // tries to load again.
                    if (imageRequestParamsBitmap != null) {
                        bitmaps.put(requestParams, imageRequestParamsBitmap)
                    }
                } else {
                    Logger.d(
                        "ImageRequest",
                        "skipping '${requestParams.requestString}'"
                    )
                }
            } catch (e: Throwable) {
                PlushPublisher.publishErrorLogEvent(
                    Logger.getErrorString(e),
                    "PendingNotification::loadImageRequests",
                    "LOADING_IMAGE_ERROR"
                )
            }
        }

        // This pass runs after all loads, so every request whose parameters have a bitmap gets it,
        // including skipped duplicates; requests whose load failed get no setImage call.
        for (imageRequest in imageRequests) {
            val requestParams = imageRequest.getParams()

            if (bitmaps.containsKey(requestParams)) {
                imageRequest.setImage(bitmaps.get(requestParams))
            }
        }
    }

    /**
     * Make sure to have called this function when you don't need the bitmaps anymore
     */
    fun recycleBitmaps() {
        // Recycles every cached bitmap while the map keeps its entries, so these bitmaps must not
        // be used after this call.
        for (bitmap in bitmaps.values) {
            bitmap.recycle()
        }
    }

    companion object {
        private const val HASHCODE_PRIME_NUMBER = 31
    }
}
