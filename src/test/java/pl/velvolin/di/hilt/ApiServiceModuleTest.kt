/*
 * Builds the HTTP services that ApiServiceModule, HiltCMTModule and I2Module provide and points
 * them at a LocalHttpServer whose canned JSON answers depend on the request path. Each test calls
 * a service, then reads server.requests in arrival order to check the paths, query strings and
 * headers that the provided clients produced. The converter, call adapter and pass-through
 * interceptor are built once per test instance, since JUnit makes a new instance for each test.
 * The server is closed after every test.
 */
package pl.velvolin.di.hilt

import androidx.test.core.app.ApplicationProvider
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.AcceptLanguageInterceptor
import com.norravia.common.network.interceptors.AuthorizationInterceptor
import com.norravia.common.network.interceptors.UserAgentInterceptor
import com.norravia.common.legacy.i2Api.I2Module
import com.syletia.laquesis.main.LaquesisInterceptor
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.data.category.cmt.di.HiltCMTModule
import pl.velvolin.features.safedeal.extension.toDeliveryModelError
import pl.velvolin.logic.connection.LocalHttpServer
import pl.velvolin.serialization.JsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ApiServiceModuleTest {

    /**
     * Routes by path prefix, each branch returning a status and a body; unmatched paths get 404
     * with an empty body, and the delivery branch answers 404 with an error body for the error
     * mapping to read.
     */
    private val server = LocalHttpServer { request ->
        when {
            request.path.startsWith("/application/startup-configuration") ->
                200 to """{"data":{"versions":{"posting_parameters":3},"features":[{"name":"f","options":{"k":"v"}}]}}"""
            request.path.startsWith("/offers/metadata/search/") -> 200 to """{"data":{"total_count":12,"observed_search_id":"s1"}}"""
            request.path.startsWith("/friendly-links/") -> 200 to """{"data":{"category_id":["99","100"],"search[order]":"created_at:desc"}}"""
            request.path.startsWith("/v1/categories/") -> 200 to "[]"
            request.path.startsWith("/delivery/") -> 404 to """{"code":"TRANSACTION_NOT_FOUND","description":"No such transaction","details":{"id":"2"}}"""
            else -> 404 to ""
        }
    }
    /**
     * ignoreUnknownKeys keeps decoding from failing on fields that a response model does not
     * declare.
     */
    private val converter = JsonConverterFactory.Factory().create(Json { ignoreUnknownKeys = true })
    private val adapter = SynchronousCallAdapterFactory(null)
    /**
     * Passes each request on unchanged, so no logging is added to any client.
     */
    private val noLogging = Interceptor { it.proceed(it.request()) }

    @After
    fun tearDown() = server.close()

    @Test
    fun `each service gets its own copy of the shared client, only the rest api one with the language header`() = runBlocking {
        // A bare client; the last assertion checks that building both services added no
        // interceptors to it.
        val shared = OkHttpClient()
        val restApi = ApiServiceModule.provideRestApiService(
            server.url, shared, adapter, converter, noLogging, AcceptLanguageInterceptor { "uk" }
        )
        // This provider takes no language interceptor, so its request is expected to carry no
        // Accept-Language header.
        val ads = ApiServiceModule.provideAdsRestService(server.url, shared, adapter, converter, noLogging)

        val startup = restApi.getStartupConfiguration().data!!
        val total = ads.getAdsCount(mapOf("category_id" to "5"), "price").data!!

        assertEquals(3, startup.versions?.postingParameters)
        assertEquals(mapOf("k" to "v"), startup.features!!.single().options)
        assertEquals(12 to "s1", total.totalCount to total.observedSearchId)
        // Destructuring takes the first two recorded requests in call order: the startup call,
        // then the count call.
        val (startupCall, countCall) = server.requests
        assertEquals("uk", startupCall.header("Accept-Language"))
        assertNull(countCall.header("Accept-Language"))
        // The facets argument is appended as a query parameter after the map entries.
        assertEquals("/offers/metadata/search/?category_id=5&facets=price", countCall.path)
        // Shows the providers configured their own copies: the shared client's interceptor lists
        // stay empty.
        assertTrue(shared.interceptors.isEmpty() && shared.networkInterceptors.isEmpty())
    }

    @Test
    fun `a friendly link resolves to filters through the ads service, failures come back as a failed result`() = runBlocking {
        val ads = ApiServiceModule.provideAdsRestService(server.url, OkHttpClient(), adapter, converter, noLogging)
        // The use case wraps the ads service and reports failures as a Result rather than
        // throwing, as the offline call shows.
        val resolve = HiltCMTModule.provideFriendlyLinksResolverUseCase(ads)

        // The segments after /d/ become a comma-joined path parameter, and the original query is
        // passed on encoded, as the path assertion below shows.
        val result = resolve("https://www.example.test/d/elektronika/telefony?search%5Border%5D=created_at%3Adesc").getOrThrow()
        // Port 1 on localhost refuses the connection, so this call fails without reaching the test
        // server, leaving one recorded request.
        val offline = HiltCMTModule.provideFriendlyLinksResolverUseCase(
            ApiServiceModule.provideAdsRestService("http://localhost:1/", OkHttpClient(), adapter, converter, noLogging)
        )("https://www.example.test/d/elektronika/")

        // Of the two category ids in the answer, only the first reaches the filter map.
        assertEquals(mapOf("category_id" to "99", "search[order]" to "created_at:desc"), result.params)
        assertEquals(
            "/friendly-links/query-params/?path=elektronika%2Ctelefony&search%5Border%5D=created_at%3Adesc",
            server.requests.single().path
        )
        assertTrue(offline.isFailure)
    }

    @Test
    fun `a delivery api error reaches the safe deal screens with the api's code, description and details`() {
        val delivery = ApiServiceModule.provideDeliveryUaService(server.url, OkHttpClient(), adapter, converter, noLogging)

        // The service throws on the 404; runCatching captures the exception, and
        // toDeliveryModelError reads code, description and details from its error body.
        val error = runCatching { delivery.getTransaction("1", "2") }.exceptionOrNull()!!.toDeliveryModelError()

        assertEquals("TRANSACTION_NOT_FOUND", error.code)
        assertEquals("No such transaction", error.description)
        assertEquals(mapOf("id" to "2"), error.details)
        // Ad id and transaction id fill the path in argument order.
        assertEquals("/delivery/ads/1/transactions/2", server.requests.single().path)
    }

    @Test
    fun `the categories client leaves out the Laquesis interceptor of the shared client`() = runBlocking {
        var laquesisCalls = 0
        // Counts the calls that pass through an anonymous LaquesisInterceptor subclass added to
        // the shared client.
        val shared = OkHttpClient.Builder().addInterceptor(object : LaquesisInterceptor() {
            override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request()).also { laquesisCalls++ }
        }).build()

        // The categories call goes through the provided client; the direct call below goes through
        // the shared client itself.
        HiltCMTModule.provideCMTService(shared, server.url, adapter, noLogging, converter).getCategories("olxpl", null)
        shared.newCall(Request.Builder().url(server.url + "v1/categories/olxpl").build()).execute().close()

        // One count means only the direct call passed the interceptor, although the server saw
        // both requests.
        assertEquals(1, laquesisCalls)
        assertEquals(2, server.requests.size)
    }

    @Test
    fun `the legacy site api sits at the host's root, its client sends the device id to the app's hosts`() {
        // Only the device id is stubbed; the relaxed mocks passed below return defaults for every
        // call.
        val anonymous = mockk<AnonymousAuthManager> { every { uniqueIdentifier } returns "device-1" }
        // The host list names localhost, where the test server runs, so its requests get the
        // device header; the trailing lambda supplies the language pl.
        val client = I2Module.provideHttpI2(
            ApplicationProvider.getApplicationContext(),
            Authenticator.NONE,
            AuthorizationInterceptor(mockk(relaxed = true), emptyList()),
            UserAgentInterceptor(mockk(relaxed = true)),
            anonymous,
            listOf("localhost"),
        ) { "pl" }

        client.newCall(Request.Builder().url(server.url + "myaccount/settings_personal/?json=1").build()).execute().close()

        // A host given without a trailing slash gets one appended.
        assertEquals("https://www.example.test/", I2Module.provideBaseI2Url("https://www.example.test"))
        val request = server.requests.single()
        assertEquals("device-1", request.header("X-Device-Id"))
        assertEquals("pl", request.header("Accept-Language"))
        // The platform header's value is not fixed here, only that it is present.
        assertFalse(request.header("X-Platform-Type").isNullOrEmpty())
    }
}
