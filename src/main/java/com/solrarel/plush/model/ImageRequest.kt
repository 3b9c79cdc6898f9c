/*
 * Pairs one RemoteViews image slot with a source held in ImageRequestParams: a url fetched through
 * CoilHelper, or a drawable resource. The setters change those params before loading. loadImage
 * runs on a worker thread, makes the bitmap and may pad it. setImage then puts a non-null bitmap
 * into the view and fires the optional callback, so the two calls go in that order.
 */
package com.solrarel.plush.model

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.solrarel.plush.extensions.PaddingTransform
import com.solrarel.plush.layout.CoilHelper

/**
 * One image of a notification's custom view: where it comes from (a url or a drawable) and the
 * view it goes into.
 */
class ImageRequest private constructor(
    private val context: Context,
    private val remoteView: RemoteViews,
    @IdRes private val viewId: Int,
    private val params: ImageRequestParams
) {

    /** Called after the image has been set into its view. */
    fun interface PostCallback {
        fun onImageSet()
    }

    private var postCallback: PostCallback? = null

    constructor(context: Context, remoteView: RemoteViews, @IdRes viewId: Int, requestUrl: String) :
        this(context, remoteView, viewId, ImageRequestParams(requestUrl = requestUrl))

    constructor(context: Context, remoteView: RemoteViews, @IdRes viewId: Int, @DrawableRes requestResId: Int) :
        this(context, remoteView, viewId, ImageRequestParams(requestResId = requestResId))

    fun getParams(): ImageRequestParams = params

    fun setPostCallback(callback: PostCallback?) {
        postCallback = callback
    }

    fun setAddPadding(addPadding: Boolean) {
        params.addPadding = addPadding
    }

    fun setShouldBeCircle(shouldBeCircle: Boolean) {
        params.shouldBeCircle = shouldBeCircle
    }

    /** Blocks while the image loads; null when it cannot be had. */
    @WorkerThread
    fun loadImage(): Bitmap? {
        val bitmap = if (params.isUrlRequest) {
            // A missing url becomes an empty string here rather than a null.
            CoilHelper.fetchAsBitmap(context, params.requestUrl.orEmpty(), params.shouldBeCircle)
        } else {
            ContextCompat.getDrawable(context, params.requestResId)?.toBitmap()
        }
        return if (bitmap != null && params.addPadding) {
            // The padding transform works on an ARGB_8888 copy, not on the loaded bitmap itself;
            // the padding is PADDING_DP, 8.
            PaddingTransform(context, PADDING_DP).transform(bitmap.copy(Bitmap.Config.ARGB_8888, false))
        } else {
            bitmap
        }
    }

    fun setImage(bitmap: Bitmap?) {
        // A failed load leaves the view as it was and skips the callback.
        if (bitmap == null) return
        remoteView.setImageViewBitmap(viewId, bitmap)
        postCallback?.onImageSet()
    }

    private companion object {
        const val PADDING_DP = 8f
    }
}
