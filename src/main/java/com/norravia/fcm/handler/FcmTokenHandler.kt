/*
 * Contract to register, read and clear the FCM token, with registration returning a Result.
 */
package com.norravia.fcm.handler

interface FcmTokenHandler {
    suspend fun registerFcmToken(): Result<Unit>
    fun getFcmToken(): String
    fun clearFcmToken()
}
