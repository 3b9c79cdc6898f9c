package com.norravia.useraccounts.profile.data.source.notifications

import com.norravia.useraccounts.profile.data.source.notifications.model.NotificationDefinitionResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's notification settings (which news arrive by push and by e-mail).
 */
interface NotificationApiService {

    @GET("account/notification-center/")
    suspend fun notificationCenter(): NotificationDefinitionResponse

    /** Sends the switches as NotificationCenterRequest builds them (key to "1" or "0"). */
    @FormUrlEncoded
    @POST("account/notification-center/")
    suspend fun updateNotificationCenterSettings(@FieldMap parameters: Map<String, String>)
}
