/*
 * Checks toOlxError, which maps a nullable Throwable to an error view: network when an unknown
 * host appears in the cause chain or inside an AdapterError, else maintenance, else server for
 * 5xx, else generic. The tests show the order: a network cause wins over a status, maintenance
 * over the 5xx range, and an HttpException's 503 alone counts as maintenance. Robolectric supplies
 * the context the views need.
 */
package pl.norravia.android.controller

import com.norravia.common.network.error.AdapterError
import com.norravia.ui.view.OlxErrorGeneric
import com.norravia.ui.view.OlxErrorMaintenance
import com.norravia.ui.view.OlxErrorNetwork
import com.norravia.ui.view.OlxErrorServer
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class OlxErrorMappersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val retry = {}

    /**
     * Applies toOlxError with the shared context and a no-op retry action.
     */
    private fun Throwable?.mapped() = toOlxError(context, retry)

    /**
     * A retrofit HttpException for the given status with an empty body.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun `a missing host anywhere in the chain shows the network screen`() {
        assertTrue(UnknownHostException().mapped() is OlxErrorNetwork)
        assertTrue(RuntimeException(UnknownHostException()).mapped() is OlxErrorNetwork)
        // A 400 status does not matter when the wrapped throwable is an unknown host.
        assertTrue(AdapterError(status = 400, throwable = UnknownHostException()).mapped() is OlxErrorNetwork)
    }

    @Test
    fun `maintenance wins over the server range, which wins over generic`() {
        assertTrue(AdapterError(status = 503, maintenance = true).mapped() is OlxErrorMaintenance)
        assertTrue(AdapterError(status = 502).mapped() is OlxErrorServer)
        assertTrue(AdapterError(status = 404).mapped() is OlxErrorGeneric)
        // An HttpException needs no maintenance flag: 503 alone gives the maintenance screen,
        // while an AdapterError with 502 stays a server error.
        assertTrue(http(503).mapped() is OlxErrorMaintenance)
        assertTrue(http(500).mapped() is OlxErrorServer)
        assertTrue(http(401).mapped() is OlxErrorGeneric)
    }

    @Test
    fun `no error or an unknown one shows the generic screen`() {
        // A null receiver maps to generic as well.
        assertTrue(null.mapped() is OlxErrorGeneric)
        assertTrue(IllegalStateException().mapped() is OlxErrorGeneric)
    }
}
