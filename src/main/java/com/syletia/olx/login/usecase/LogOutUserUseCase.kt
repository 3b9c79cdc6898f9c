/*
 * Logs the user out by sending the stored FCM token to the server, then clearing that token and
 * ending the local session.
 */
package com.syletia.olx.login.usecase

import com.norravia.common.auth.LoginManager
import com.norravia.fcm.handler.FcmTokenHandler
import javax.inject.Inject
import pl.velvolin.settings.api.SettingsApiService

class LogOutUserUseCase @Inject constructor(
    private val settingsApiService: SettingsApiService,
    private val fcmTokenHandler: FcmTokenHandler,
    private val loginManager: LoginManager,
) {

    suspend fun execute(): Result<Unit> {
        return runCatching {
            val fcmToken: String? = fcmTokenHandler.getFcmToken()
            // If this call throws, runCatching skips the local cleanup below and returns a failed
            // Result.
            settingsApiService.logOut(fcmToken)
            fcmTokenHandler.clearFcmToken()
            loginManager.logout()
        }
    }
}
