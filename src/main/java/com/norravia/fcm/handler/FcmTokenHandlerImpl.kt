package com.norravia.fcm.handler

import com.solrarel.plush.Plush
import com.norravia.common.preferences.MainPreferencesHelper
import com.norravia.fcm.UpdateFcmTokenUseCase
import com.norravia.time.TimeProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Singleton
class FcmTokenHandlerImpl @Inject constructor(
    private val mainPreferencesHelper: MainPreferencesHelper,
    private val updateFcmTokenUseCase: UpdateFcmTokenUseCase,
    private val timeProvider: TimeProvider,
) : FcmTokenHandler {

    override suspend fun registerFcmToken(): Result<Unit> = runCatching {
        val newFcmToken = Plush.getFcmToken()
        val timeNow = timeProvider.now()
        if (isFcmTokenRefreshRequired(newFcmToken, timeNow)) {
            // A failed update throws here, so neither the refresh time nor the token is stored
            updateFcmTokenUseCase.update(newFcmToken).getOrThrow()
            setFcmTokenRefreshTime(timeNow)
        }

        // Reached when no update was needed or the update succeeded; the token is stored, so the next
        // call compares against it.
        setFcmToken(newFcmToken)
    }

    override fun getFcmToken(): String =
        mainPreferencesHelper.getString(PREF_FCM_TOKEN, "") ?: ""

    override fun clearFcmToken() {
        // With the stored token empty, the next registerFcmToken treats any non-blank token as new
        // and binds it.
        setFcmToken("")
    }

    private fun getFcmTokenRefreshTime(): Long =
        mainPreferencesHelper.getLong(PREF_FCM_TOKEN_REFRESH_TIME, TIME_NOT_SET)

    private fun setFcmTokenRefreshTime(timeMillis: Long) {
        mainPreferencesHelper.setLong(PREF_FCM_TOKEN_REFRESH_TIME, timeMillis)
    }

    private fun setFcmToken(fcmToken: String) {
        mainPreferencesHelper.setString(PREF_FCM_TOKEN, fcmToken)
    }

    private fun isFcmTokenRefreshRequired(newFcmToken: String, timeNow: Long): Boolean {
        if (newFcmToken.isBlank()) return false
        // A token that differs from the stored one always needs binding.
        if (newFcmToken == getFcmToken()) {
            val fcmTokenRefreshTime = getFcmTokenRefreshTime()
            // Example: refreshed 27.9 days ago gives inWholeDays 27, so no refresh; at 28 days it
            // refreshes.
            val timeSinceLastUpdate = (timeNow - fcmTokenRefreshTime).toDuration(DurationUnit.MILLISECONDS)
            // An unchanged token is bound again once FCM_TOKEN_REFRESH_INTERVAL_DAYS
            // have passed since the last refresh, or if it was never refreshed
            return fcmTokenRefreshTime == TIME_NOT_SET
                || timeSinceLastUpdate.inWholeDays >= FCM_TOKEN_REFRESH_INTERVAL_DAYS
        }

        return true
    }

    companion object {
        private const val PREF_FCM_TOKEN = "fcm_token"
        private const val PREF_FCM_TOKEN_REFRESH_TIME = "fcm_token_refresh_time"
        /**
         * Zero means the token has never been refreshed.
         */
        private const val TIME_NOT_SET = 0L
        private const val FCM_TOKEN_REFRESH_INTERVAL_DAYS = 28
    }
}
