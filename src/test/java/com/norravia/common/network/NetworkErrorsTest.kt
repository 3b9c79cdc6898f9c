/*
 * Checks how network failures are wrapped and classified. An HttpException thrown inside
 * withAdapterError becomes an AdapterError carrying the status, the request url and the raw body,
 * which getBodyAs decodes on demand. The class also checks ErrorHelper's standard codes and
 * bodyOrThrow on Retrofit responses.
 */
package com.norravia.common.network

import com.norravia.common.network.adapter.withAdapterError
import com.norravia.common.network.error.AdapterError
import com.norravia.common.network.error.ErrorHelper
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class NetworkErrorsTest {

    private val errorJson = """{"error":{"status":400,"title":"Invalid","detail":"Bad phone","validation":[{"field":"phone","title":"Wrong"}]}}"""

    /**
     * Builds a Retrofit error response backed by a raw OkHttp response, which is where the request
     * url reported by the adapter error comes from.
     */
    private fun errorResponse(code: Int, body: String): Response<String> = Response.error(
        body.toResponseBody("application/json".toMediaType()),
        okhttp3.Response.Builder()
            .request(Request.Builder().url("https://api.example/ads").build())
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message("error")
            .build()
    )

    @Test
    fun `an HTTP failure becomes an adapter error with its status, body and url`() {
        val error = assertThrows(AdapterError::class.java) {
            // runBlocking lets the suspending wrapper run inside the JUnit lambda.
            runBlocking { withAdapterError<String> { throw HttpException(errorResponse(400, errorJson)) } }
        }

        assertEquals(400, error.status)
        assertEquals("https://api.example/ads", error.url)
        // The body is parsed only when asked for; detail and the single validation entry come from
        // the JSON above.
        val model = error.getBodyAs(BaseErrorResponse.serializer())!!.toModel()
        assertEquals("Bad phone", model.detail)
        assertEquals("phone", model.validation!!.single().field)
    }

    @Test
    fun `a body that is not the expected error shape decodes to nothing`() {
        assertNull(AdapterError(status = 500, errorBody = "<html>").getBodyAs(BaseErrorResponse.serializer()))
        // A non-JSON body and a missing body both decode to null instead of throwing.
        assertNull(AdapterError().getBodyAs(BaseErrorResponse.serializer()))
    }

    @Test
    fun `failures map to the standard error codes`() {
        assertEquals(ErrorHelper.ERROR_MAINTENANCE, ErrorHelper.getStandardErrorCode(AdapterError(maintenance = true)))
        assertEquals(ErrorHelper.ERROR_UNKNOWN_HOST, ErrorHelper.getStandardErrorCode(AdapterError(throwable = UnknownHostException())))
        // An UnknownHostException inside an AdapterError and a bare SocketTimeoutException map to
        // the same code, and null maps to ERROR_UNKNOWN.
        assertEquals(ErrorHelper.ERROR_UNKNOWN_HOST, ErrorHelper.getStandardErrorCode(SocketTimeoutException()))
        assertEquals(ErrorHelper.ERROR_INVALID_JSON, ErrorHelper.getStandardErrorCode(SerializationException("x")))
        assertEquals(ErrorHelper.ERROR_UNKNOWN, ErrorHelper.getStandardErrorCode(null))
    }

    @Test
    fun `only a successful response with a body gives its body`() {
        assertEquals("ok", Response.success("ok").bodyOrThrow())
        assertThrows(HttpException::class.java) { errorResponse(503, "{}").bodyOrThrow() }
        // A successful response with a null body is treated like an error status.
        assertThrows(HttpException::class.java) { Response.success<String>(null).bodyOrThrow() }
    }
}
