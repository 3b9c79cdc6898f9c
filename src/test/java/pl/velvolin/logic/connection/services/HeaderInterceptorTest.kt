/*
 * Sends real OkHttp calls to a LocalHttpServer and reads the recorded headers to check
 * HeaderInterceptor, AuthorizationInterceptor, AcceptLanguageInterceptor and
 * AuthorizationHeaderRemoverInterceptor. It also checks BaseEndpoint's URL joining. Credentials
 * and the user agent come from mocks with fixed values, so the expected header strings are
 * literal. Each test gets a new server, which tearDown closes.
 */
package pl.velvolin.logic.connection.services

import com.norravia.common.auth.Credentials
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.interceptors.AcceptLanguageInterceptor
import com.norravia.common.network.interceptors.AuthorizationInterceptor
import io.mockk.every
import io.mockk.mockk
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.velvolin.logic.connection.LocalHttpServer
import pl.velvolin.logic.connection.commons.BaseEndpoint

class HeaderInterceptorTest {

    private val server = LocalHttpServer { 200 to "{}" }
    private val credentialsExchange = mockk<CredentialsExchange> {
        every { getLatestCredentials() } returns Credentials("token-1", "refresh-1")
    }
    private val userAgentProvider = mockk<UserAgentProvider> {
        every { getUserAgentWithVersion() } returns "Marketplace Android App/1.0"
    }

    @After
    fun tearDown() = server.close()

    /**
     * Runs the call synchronously and closes the response at once. The server has already recorded
     * the request by the time execute returns.
     */
    private fun call(client: OkHttpClient, path: String, builder: Request.Builder.() -> Unit = {}) =
        client.newCall(Request.Builder().url(server.url + path).apply(builder).build()).execute().close()

    /**
     * The single regex matches a path of the form safedeal/order/<id>/attachment, which is how the
     * first test tells the upload apart. The language supplier returns "uk" for every request.
     */
    private fun headerInterceptor(hosts: List<String>) =
        HeaderInterceptor(credentialsExchange, listOf("\\/safedeal\\/order\\/(?<orderId>[^\\/]+)\\/attachment".toRegex()), userAgentProvider, hosts, mockk(relaxed = true)) { "uk" }

    @Test
    fun `delivery requests to the app's hosts carry token, agent, language and JSON headers, uploads no JSON ones`() {
        val client = OkHttpClient.Builder().addInterceptor(headerInterceptor(listOf("localhost"))).build()

        call(client, "safedeal/order/42")
        call(client, "safedeal/order/42/attachment")

        // Destructuring relies on the two requests being recorded in call order.
        val (order, attachment) = server.requests
        assertEquals("Bearer token-1", order.header("Authorization"))
        assertEquals("Marketplace Android App/1.0", order.header("User-Agent"))
        assertEquals("uk", order.header("Accept-Language"))
        assertEquals("application/json", order.header("Accept"))
        assertEquals("Bearer token-1", attachment.header("Authorization"))
        // The attachment path matches the regex, so it gets the token but neither the JSON Accept
        // nor the JSON Content-Type header.
        assertNull(attachment.header("Accept"))
        assertNull(attachment.header("Content-Type"))
    }

    @Test
    fun `tokens stay off other hosts, and the remover takes them off the unified delivery client`() {
        // The first two clients allow only api.example, which the local server is not, so neither
        // may add a token. The third client adds the token for localhost, and the remover then
        // strips it.
        call(OkHttpClient.Builder().addInterceptor(headerInterceptor(listOf("api.example"))).build(), "a")
        call(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(credentialsExchange, listOf("api.example"))).build(), "b")
        call(
            OkHttpClient.Builder().addInterceptor(headerInterceptor(listOf("localhost")))
                .addInterceptor(AuthorizationHeaderRemoverInterceptor()).build(),
            "c"
        )

        // The path is the assertion message, so a failure names the request that carried a token.
        server.requests.forEach { assertNull(it.path, it.header("Authorization")) }
        // The language header is still sent to a host outside the list.
        assertEquals("uk", server.requests[0].header("Accept-Language"))
    }

    @Test
    fun `the REST token interceptor keeps a request's own Authorization and the language interceptor sends the current language`() {
        var language: String? = "pl"
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(credentialsExchange, listOf("localhost")))
            .addNetworkInterceptor(AcceptLanguageInterceptor { language })
            .build()

        call(client, "a")
        language = null
        // The request sets its own Authorization before the interceptor sees it.
        call(client, "b") { header("Authorization", "Bearer own") }

        assertEquals("Bearer token-1", server.requests[0].header("Authorization"))
        assertEquals("pl", server.requests[0].header("Accept-Language"))
        assertEquals("Bearer own", server.requests[1].header("Authorization"))
        // A null language adds no Accept-Language header.
        assertNull(server.requests[1].header("Accept-Language"))
    }

    @Test
    fun `base endpoints join the domain and the version path with single slashes`() {
        // One case has slashes on both sides of the join and the other has none. Both must give a
        // single slash between domain and path, plus a trailing slash.
        assertEquals("https://api.example/api/v1/", BaseEndpoint("https://api.example/", "api/v1/").getUrl())
        assertEquals("https://api.example/api/internal/v1/", BaseEndpoint("https://api.example", "/api/internal/v1").getUrl())
    }
}
