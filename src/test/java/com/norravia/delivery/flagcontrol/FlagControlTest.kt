/*
 * Starts a JDK HttpServer on a free localhost port. The server records each request's path and
 * Authorization header and replies with whatever serve last set. flagControl builds the service
 * through the module's provider, using a client that adds a bearer header, and wraps it in
 * FlagControlImpl. The tests check the requested path, that the header is absent, and how a failed
 * status or a missing field reaches the caller.
 */
package com.norravia.delivery.flagcontrol

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Feature flags fetched as the Hilt module wires them, from a local server standing in for the backend. */
class FlagControlTest {

    /**
     * Port 0 lets the system pick a free port. flagControl reads it back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val seen = mutableListOf<Pair<String, String?>>()

    /**
     * The status and body the handler replies with; serve replaces them before each call.
     */
    private var answer = 200 to "{}"

    init {
        server.createContext("/") { exchange ->
            seen += exchange.requestURI.path to exchange.requestHeaders.getFirst("Authorization")
            val bytes = answer.second.toByteArray()
            // The content length comes from the byte count and is sent before the body. The stream
            // is then closed by use.
            exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun serve(status: Int, body: String) {
        answer = status to body
    }

    private fun flagControl(): FlagControl {
        // This client adds Authorization to every request it sends. The null header asserted later
        // shows the service's requests do not carry it.
        val signedIn = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer t").build()) }
            .build()
        val service = FlagControlModule.provideDeliveryFlagControlService(
            "http://localhost:${server.address.port}/api/",
            signedIn,
            Json.asConverterFactory("application/json".toMediaType()),
        )
        return FlagControlImpl_Factory.newInstance(service)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun `a feature's flag is read without credentials and its evaluation becomes isEnabled`() = runBlocking {
        serve(200, """{"data":{"evaluation":true,"upgradeRequired":false}}""")
        assertEquals(FlagControlData(isEnabled = true, upgradeRequired = false), flagControl().getFeatureFlagControl(PSFeature.SafeDealClaims))
        // PSFeature.SafeDealClaims becomes the path segment sd.claims under the base URL's /api/.
        assertEquals("/api/flag-control/v1/flag/sd.claims", seen.single().first)
        assertNull(seen.single().second)
    }

    @Test
    fun `a failed or incomplete answer throws to the caller`() {
        serve(500, "{}")
        assertThrows(HttpException::class.java) { runBlocking { flagControl().getFeatureFlagControl(PSFeature.Checkout) } }
        serve(200, """{"data":{"evaluation":true}}""")
        // A body without upgradeRequired fails in decoding. Exception is asserted because the
        // exact type is left to the converter.
        assertThrows(Exception::class.java) { runBlocking { flagControl().getFeatureFlagControl(PSFeature.Checkout) } }
    }
}
