package com.solrarel.plush.layout

import android.content.Context
import androidx.annotation.DrawableRes
import com.solrarel.plush.Plush
import com.solrarel.plush.model.PushExtras

/**
 * Resolves the icons of a push: its large icon url, the app's default large icon and its small
 * (context) icon.
 */
class PushResource(private val context: Context) {

    fun getLargeIconUrl(pushExtras: PushExtras): String? =
        if (pushExtras.hasLargeIcon()) pushExtras.largeIcon else null

    @DrawableRes
    fun getDefaultLargeIconRes(pushExtras: PushExtras): Int? =
        Plush.getConfig()?.getDefaultLargeIconRes(pushExtras)

    /**
     * The drawable named by the push's context icon; without one, or when the app has no such
     * drawable, the configured notification icon if [useDefault], else 0.
     */
    @DrawableRes
    fun getContextIcon(pushExtras: PushExtras, useDefault: Boolean): Int {
        if (pushExtras.hasContextIcon()) {
            val resId = context.resources.getIdentifier(pushExtras.contextIcon, "drawable", context.packageName)
            if (resId != 0) return resId
        }
        return if (useDefault) Plush.getConfig()?.notificationIcon ?: 0 else 0
    }
}
