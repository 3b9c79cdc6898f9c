/*
 * Header names read by the auth strategy providers, plus the token ApplyFormAuthStrategyProvider
 * sends when no user is logged in.
 */
package com.syletia.jobs.applyform.impl.names

object ApplyFormNetworkNames {
    const val OLX_LOCALE_HEADER_NAME = "olx-locale"
    const val OLX_VARIANT_HEADER_NAME = "olx-variant"
    const val OLX_SESSION_HEADER_NAME = "olx-session"
    const val AUTHORIZATION = "Authorization"
    const val USER_AGENT = "User-Agent"
    const val SITE_CODE_HEADER_NAME = "X-Site-Code"
    const val OLX_ANONYMOUS_USER_TOKEN = "ANONYMOUS"
}
