/*
 * Retrofit suspend call that POSTs a BindTokenRequest body to the user's FCM push-token path.
 */
package com.norravia.fcm.push

import com.norravia.fcm.push.bindtoken.BindTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {
	@POST("users/me/push-tokens/fcm")
	suspend fun bindPushToken(
		@Body request: BindTokenRequest
	)
}
