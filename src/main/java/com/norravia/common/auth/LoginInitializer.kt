package com.norravia.common.auth

/**
 * A part of the app that follows the session: LoginManager runs every one, side by side, after a
 * login and before a logout clears the credentials.
 */
interface LoginInitializer {

    suspend fun onLogin()

    suspend fun onLogout() {}
}
