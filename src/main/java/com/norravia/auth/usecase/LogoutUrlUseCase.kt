package com.norravia.auth.usecase

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

/**
 * Builds the sign-in provider's logout URL that LogoutTabActivity opens in a custom tab; the page
 * redirects back to the app's logout URI, which reaches the activity as a new intent.
 */
class LogoutUrlUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("AUTH_OAUTH2_HOST") private val oAuth2Host: String,
    @Named("AUTH_OAUTH2_CLIENT_ID") private val clientId: String,
) {

    fun execute(): String = Uri.parse(oAuth2Host).buildUpon()
        .appendEncodedPath(LOGOUT_URL_PATH)
        .appendQueryParameter(CLIENT_ID, clientId)
        .appendQueryParameter(REDIRECT_URI, "${context.packageName}://auth/logout")
        .build()
        .toString()

    companion object {
        private const val CLIENT_ID = "client_id"
        private const val REDIRECT_URI = "redirect_uri"
        private const val LOGOUT_URL_PATH = "oauth2/logout"
    }
}
