/*
 * Checks toOlxError, which turns a failure into the error the notification hub shows and binds
 * that error's button to the retry or the close callback. Each callback appends to calls, so the
 * final assertion shows which button ran which callback and in what order.
 */
package com.norravia.homefeed.notificationhub

import com.norravia.ui.view.OlxErrorGeneric
import com.norravia.ui.view.OlxErrorNetwork
import com.norravia.ui.view.OlxErrorServer
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class OlxNotificationHubDesignSystemTest {

    private val calls = mutableListOf<String>()
    private val retry = { calls += "retry" }
    private val closeApp = { calls += "close" }

    /**
     * Builds a Retrofit HttpException with the given status and an empty body; only the code
     * varies between cases.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    @Test
    fun `a failure maps to the error the hub shows, and its button runs retry or close`() {
        // Cancellation maps to null, so a cancelled request shows no error.
        assertNull(CancellationException().toOlxError(retry, closeApp))

        val network = UnknownHostException().toOlxError(retry, closeApp)
        assertTrue(network is OlxErrorNetwork)
        network!!.onButtonClick()

        val server = httpError(503).toOlxError(retry, closeApp)
        assertTrue(server is OlxErrorServer)
        server!!.onButtonClick()
        // A 404 maps to the server error type as well as 503, so client statuses are not treated
        // differently.
        assertTrue(httpError(404).toOlxError(retry, closeApp) is OlxErrorServer)

        val other = IllegalStateException().toOlxError(retry, closeApp)
        assertTrue(other is OlxErrorGeneric)
        other!!.onButtonClick()

        // The network and generic errors call retry while the server error calls closeApp, in the
        // order the buttons were clicked.
        assertEquals(listOf("retry", "close", "retry"), calls)
    }
}
