/*
 * Exercises the Retrofit call extensions with ScriptedCall, a Call whose outcomes are lambdas
 * taken one per execution from a list shared with its clones, plus a shared run counter. The retry
 * tests check how many executions ran and which failure escapes. The other tests check the body
 * helpers, the order kept by pmap and the window of throttleFirst.
 */
package com.norravia.delivery.extensions

import java.io.IOException
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RetrofitExtensionsTest {

    /** A call whose executions (the first and each clone) take their outcomes in turn from [outcomes]. */
    private class ScriptedCall(private val outcomes: MutableList<() -> Response<String>>, val runs: IntArray = intArrayOf(0)) : Call<String> {
        /**
         * Each clone has its own executed flag, which starts as false.
         */
        private var executed = false
        override fun execute(): Response<String> {
            executed = true
            runs[0]++
            return outcomes.removeAt(0)()
        }
        override fun clone(): Call<String> = ScriptedCall(outcomes, runs)
        override fun isExecuted() = executed
        override fun enqueue(callback: Callback<String>) = throw UnsupportedOperationException()
        override fun cancel() {}
        override fun isCanceled() = false
        override fun request() = Request.Builder().url("http://localhost/").build()
        override fun timeout() = Timeout.NONE
    }

    private fun error(code: Int): Response<String> = Response.error(code, "{}".toResponseBody("application/json".toMediaType()))
    /**
     * The lambda throws only when execute invokes it, so the HttpException with this code comes
     * from the execution itself.
     */
    private fun failWith(code: Int): () -> Response<String> = { throw HttpException(error(code)) }

    @Test
    fun `a call unavailable at first is run again on a clone and its body returned`() = runBlocking {
        val call = ScriptedCall(mutableListOf(failWith(503), { Response.success("ok") }))
        // The first outcome is 503 and the second is a success. That is two executions, within the
        // three allowed.
        assertEquals("ok", call.executeWithRetry(delayMillis = 1, times = 3).bodyOrThrow())
        assertEquals(2, call.runs[0])
    }

    @Test
    fun `only 503 is retried and the last attempt's failure reaches the caller`() = runBlocking {
        val notFound = ScriptedCall(mutableListOf(failWith(404), { Response.success("never") }))
        // A 404 escapes after one run, and the success outcome stays unused in the list.
        assertEquals(404, assertThrows(HttpException::class.java) { runBlocking { notFound.executeWithRetry(1, 3) } }.code())
        assertEquals(1, notFound.runs[0])

        val down = ScriptedCall(mutableListOf(failWith(503), failWith(503)))
        // With times = 2 both 503 outcomes are used up, and the second one's exception is the one
        // thrown.
        assertThrows(HttpException::class.java) { runBlocking { down.executeWithRetry(1, 2) } }
        assertEquals(2, down.runs[0])

        val io = ScriptedCall(mutableListOf({ throw IOException("offline") }, { Response.success("ok") }))
        // The trailing predicate also retries on IOException, so the offline failure is followed
        // by the success.
        assertEquals("ok", io.executeWithRetry(1, 2) { it is IOException }.body())
    }

    @Test
    fun `an unsuccessful response throws instead of giving a body`() {
        assertEquals(500, assertThrows(HttpException::class.java) { error(500).bodyOrThrow() }.code())
        assertThrows(HttpException::class.java) { error(400).unitOrThrow() }
        Response.success(Unit).unitOrThrow()
    }

    @Test
    fun `parallel map keeps the order and throttling lets only the first value of a period through`() = runBlocking {
        assertEquals(listOf(2, 4, 6), listOf(1, 2, 3).pmap { it * 2 })
        // The 60 000 ms window covers all three emissions, so only 1 gets through.
        assertEquals(listOf(1), flowOf(1, 2, 3).throttleFirst(60_000).toList())
    }
}
