package com.norravia.common.network.adapter

import com.norravia.common.network.error.AdapterError
import com.norravia.common.network.mappers.getRequestUrl
import com.norravia.common.util.BugTrackerInterface
import java.io.IOException
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets a Retrofit service declare its methods as returning the body itself: the call runs on the
 * calling thread, a 2xx answer gives its body, and anything else is thrown as an AdapterError
 * (carrying status, error body, URL and headers). Network and parsing failures are reported to
 * the bug tracker, when there is one, before they are thrown. Methods returning Call are left to
 * Retrofit.
 */
class SynchronousCallAdapterFactory @Inject constructor(
    private val bugTracker: BugTrackerInterface?,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) == Call::class.java) return null
        return object : CallAdapter<Any?, Any?> {
            override fun responseType(): Type = returnType

            override fun adapt(call: Call<Any?>): Any? {
                val response = try {
                    call.execute()
                } catch (e: IOException) {
                    track(e, call)
                    throw AdapterError(throwable = e)
                } catch (e: SerializationException) {
                    track(e, call)
                    throw AdapterError(throwable = e)
                }
                if (response.isSuccessful) return response.body()
                throw AdapterError(
                    status = response.code(),
                    errorBody = runCatching { response.errorBody()?.string() }.getOrNull(),
                    url = response.getRequestUrl(),
                    headers = response.headers().toString(),
                )
            }
        }
    }

    private fun track(exception: Exception, call: Call<*>) {
        bugTracker?.let { ExceptionTracker(exception, call, it).track() }
    }

    companion object {
        fun create(): SynchronousCallAdapterFactory = SynchronousCallAdapterFactory(null)
    }
}
