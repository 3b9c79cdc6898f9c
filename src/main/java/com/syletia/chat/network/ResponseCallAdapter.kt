package com.syletia.chat.network

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import java.lang.reflect.Type

class ResponseCallAdapter(
        private val returnType: Type,
        private val chatCallAdapterFactory: ChatCallAdapterFactory
) : CallAdapter<Any, Any> {
    /**
     * Executes the request on the calling thread. On success returns the body; on failure returns
     * a ConversationError or null, so the returned type can differ from the declared one, except
     * that a Void method, which can hold no error, throws the failure as an HttpException.
     */
    override fun adapt(call: Call<Any>): Any? {
        val response = call.execute()
        return if (response.raw().isSuccessful) {
            response.body()
        } else if (returnType == Void::class.java) {
            throw HttpException(response)
        } else {
            response.errorBody()?.let {
                ChatCallAdapterFactory.convertError(chatCallAdapterFactory, it)
            }
        }
    }

    override fun responseType(): Type = returnType
}
