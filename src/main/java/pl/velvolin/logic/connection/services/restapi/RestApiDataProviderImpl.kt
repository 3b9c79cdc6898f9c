/*
 * Implements the RestApiDataProvider contract by forwarding each call to RestApiService or
 * AdsRestService and turning raw responses into app models through the imported mapToModel
 * extensions. Most methods are blocking calls that return the mapped result directly. The two
 * profile lookups wrap suspending service calls in runBlocking and return DataResult values, and
 * the three statistics methods stay suspending. The Facebook token refresh reports its outcome
 * only through a callback that ignores it. downloadStream skips the services and makes its own
 * OkHttp request.
 */
package pl.velvolin.logic.connection.services.restapi

import android.content.Context
import app.core.logic.UserManager
import app.core.logic.connection.AnonymousAccount
import app.core.logic.connection.services.restapi.RestApiDataProvider
import app.core.mappers.cv.upload.mapToModel
import app.core.mappers.startup.config.mapToModel
import app.core.mappers.statistics.response.mapToModel
import app.core.observed.searches.ObservedSearchesManager
import app.data.mappers.ads.details.mapToModel
import app.data.mappers.ads.observed.ids.mapToModel
import app.data.mappers.payments.mapToModel
import com.syletia.posting.models.v1.City
import com.syletia.posting.models.v1.Region
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import pl.norravia.base.data.EmptyResponse
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.app.adslist.data.AdsIdsModel
import pl.velvolin.app.cvupload.data.CvInfo
import pl.velvolin.app.startup.data.ConfigurationData
import pl.velvolin.app.statistics.data.StatisticsModel
import pl.velvolin.app.statistics.data.StatisticsPaidFeatureModel
import pl.velvolin.data.net.responses.PostpaidLimits
import pl.velvolin.data.net.responses.UserWallet
import pl.velvolin.data.net.responses.mapToModel as mapUserWalletToModel
import pl.velvolin.data.net.responses.openapi.AdModel
import pl.velvolin.data.net.responses.openapi.SmsVerificationModel
import pl.velvolin.data.net.responses.openapi.mapToModel as mapSmsVerificationToModel
import pl.velvolin.data.openapi.UserPayments
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.data.openapi.parameters.ParametersDefinitionsModel
import pl.velvolin.data.openapi.parameters.response.mapToModel as mapParametersDefinitionsToModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shared.network.common.result.DataResult
import shared.network.common.result.toResult
import java.io.IOException
import java.io.InputStream
import java.util.Objects

internal class RestApiDataProviderImpl(
    private val restApiService: RestApiService,
    private val adsService: AdsRestService,
    private val observedSearchesManager: ObservedSearchesManager,
    private val userManager: UserManager
) : RestApiDataProvider {

    /**
     * The callback's handlers are empty, so neither the refresh outcome nor any error from it
     * reaches the caller of this method.
     */
    override fun refreshFacebookAccessToken(accessToken: String) {
        restApiService.refreshFacebookAccessToken(accessToken, EmptyResponseCallback())
    }

    override fun getObservedAdsIds(): AdsIdsModel {
        return restApiService.getUserObservedAdsIds().mapToModel()
    }

    override fun requestSmsCode(msisdn: String?, callCode: String?): EmptyResponse {
        return restApiService.requestSmsCode(msisdn, callCode)
    }

    override fun getParametersDefinitions(): ParametersDefinitionsModel {
        // The access token is read from UserManager at each call rather than cached, so a token
        // refreshed between calls is picked up automatically.
        return restApiService.getParametersDefinitions(userManager.accessToken).mapParametersDefinitionsToModel()
    }


    /**
     * The raw device id is sent together with the secret that AnonymousAccount.encode derives from
     * it, and whatever the service returns is discarded.
     */
    override fun mergeAnonymousAccount(context: Context) {
        val deviceId = AnonymousAccount.getDeviceId(context)
        val secret = AnonymousAccount.encode(deviceId)
        restApiService.mergeAnonymousAccount(secret, deviceId)
    }


    /**
     * A new OkHttpClient is built on every call, and the request carries nothing but the given
     * URL. It runs synchronously on the calling thread.
     */
    override fun downloadStream(fullUrl: String): InputStream {
        val request = Request.Builder()
            .url(fullUrl)
            .build()
        val response = OkHttpClient().newCall(request).execute()
        // On a non-2xx status such as 404, the response is closed first to release its connection.
        // An IOException naming the code, for example "Unexpected HTTP status 404", is then
        // thrown.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected HTTP status ${response.code}")
        }
        val body = response.body
        // On success the response stays open, so the caller owns the returned stream and must
        // close it to free the connection. A missing body raises NullPointerException with the
        // given message.
        return Objects.requireNonNull(body?.byteStream(), "Response body is null")
    }

    override fun uploadCv(data: ByteArray?, cvFilename: String?, cvType: String?): CvInfo {

        // Null data is uploaded as an empty file instead of failing.
        val cvFile = data?: byteArrayOf()
        // A null cvType becomes an empty string, and toMediaTypeOrNull cannot parse that, so it
        // yields null and the part is sent without a content type.
        val requestBody = cvFile.toRequestBody((cvType?: "").toMediaTypeOrNull())

        // The multipart field is always named "file". cvFilename goes into the part's
        // Content-Disposition header and may be null.
        val cvFilePart = MultipartBody.Part.createFormData("file", cvFilename, requestBody)


        return restApiService.uploadNewCv(cvFilePart).mapToModel()
    }

    override fun getAd(id: String?): AdModel {
        return adsService.getAd(id).mapToModel()
    }

    override suspend fun getAdAnswersStatistics(adId: String?, period: Int): StatisticsModel {
        return restApiService.getAdAnswersStatistics(adId, period).mapToModel()
    }

    override suspend fun getAdPaidFeaturesStatistics(
        adId: String?,
        period: Int
    ): StatisticsPaidFeatureModel {
        return restApiService.getAdPaidFeaturesStatistics(adId, period).mapToModel()
    }

    override suspend fun getAdViewsStatistics(adId: String?, period: Int): StatisticsModel {
        return restApiService.getAdViewsStatistics(adId, period).mapToModel()
    }

    override fun getCities(id: String): MutableList<City> {
        return restApiService.getCities(id).items
    }

    /**
     * runBlocking holds the calling thread until the suspending service call completes. toResult
     * then wraps the response or its failure into a DataResult.
     */
    override fun getMyUserProfile(): DataResult<UserProfile> = runBlocking {
        return@runBlocking restApiService.getMyUserProfile().toResult()
    }

    override fun getPostpaidUserLimits(): PostpaidLimits {
        return restApiService.getPostpaidUserLimits()
    }

    override fun getRegion(id: String): Region {
        return restApiService.getRegion(id).region
    }

    override fun getStartupConfiguration(language: String?, countryCode: String?): ConfigurationData {
        return restApiService.getStartupConfiguration(language, countryCode).mapToModel()
    }

    /**
     * This is the same blocking bridge as getMyUserProfile, applied to the profile of the given
     * userId.
     */
    override fun getUserProfile(userId: String): DataResult<UserProfile> = runBlocking {
        return@runBlocking restApiService.getUserProfile(userId).toResult()
    }

    override fun getUserWalletSummary(): UserWallet {
        return restApiService.getUserWalletSummary().mapUserWalletToModel()
    }

    override fun getPaymentsNext(paymentsUrl: String): UserPayments {
        return restApiService.getPaymentsNext(paymentsUrl).mapToModel()
    }

    override fun setAdObserved(shouldBeObserved: Boolean, id: String): EmptyResponse {
        // The flag picks the endpoint, so the same id is either added to or removed from the
        // observed ads, and that service's response is returned unchanged.
        return if (shouldBeObserved) {
            restApiService.observeAd(id)
        } else {
            restApiService.removeObservedAd(id)
        }
    }

    override fun getPayments(id: String): UserPayments {
        return restApiService.getPayments(id).mapToModel()
    }

    override fun setLanguage(language: String) {
        restApiService.setLanguage(language)
    }

    override fun mergeProfileWithFacebook(accessToken: String): EmptyResponse {
        return restApiService.mergeProfileWithFacebook(accessToken)
    }

    override fun resetObservedSearchCounter(searchId: String): EmptyResponse {
        return restApiService.resetObservedSearchCounter(searchId)
    }

    override fun verifySmsCode(code: String?): SmsVerificationModel {
        return restApiService.verifySmsCode(code).mapSmsVerificationToModel()
    }

    // The token refresh result is not used.
    private class EmptyResponseCallback : Callback<EmptyResponse> {
        /**
         * Every response, including an error status, is ignored.
         */
        override fun onResponse(call: Call<EmptyResponse>, response: Response<EmptyResponse>) {
        }

        /**
         * Network and conversion failures are swallowed without logging.
         */
        override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        }
    }

    companion object
}
