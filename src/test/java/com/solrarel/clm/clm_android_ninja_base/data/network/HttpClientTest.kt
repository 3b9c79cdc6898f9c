/*
 * Sends a POST whose body holds a password to a local HTTP server while debug logging is on. It
 * checks that the server received the body unchanged and that no log line under the HttpClient tag
 * contains the password. tearDown turns debug logging off and closes the server, because
 * Logger.debug is set on the class and would otherwise carry over to later tests.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network

import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pl.velvolin.logic.connection.LocalHttpServer

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    private val server = LocalHttpServer { 200 to "{}" }

    @After
    fun tearDown() {
        Logger.debug = false
        server.close()
    }

    @Test
    fun `a POST's body, such as a login's password, is not written to the log`() {
        Logger.debug = true

        val response = HttpClient.iPOST(server.url + "login", "{\"password\":\"secret-1\"}", HashMap<String, Any>())

        assertEquals(200, response.code)
        assertEquals("{\"password\":\"secret-1\"}", server.requests.single().body)
        val logs = ShadowLog.getLogsForTag("HttpClient").map { it.msg }
        // Requiring some log output shows the request was logged at all, so the next check cannot
        // pass merely because nothing was logged.
        assertTrue(logs.isNotEmpty())
        assertTrue(logs.none { it.contains("secret-1") })
    }
}
