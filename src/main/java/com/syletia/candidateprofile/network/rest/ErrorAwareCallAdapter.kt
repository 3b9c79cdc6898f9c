/*
 * Runs each Retrofit call synchronously and returns the decoded body on success, or otherwise a
 * CPRestError parsed by the factory.
 */
package com.syletia.candidateprofile.network.rest

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response

class ErrorAwareCallAdapter(private val returnType: Type, private val factory: CPCallAdapterFactory) : CallAdapter<Any, Any> {
    override fun responseType(): Type {
        return returnType
    }

    override fun adapt(call: Call<Any>): Any? {
        val response: Response<Any> = call.execute()
        // With no error body this branch evaluates to null, so callers get the body, a CPRestError
        // or null.
        return if (response.raw().isSuccessful) {
            response.body()
        } else {
            response.errorBody()?.let {
                return factory.toErrorModel(it)
            }
        }
    }
}
