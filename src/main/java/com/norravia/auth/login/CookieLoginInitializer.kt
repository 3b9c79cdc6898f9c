package com.norravia.auth.login

import com.norravia.common.auth.LoginInitializer
import java.net.CookieManager
import javax.inject.Inject

/** The app's HTTP cookies belong to the session: a logout removes them. */
class CookieLoginInitializer @Inject constructor(
    private val cookieManager: CookieManager
) : LoginInitializer {

    override suspend fun onLogin() = Unit

    override suspend fun onLogout() {
        cookieManager.cookieStore.removeAll()
    }
}
