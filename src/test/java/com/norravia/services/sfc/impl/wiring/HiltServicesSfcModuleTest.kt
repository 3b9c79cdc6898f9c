/*
 * Checks that the features-config API built by the Hilt module calls the country's REST host and
 * sends the locale header. A local JDK HttpServer answers two fixed paths and records each
 * request's path and locale header in `requests`. An OkHttp interceptor rewrites the scheme, host
 * and port of every outgoing URL, so the production base URL lands on that server. Handlers must
 * be registered with `serve` before `server.start()`, and `stop` shuts the server down after each
 * test.
 */
package com.norravia.services.sfc.impl.wiring

import com.norravia.common.core.Country
import com.norravia.services.common.impl.network.ServicesApiConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class HiltServicesSfcModuleTest {

    /**
     * Port 0 lets the OS pick a free port, read back later through server.address.port; a backlog
     * of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Each entry pairs the request path with the first locale header value, or null when the
     * header is absent.
     */
    private val requests = mutableListOf<Pair<String, String?>>()

    @After
    fun stop() = server.stop(0)

    private fun serve(path: String, code: Int, body: String) {
        server.createContext(path) { exchange ->
            requests += exchange.requestURI.path to exchange.requestHeaders.getFirst("olx-locale")
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer that no body follows; 0 would mean a chunked body
            // instead.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    @Test
    fun `the api as provided calls the country's host with the locale header`() = runBlocking {
        // The single feature "f" is listed under category "1", which is what the first assertion
        // reads back.
        serve("/sfc/api/v1/categories/config", 200, """{"features":{"f":{"featureType":"BOOKING_CALENDAR"}},"categories":{"1":["f"]},"extra":1}""")
        serve("/booking/api/v2/offers/7/preferences", 200, """{"offerID":"7"}""")
        server.start()
        val config = ServicesApiConfig(isStaging = false, country = Country.Portugal, language = "en")
        // The same Portugal config yields the production host when isStaging is false and the
        // staging host when it is true.
        assertEquals("https://www.olx.pt/", config.getRestApiUrl())
        assertEquals("https://www.pt.stg.eu.olx.org/", ServicesApiConfig(true, Country.Portugal, "en").getRestApiUrl())

        // Only the host is redirected to the local server; the module adds its own interceptors.
        val toLocal = Interceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.address.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        // The last argument is an interceptor that forwards each request unchanged.
        val api = HiltServicesSfcModule.provideServicesFeaturesConfigApi(
            config,
            OkHttpClient.Builder().addInterceptor(toLocal).build(),
            Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()),
            Interceptor { it.proceed(it.request()) }
        )

        val response = api.getServicesFeaturesConfig()
        assertEquals(listOf("f"), response.body()!!.categories["1"])
        // The response's "offerID" JSON field is read back through the model's adId.
        assertEquals("7", api.getServicesAdPreferences("7").body()!!.adId)
        // Both calls carried "en-PT", the config's language "en" joined with Portugal's country
        // code, and were made in the order they were issued.
        assertEquals(
            listOf("/sfc/api/v1/categories/config" to "en-PT", "/booking/api/v2/offers/7/preferences" to "en-PT"),
            requests
        )
    }
}
