/*
 * Implements AndroidUtil with direct platform calls, and asks the injected SdkIntProvider for the
 * API level where a call differs by version. Image loads are wrapped in runCatching, so a thrown
 * error becomes null instead of reaching the caller.
 */
package com.solrarel.plush.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcelable
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.solrarel.plush.di.SdkIntProvider
import com.solrarel.plush.layout.CoilHelper

class AndroidUtilDefault(private val sdkIntProvider: SdkIntProvider) : AndroidUtil {

    override fun newIntent(context: Context?, cls: Class<*>): Intent = Intent(context, cls)

    override fun newIntent(action: String): Intent = Intent(action)

    override fun newRemoteViews(packageName: String, layoutRes: Int): RemoteViews =
        RemoteViews(packageName, layoutRes)

    /**
     * On API 33 (TIRAMISU) and above, the typed overload is used; below it, the older untyped
     * overload is used.
     */
    override fun <T : Parcelable> getParcelableExtra(intent: Intent, key: String, clazz: Class<T>): T? =
        if (sdkIntProvider.sdkInt() >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(key)
        }

    override fun getResolveInfo(context: Context, intent: Intent): ResolveInfo? =
        context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

    override fun iconUrlToBitmap(context: Context, url: String, rounded: Boolean): Bitmap? =
        runCatching { CoilHelper.fetchAsBitmap(context, url, rounded) }.getOrNull()

    override fun drawableResToBitmap(context: Context, resId: Int?): Bitmap? {
        // Zero is never a resource id, so it returns null without a lookup.
        if (resId == null || resId == 0) return null
        return runCatching { ContextCompat.getDrawable(context, resId)?.toBitmap() }.getOrNull()
    }
}
