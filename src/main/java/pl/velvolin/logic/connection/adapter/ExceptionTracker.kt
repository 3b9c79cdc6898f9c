/*
 * Decides whether a failed call's exception should be logged and sent to the injected
 * ExceptionLogger, and does both when it should.
 */
package pl.velvolin.logic.connection.adapter

import com.norravia.common.util.ExceptionLogger
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.velvolin.helpers.Log
import retrofit2.Call
import java.io.InterruptedIOException

class ExceptionTracker(private val exception: Exception, private val call: Call<*>) :
    KoinComponent {
    private val errorReporter: ExceptionLogger by inject()

    /**
     * Interrupted I/O, which includes socket timeouts, is dropped only for request paths
     * containing suggest/index or ads/total; every other exception is reported.
     */
    private fun shouldReport(): Boolean {
        return if (exception !is InterruptedIOException) true else {
            val url = call.request().url.encodedPath
            !((url.isNotEmpty() && url.contains("suggest/index")) || url.contains("ads/total"))
        }
    }

    fun report() {
        if (shouldReport()) {
            Log.error("CallAdapter exception", Log.getStackTrace(exception))
            errorReporter.logException(exception)
        }
    }

    companion object {}

}
