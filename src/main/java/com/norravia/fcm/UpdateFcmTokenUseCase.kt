/*
 * Sends a push token to the backend, tagged as android. A blank token or an API exception gives a
 * failed Result instead of throwing.
 */
package com.norravia.fcm

import com.norravia.fcm.push.PushApi
import com.norravia.fcm.push.bindtoken.BindTokenRequest
import javax.inject.Inject

class UpdateFcmTokenUseCase @Inject constructor(
    private val pushApi: PushApi,
) {
    suspend fun update(fcmToken: String): Result<Unit> = runCatching {
        check(fcmToken.isNotBlank())
        pushApi.bindPushToken(BindTokenRequest(token = fcmToken, platform = "android"))
    }
}
