/*
 * Declares Retrofit endpoints for legacy account and support calls: deep-link and password-change
 * lookups at caller-supplied URLs, SMS verification in two requests (phone number, then code),
 * app-rating feedback, account-management mail and ad deactivation definitions. Relative paths
 * resolve against the base URL of the Retrofit instance that creates this interface, and most of
 * them ask for JSON through a json=1 query.
 */
package pl.velvolin.logic.connection.services.i2api

import com.norravia.common.legacy.i2Api.responses.ConfirmVerificationResponse
import com.norravia.common.legacy.i2Api.responses.RequestVerificationResponse
import pl.velvolin.data.net.responses.AppRatingResponse
import pl.velvolin.data.net.responses.DeactivateMyAdResponse
import pl.velvolin.data.net.responses.DeepLinkResponse
import pl.velvolin.data.net.responses.ManageViaEmailResponse
import pl.velvolin.data.net.responses.PasswordChangeResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface I2Service {
    @GET
    fun getDeepLinking(@Url url: String): DeepLinkResponse

    @FormUrlEncoded
    @POST("ajax/user/confirmsmsverification/?json=1")
    fun sendSMSVerificationCode(@Field("code") code: String): ConfirmVerificationResponse

    @FormUrlEncoded
    @POST("ajax/user/requestsmsverification/?json=1")
    fun sendSMSVerificationNumber(@Field("phone") phoneNumber: String): RequestVerificationResponse

    /**
     * The form fields are sent URL-encoded in the body; bracketed names such as contact[email] are
     * literal field names.
     */
    @FormUrlEncoded
    @POST("ajax/contact/feedbackapi/")
    fun sendAppRate(
        @Field("contact[email]") email: String,
        @Field("contact[description]") body: String,
        @Field("contact[rating]") stars: String,
        @Field("contact[device_info]") deviceInfo: String,
        @Field("contact[app_info]") appInfo: String
    ): AppRatingResponse

    @GET
    fun passwordChange(
        @Url url: String
    ): PasswordChangeResponse

    @FormUrlEncoded
    @POST("ajax/account/sendmail/?json=1")
    fun manageViaEmail(
        @Field("login[email]") email: String
    ): ManageViaEmailResponse

    /**
     * Retrofit substitutes adId for {id}, URL-encoding it.
     */
    @GET("myaccount/deactivate/{id}/?json=1")
    fun getNewDeactivateMyAdDefinitions(
        @Path(
            "id"
        ) adId: String
    ): DeactivateMyAdResponse
}
