package com.solrarel.plush.util

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Parcelable
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * The Android calls Plush makes, behind an interface so tests can replace them.
 */
interface AndroidUtil {
    fun newIntent(context: Context?, cls: Class<*>): Intent

    fun newIntent(action: String): Intent

    fun newRemoteViews(packageName: String, @LayoutRes layoutRes: Int): RemoteViews

    fun <T : Parcelable> getParcelableExtra(intent: Intent, key: String, clazz: Class<T>): T?

    fun getResolveInfo(context: Context, intent: Intent): ResolveInfo?

    /** Loads the image at [url]; null when it cannot be loaded. Blocks the calling thread. */
    fun iconUrlToBitmap(context: Context, url: String, rounded: Boolean): Bitmap?

    /** Draws the drawable [resId] into a bitmap; null for a null or unknown resource. */
    fun drawableResToBitmap(context: Context, @DrawableRes resId: Int?): Bitmap?
}
