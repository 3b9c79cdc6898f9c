/*
 * Wraps either a failed HTTP response or a transport exception in one unchecked error. It carries
 * the status code, a maintenance flag read from the X-Maint header and, when available, the raw
 * error body that callers can decode with getBodyAs. Status -1 marks errors built from a
 * throwable, and it also changes how message is rendered.
 */
package pl.velvolin.logic.connection.adapter

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Headers
import retrofit2.Response

class AdapterError : RuntimeException {

    val status: Int
    @Transient
    val response: Response<*>?
    private val errorBody: String?
    val maintenance: Boolean

    constructor(throwable: Throwable) : super(throwable) {
        this.status = -1
        this.response = null
        this.errorBody = null
        maintenance = false
    }

    constructor(status: Int, message: String, headers: Headers?) : super(message) {
        this.status = status
        this.response = null
        this.errorBody = null
        // A missing header, or a null headers object, gives false because the nullable equals
        // returns false for null.
        maintenance = headers?.get("X-Maint").equals("ON", ignoreCase = true)
    }

    constructor(status: Int, message: String, response: Response<*>, errorBody: String?) : super(
        message
    ) {
        this.status = status
        this.response = response
        this.errorBody = errorBody
        maintenance = response.headers()["X-Maint"].equals("ON", ignoreCase = true)
    }

    /**
     * Returns null both when no error body was stored and when that body fails to decode.
     */
    fun <T> getBodyAs(deserializer: DeserializationStrategy<T>): T? {
        return try {
            errorBody?.let {
                Json {
                    isLenient = true
                    ignoreUnknownKeys = true
                }.decodeFromString(deserializer, it)
            }
        } catch (exception: SerializationException) {
            null
        }
    }

    companion object {}

    /**
     * For status 404 with message Not Found this yields "404 Not Found"; errors built from a
     * throwable keep the plain message.
     */
    override val message: String?
        get() = when (status) {
            -1 -> super.message
            else -> String.format("%d %s", status, super.message)
        }
}
