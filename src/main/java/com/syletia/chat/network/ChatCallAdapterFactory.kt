/*
 * Retrofit call adapter factory that hands every non-Call return type to ResponseCallAdapter and
 * turns failed response bodies into ConversationError.
 */
package com.syletia.chat.network

import com.syletia.chat.network.models.ConversationError
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ChatCallAdapterFactory private constructor(): CallAdapter.Factory() {
    companion object {
        fun createFactory(): CallAdapter.Factory = ChatCallAdapterFactory()
        /**
         * Lets ResponseCallAdapter reach the private decoder through a given factory.
         */
        fun convertError(factory: ChatCallAdapterFactory, body: ResponseBody) =
                factory.toErrorModel(body)
    }

    /**
     * Reads the whole body with string(), which consumes it, and yields null when reading or
     * decoding fails; unknown JSON keys are ignored.
     */
    private fun toErrorModel(body: ResponseBody): ConversationError? {
        return try {
            Json {
                ignoreUnknownKeys = true
            }.decodeFromString(ConversationError.serializer(), body.string())
        } catch (e: Throwable) {
            null
        }
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return if (CallAdapter.Factory.getRawType(returnType) != Call::class.java)
            ResponseCallAdapter(returnType, this)
        else
            null
    }
}
