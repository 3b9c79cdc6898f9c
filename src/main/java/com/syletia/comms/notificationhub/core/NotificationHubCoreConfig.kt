package com.syletia.comms.notificationhub.core

/** What the app gives the notification hub core: backend, site, credentials and error reporting. */
public interface NotificationHubCoreConfig {
    public val isStaging: Boolean
    public val siteCodeHeader: String
    public val authorizationHeaderProvider: AuthorizationHeaderProvider

    /** The Authorization header could not be obtained for a request. */
    public fun onAuthorizationHeaderError(throwable: Throwable)

    /** A 401 could not be answered with fresh credentials. */
    public fun onAuthenticationError(throwable: Throwable)
}
