package pl.velvolin.settings.api

import com.norravia.common.network.EmptyResponse
import pl.velvolin.settings.responses.ExtendedProfileResponse
import pl.velvolin.settings.responses.SettingsStatusResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The account settings of the REST API (BASE_REST_API_URL): signing out the device, the user's
 * extended profile, and changing the e-mail and password.
 */
interface SettingsApiService {

    /** Ends the session on the server; the push token stops getting this user's notifications. */
    @FormUrlEncoded
    @POST("account/logout/")
    suspend fun logOut(@Field("push_token") fcmRegId: String?): Response<Unit>

    @GET("users/{userId}/extended-profile/")
    suspend fun getExtendedProfile(@Path("userId") userId: String?): ExtendedProfileResponse

    @FormUrlEncoded
    @POST("account/email/")
    suspend fun changeMail(@Field("email") mail: String): Response<SettingsStatusResponse>

    @FormUrlEncoded
    @POST("account/password/")
    suspend fun changePassword(
        @Field("password") password: String,
        @Field("proposed_password") proposedPassword: String,
    ): Response<SettingsStatusResponse>

    @FormUrlEncoded
    @POST("account/password/confirm/")
    suspend fun confirmNewPassword(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("code") code: String,
    ): Response<EmptyResponse>
}
