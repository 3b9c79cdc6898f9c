package com.syletia.comms.notificationhub

import android.content.Intent

/**
 * What the host app gives the notification hub screens: the language, feature and login state,
 * the intents the hub opens and the analytics and failure reporting it goes through.
 */
interface NotificationHubConfig {

    /** Read on every use, so strings follow the language chosen at that moment. */
    val languageProvider: () -> String

    val isNotificationHubFeatureEnabled: Boolean

    val isUserLoggedIn: Boolean

    val isFiltersEnabled: Boolean

    fun openDeepLinkIntent(deepLinkUrl: String): Intent

    fun openLoginIntent(): Intent

    fun trackAnalyticsEvent(name: String, touchPointName: String? = null, params: Map<String, *>? = null)

    fun trackAnalyticsPage(pageName: String, touchPointName: String? = null, params: Map<String, *>? = null)

    fun trackFailure(throwable: Throwable)
}
