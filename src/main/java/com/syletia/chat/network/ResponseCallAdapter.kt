package com.syletia.chat.network

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResponseCallAdapter(
        private val returnType: Type,
        private val chatCallAdapterFactory: ChatCallAdapterFactory
) : CallAdapter<Any, Any> {
    /**
     * Executes the request on the calling thread. On success returns the body; on failure returns
     * a ConversationError or null, so the returned type can differ from the declared one.
     */
    override fun adapt(call: Call<Any>): Any? {
        val response = call.execute()
        return if (response.raw().isSuccessful) {
            response.body()
        } else {
            response.errorBody()?.let {
                ChatCallAdapterFactory.convertError(chatCallAdapterFactory, it)
            }
        }
    }

    override fun responseType(): Type = returnType
}
