/*
 * Defines three name constants, each equal to its own name, plus production and staging URLs for
 * the REST API and the web signup page.
 */
package com.norravia.fixly.di

object FixlyConstants {

    const val FIXLY_REST_API_URL = "FIXLY_REST_API_URL"
    const val FIXLY_WEB_SIGNUP_URL = "FIXLY_WEB_SIGNUP_URL"
    const val NON_BEARER_AUTH_HEADER_INTERCEPTOR = "NON_BEARER_AUTH_HEADER_INTERCEPTOR"

    /**
     * Each URL here ends in a slash.
     */
    const val FIXLY_REST_API_URL_PROD = "https://api.service.example/"
    const val FIXLY_WEB_SIGNUP_URL_PROD = "https://service.example/rejestracja/wykonawca/"

    const val FIXLY_REST_API_URL_STAGE = "https://api.qa.service.example/"
    const val FIXLY_WEB_SIGNUP_URL_STAGE = "https://qa.service.example/rejestracja/wykonawca/"
}
