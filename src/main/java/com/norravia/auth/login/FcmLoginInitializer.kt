/*
 * Hooks push token registration into login: when onLogin is called, it asks the FcmTokenHandler to
 * register the token.
 */
package com.norravia.auth.login

import com.norravia.common.auth.LoginInitializer
import com.norravia.fcm.handler.FcmTokenHandler
import javax.inject.Inject

class FcmLoginInitializer @Inject constructor(
    private val fcmTokenHandler: FcmTokenHandler
) : LoginInitializer {

    override suspend fun onLogin() {
        fcmTokenHandler.registerFcmToken()
    }
}
