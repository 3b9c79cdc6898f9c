/*
 * Gives Retrofit the ErrorAwareCallAdapter and turns error response bodies into CPRestError values
 * for it.
 */
package com.syletia.candidateprofile.network.rest

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CPCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Only return types whose raw type is not Call get the adapter; for Call it returns null,
        // so Retrofit tries its other factories.
        if (getRawType(returnType) != Call::class.java) {
            return ErrorAwareCallAdapter(returnType, this)
        }
        return null
    }

    fun toErrorModel(errorBody: ResponseBody): CPRestError? {
        return try {
            // string() consumes the body, and any I/O or parse failure yields null.
            Json { ignoreUnknownKeys = true }.decodeFromString<CPRestError>(CPRestError.serializer(), errorBody.string())
        } catch (exception: Throwable) {
            null
        }
    }

    companion object {
        fun create(): CallAdapter.Factory {
            return CPCallAdapterFactory()
        }
    }
}
