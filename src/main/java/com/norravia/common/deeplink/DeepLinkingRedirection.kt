package com.norravia.common.deeplink

import android.app.Activity

/**
 * What a resolved link does: opens its screen from the link's activity.
 */
fun interface DeepLinkingRedirection {
    fun redirect(activity: Activity)
}
