/*
 * Builds the browser URL that starts the OAuth2 authorization-code flow with PKCE. It starts from
 * the injected host, adds the authorize path, then appends client, redirect, S256 challenge,
 * response type, tracker session, language and theme. Optional back-button, consent and register
 * parameters follow. The code returned to the redirect URI is later exchanged by
 * CiamCredentialsUseCase.
 */
package com.norravia.auth.usecase

import android.content.Context
import android.net.Uri
import com.norravia.auth.getLoginRedirectUri
import com.norravia.auth.pkce.PkceManager
import com.norravia.common.tracker.TrackerSession
import com.norravia.onetrust.OneTrustParamsGenerator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class LoginUrlUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("AUTH_OAUTH2_HOST") private val oAuth2Host: String,
    private val pkceManager: PkceManager,
    @Named("AUTH_OAUTH2_CLIENT_ID") private val clientId: String,
    private val trackerSession: Provider<TrackerSession>,
    @Named("connection_config_language") private val language: String,
    private val oneTrustParamsGenerator: OneTrustParamsGenerator
) {

    /**
     * Parameters appear in the order appended. appendQueryParameter percent-encodes each value,
     * while appendEncodedPath inserts the path as given. Example: with the defaults the query ends
     * with theme=light&back_button=1 and has no prompt. With isDarkMode=true, showBackButton=false
     * and isRegister=true, it gives theme=dark and prompt=create, with no back_button.
     */
    fun execute(
        isDarkMode: Boolean = false,
        showBackButton: Boolean = true,
        isRegister: Boolean = false
    ): String = Uri.parse(oAuth2Host).buildUpon()
        .appendEncodedPath(LOGIN_URL_PATH)
        .appendQueryParameter(CLIENT_ID, clientId)
        .appendQueryParameter(REDIRECT_URI, getLoginRedirectUri(context))
        .appendQueryParameter(CODE_CHALLENGE, pkceManager.getPkceCode().codeChallenge)
        .appendQueryParameter(CODE_CHALLENGE_METHOD, CODE_CHALLENGE_METHOD_VALUE)
        .appendQueryParameter(RESPONSE_TYPE, RESPONSE_TYPE_CODE)
        .appendQueryParameter(SESSION_TRACKER, trackerSession.get().toJsonBase64())
        .appendQueryParameter(LANGUAGE, language)
        .appendQueryParameter(THEME, if (isDarkMode) THEME_DARK else THEME_LIGHT)
        .apply {
            if (showBackButton) appendQueryParameter(BACK_BUTTON, BACK_BUTTON_ENABLED)
            // The cc parameter is added only when the generator returns a non-null value, and it
            // is encoded again like every other value.
            oneTrustParamsGenerator.getEncodedParamsIfNeeded()?.let {
                appendQueryParameter("cc", it)
            }
            if (isRegister) appendQueryParameter(REGISTER_KEY, REGISTER_VALUE)
        }
        .build()
        .toString()

    /**
     * Keys and fixed values for the authorize request; S256 tells the server the challenge is a
     * SHA-256 based code challenge.
     */
    companion object {
        private const val CLIENT_ID = "client_id"
        private const val REDIRECT_URI = "redirect_uri"
        private const val CODE_CHALLENGE = "code_challenge"
        private const val CODE_CHALLENGE_METHOD = "code_challenge_method"
        private const val CODE_CHALLENGE_METHOD_VALUE = "S256"
        private const val RESPONSE_TYPE = "response_type"
        private const val RESPONSE_TYPE_CODE = "code"
        private const val LOGIN_URL_PATH = "oauth2/authorize"
        private const val SESSION_TRACKER = "st"
        private const val LANGUAGE = "lang"
        private const val THEME = "theme"
        private const val THEME_LIGHT = "light"
        private const val THEME_DARK = "dark"
        private const val BACK_BUTTON = "back_button"
        private const val BACK_BUTTON_ENABLED = "1"
        private const val REGISTER_KEY = "prompt"
        private const val REGISTER_VALUE = "create"
    }
}
