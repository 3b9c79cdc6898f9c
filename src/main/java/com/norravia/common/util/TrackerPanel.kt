package com.norravia.common.util

import android.content.Context
import android.content.Intent

/**
 * A developer panel that shows the tracked page views and events as they are sent; bound only in
 * builds that carry one, and switched on and off from the developer settings.
 */
interface TrackerPanel {
    var enabled: Boolean

    fun init()

    fun trackPage(name: String, data: Map<String, Any?>)

    fun trackEvent(name: String, data: Map<String, Any?>)
}

/** Opens the panel's screen, which a build that binds a [TrackerPanel] declares for this action. */
fun trackerPanelIntent(context: Context): Intent =
    Intent("com.norravia.common.util.TrackerPanel.open").setPackage(context.packageName)
