/*
 * Tests the REST OkHttpClient from RestApiOkHttpClientFactory against a LocalHttpServer. Its
 * ExchangeAuthorization and AuthorizationInterceptor share one CredentialsExchangeImpl, which
 * works over a real CredentialsManagerImpl and reaches an OAuthController through a lambda. The
 * controller's OAuthService posts token requests to the same server, where tokenAnswer decides the
 * reply. The server accepts only two bearer tokens and answers 401 to everything else. Tests read
 * server.requests in order to check each step.
 */
package com.norravia.auth.authenticator

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norravia.auth.anonymous.AnonymousCredentialsUseCase
import com.norravia.auth.utils.EncryptedSharedPreferencesUtils
import com.norravia.auth.utils.OAuthErrorUtils
import com.norravia.common.auth.Credentials
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.interceptors.AuthorizationInterceptor
import com.norravia.common.network.interceptors.UserAgentInterceptor
import com.norravia.common.util.BugTrackerInterface
import dagger.Lazy
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.logic.connection.AnonymousAuthManagerImpl
import pl.velvolin.logic.connection.LocalHttpServer
import pl.velvolin.logic.connection.services.UserAgentProviderImpl
import pl.velvolin.logic.connection.services.oauth.OAuthService
import pl.velvolin.logic.connection.services.oauth.commons.CredentialsExchangeImpl
import pl.velvolin.logic.connection.services.oauth.commons.CredentialsManagerImpl
import pl.velvolin.logic.connection.services.restapi.RestApiOkHttpClientFactory
import pl.velvolin.serialization.JsonConverterFactory
import retrofit2.Retrofit

/**
 * The REST client as NetworkModule builds it, against a local server: a refused token is renewed
 * through ExchangeAuthorization, CredentialsExchangeImpl and OAuthController, by an anonymous login
 * or a refresh.
 */
@RunWith(RobolectricTestRunner::class)
class AnonymousAuthFlowTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A relaxed mock, so the logging calls made during the flow need no stubs.
     */
    private val bugTracker = mockk<BugTrackerInterface>(relaxed = true)
    /**
     * Tokens are persisted through the encrypted preferences utility. The client reads and writes
     * them here, and the tests also read and seed them here directly.
     */
    private val credentialsManager = CredentialsManagerImpl(EncryptedSharedPreferencesUtils(context, bugTracker))
    /**
     * Supplies the device id that is sent as X-Device-Id and put in the token request.
     */
    private val anonymousAuthManager = AnonymousAuthManagerImpl(context)
    /**
     * Read on each token request, so a test can swap the reply, or branch on the request body,
     * before making a call.
     */
    private var tokenAnswer: (LocalHttpServer.Recorded) -> Pair<Int, String> =
        { 200 to """{"access_token":"anon-access","refresh_token":"anon-refresh"}""" }
    private val server = LocalHttpServer { request ->
        when {
            request.path.startsWith("/api/open/oauth/token/") -> tokenAnswer(request)
            // Only anon-access and new-access pass. Any other token, such as old-access, or no
            // token at all gets a 401, which starts the renewal.
            request.header("Authorization") in listOf("Bearer anon-access", "Bearer new-access") -> 200 to """{"ok":true}"""
            else -> 401 to "{}"
        }
    }

    @After
    fun tearDown() = server.close()

    /**
     * The default list names localhost, so requests to the server count as authenticated. The last
     * test passes another host to turn that off.
     */
    private fun client(authenticatedHosts: List<String> = listOf("localhost")): OkHttpClient {
        val oAuthService = Retrofit.Builder().baseUrl(server.url)
            .addConverterFactory(JsonConverterFactory.Factory().create(Json { ignoreUnknownKeys = true }))
            .build().create(OAuthService::class.java)
        // The user session reports signed out. Unconfined dispatchers run the controller's
        // coroutines on the calling thread, so the blocking call returns only after the token
        // exchange.
        val controller = OAuthController(
            context, credentialsManager, AnonymousCredentialsUseCase(anonymousAuthManager, oAuthService),
            false, mockk(relaxed = true), mockk<UserSession> { every { isUserLoggedIn() } returns false },
            OAuthErrorUtils(bugTracker), Lazy { mockk() }, bugTracker,
            AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
        )
        // The controller is handed over through a lambda, so the exchange gets it only when asked.
        val exchange = CredentialsExchangeImpl(credentialsManager) { controller }
        val userAgentInterceptor = UserAgentInterceptor(UserAgentProviderImpl(context, "1.2.3"))
        // Both the authorization step and the factory get "pl" as the language, and the tests
        // check it as Accept-Language on the retried request.
        return RestApiOkHttpClientFactory(
            context, anonymousAuthManager,
            ExchangeAuthorization(exchange, bugTracker, false, authenticatedHosts) { "pl" },
            AuthorizationInterceptor(exchange, authenticatedHosts), userAgentInterceptor, authenticatedHosts
        ) { "pl" }.createClient()
    }

    /**
     * use() closes the response and returns only its status code.
     */
    private fun get(client: OkHttpClient) =
        client.newCall(Request.Builder().url(server.url + "api/v1/me").build()).execute().use { it.code }

    @Test
    fun `a device without tokens logs in anonymously on the first 401 and repeats the request`() {
        assertEquals(200, get(client()))

        // The destructuring takes the first three recorded requests as the refused call, the token
        // request and the retry, in that order. It throws if fewer were made.
        val (refused, token, retried) = server.requests
        val deviceId = anonymousAuthManager.getUniqueIdentifier()
        assertEquals(null, refused.header("Authorization"))
        assertEquals(deviceId, refused.header("X-Device-Id"))
        assertTrue(refused.header("User-Agent")!!.endsWith("App/1.2.3"))
        assertTrue(token.body, token.body.contains("grant_type=device") && token.body.contains("device_id=$deviceId"))
        val validationToken = Regex("device_token=([^&]+)").find(token.body)!!.groupValues[1]
        // Checks only the shape of the device token: it must contain exactly one dot.
        assertEquals(validationToken.split('.').size, 2)
        assertEquals("Bearer anon-access", retried.header("Authorization"))
        assertEquals("pl", retried.header("Accept-Language"))
        assertEquals("anon-refresh", credentialsManager.getCredentials().refreshToken)
    }

    @Test
    fun `stored tokens are refreshed with the refresh token, and a rejected refresh token falls back to anonymous tokens`() {
        credentialsManager.saveCredentials(Credentials("old-access", "old-refresh"))
        tokenAnswer = { 200 to """{"access_token":"new-access","refresh_token":"new-refresh"}""" }
        assertEquals(200, get(client()))
        // Request 1 is the token call made after the first 401, and it must carry the stored
        // refresh token.
        assertTrue(server.requests[1].body.contains("grant_type=refresh_token&refresh_token=old-refresh"))

        credentialsManager.saveCredentials(Credentials("old-access", "dead-refresh"))
        tokenAnswer = { request ->
            if (request.body.contains("refresh_token=dead-refresh")) 400 to """{"error":"invalid_grant"}"""
            else 200 to """{"access_token":"anon-access","refresh_token":"anon-refresh"}"""
        }
        // After the refresh token is rejected with invalid_grant, this call still ends in 401,
        // while the anonymous tokens are what end up stored.
        assertEquals(401, get(client()))
        assertEquals(Credentials("anon-access", "anon-refresh").refreshToken, credentialsManager.getCredentials().refreshToken)
    }

    @Test
    fun `no token is asked for hosts outside the authenticated list`() {
        // With localhost off the list, the 401 brings no token request and no retry, so exactly
        // one request is recorded, and it has no device id header.
        assertEquals(401, get(client(authenticatedHosts = listOf("api.example"))))
        assertEquals(1, server.requests.size)
        assertEquals(null, server.requests[0].header("X-Device-Id"))
    }
}
