package com.syletia.comms.notificationhub.core

/** Gives the Authorization header value the notification hub requests are sent with. */
public fun interface AuthorizationHeaderProvider {
    public fun getAuthorizationHeader(): String
}
