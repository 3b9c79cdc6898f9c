/*
 * Holds the qualifier names that bind Fixly URLs and the cache in Hilt, plus the production and
 * stage values that the module chooses between using the staging flag.
 */
package com.norravia.fixly.constants

object FixlyConstants {
    const val FIXLY_REST_API_URL = "FIXLY_REST_API_URL"
    const val FIXLY_API_SERVICE_CACHE = "FIXLY_API_SERVICE_CACHE"
    const val FIXLY_WEB_SIGNUP_URL = "FIXLY_WEB_SIGNUP_URL"

    const val FIXLY_REST_API_URL_PROD = "https://api.provider.example/"
    const val FIXLY_REST_API_URL_STAGE = "https://stage.provider.example/"
    const val FIXLY_WEB_SIGNUP_URL_PROD = "https://www.provider.example/rejestracja/wykonawca?platform=android"
    const val FIXLY_WEB_SIGNUP_URL_STAGE = "https://stage.provider.example/rejestracja/wykonawca?platform=android"
    const val DEEPLINK_SIGNUP_URI = "https://app.provider.example/partner-signup"
}
