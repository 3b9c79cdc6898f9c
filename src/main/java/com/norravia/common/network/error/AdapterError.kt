/*
 * Exception that carries an HTTP status, a maintenance flag, the raw error body, the URL and the
 * headers, and chains the cause through RuntimeException. The body can be decoded on demand, and
 * the status is put in front of the message.
 */
package com.norravia.common.network.error

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class AdapterError(
    val status: Int = -1,
    val maintenance: Boolean = false,
    val errorBody: String? = null,
    val url: String? = null,
    val headers: String? = null,
    throwable: Throwable? = null,
) : RuntimeException(throwable) {

    private val json by lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    /**
     * Returns null when there is no body or when decoding throws SerializationException.
     */
    fun <T> getBodyAs(deserializer: DeserializationStrategy<T>): T? {
        return try {
            errorBody?.let { json.decodeFromString(deserializer, it) }
        } catch (se: SerializationException) {
            null
        }
    }

    override val message: String?
        get() {
            // Status -1 is the default and means no status, so the message is left as it is; for
            // example, status 404 gives "404 " followed by the base message.
            return when (status) {
                -1 -> super.message
                else -> "$status ${super.message}"
            }
        }
}
