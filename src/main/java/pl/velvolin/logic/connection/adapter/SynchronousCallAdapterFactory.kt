/*
 * Supplies a Retrofit call adapter that runs each request synchronously on the calling thread and
 * returns the decoded body directly instead of a Call. Responses that are not 2xx become an
 * AdapterError with the error body attached. Transport and decoding failures become an
 * AdapterError built from the exception. Reporting is split between this adapter and
 * ExceptionTracker.
 */
package pl.velvolin.logic.connection.adapter

import com.norravia.common.util.ExceptionLogger
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.base.data.HeadersConsumer
import pl.velvolin.helpers.Log
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.serialization.SerializationException

class SynchronousCallAdapterFactory : CallAdapter.Factory(),
    KoinComponent {

    private val errorReporter: ExceptionLogger by inject()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try other factories for methods declared to return Call.
        if (getRawType(returnType) == Call::class.java) return null
        return object : CallAdapter<Any?, Any?> {
            /**
             * Declared Nothing because every path throws. A non-empty body is thrown unreported so
             * callers can parse it, while an empty body is logged and reported before throwing.
             */
            private fun handleErrorResponse(response: Response<*>, errorBody: String?): Nothing {
                try {
                    if (!errorBody.isNullOrEmpty()) {
                        // This will skip report in ExceptionTracker from catch statements below
                        throw AdapterError(
                            response.code(),
                            response.message(),
                            response,
                            errorBody
                        )
                    } else {
                        AdapterError(response.code(), response.message(), response.headers()).let {
                            Log.error("CallAdapter exception", it.message)
                            errorReporter.logException(it)
                            throw it
                        }
                    }
                } catch (exception: IOException) {
                    throw toAdapterError(exception, response, errorBody)
                } catch (exception: ClassNotFoundException) {
                    throw toAdapterError(exception, response, errorBody)
                } catch (exception: InstantiationException) {
                    throw toAdapterError(exception, response, errorBody)
                } catch (exception: IllegalAccessException) {
                    throw toAdapterError(exception, response, errorBody)
                } catch (exception: SerializationException) {
                    throw toAdapterError(exception, response, errorBody)
                }
            }

            /**
             * Logs and reports the original exception but returns an error built from the
             * response, so the caller still sees the HTTP status and error body.
             */
            private fun toAdapterError(
                exception: Exception,
                response: Response<*>,
                errorBody: String?
            ): AdapterError {
                Log.error("CallAdapter exception", Log.getStackTrace(exception))
                errorReporter.logException(exception)
                return AdapterError(
                    response.code(),
                    response.message(),
                    response,
                    errorBody
                )
            }

            override fun adapt(call: Call<Any?>): Any? {
                try {
                    val response = call.execute()
                    // Success is judged on the raw OkHttp status, so a 2xx response with no
                    // content returns a null body.
                    if (response.raw().isSuccessful) {
                        val body = response.body()
                        // Bodies implementing HeadersConsumer receive the response headers before
                        // they are returned.
                        if (body is HeadersConsumer) body.consumeHeaders(response.headers())
                        return body
                    } else {
                        // Reading the error body can itself throw IOException, which falls to the
                        // catch below and is handled as a transport failure.
                        handleErrorResponse(response, response.errorBody()?.string())
                    }
                } catch (e: IOException) {
                    ExceptionTracker(e, call).report()
                    throw AdapterError(e)
                } catch (e: SerializationException) {
                    ExceptionTracker(e, call).report()
                    throw AdapterError(e)
                }
            }

            /**
             * The declared return type is handed to the converter, so the body is decoded straight
             * into it.
             */
            override fun responseType(): Type {
                return returnType
            }
        }
    }

    companion object {
        fun create(): CallAdapter.Factory {
            return SynchronousCallAdapterFactory()
        }
    }
}
