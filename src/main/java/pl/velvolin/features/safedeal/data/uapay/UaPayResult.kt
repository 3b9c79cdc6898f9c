package pl.velvolin.features.safedeal.data.uapay

import kotlinx.serialization.json.Json
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import com.norravia.common.network.error.AdapterError
import retrofit2.HttpException

/**
 * A payment API call's answer: its [data], or the [error] that the API (or the network) gave instead.
 */
class UaPayResult<T>(val data: T? = null, val error: UaPayErrorResponse? = null) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** Runs [call]; a refusal's body is read as the API's error, any other failure has no code. */
        fun <T> of(call: () -> T): UaPayResult<T> = try {
            UaPayResult(data = call())
        } catch (exception: Exception) {
            val body = when (exception) {
                is AdapterError -> exception.errorBody
                is HttpException -> exception.response()?.errorBody()?.string()
                else -> null
            }
            UaPayResult(error = body?.let { runCatching { json.decodeFromString(UaPayErrorResponse.serializer(), it) }.getOrNull() } ?: UaPayErrorResponse())
        }
    }
}

/** The error as shown to the user: its code, and per field the code of each field that failed. */
fun UaPayErrorResponse.mapToModel() = DeliveryErrorModel(
    code = code,
    details = fields?.params ?: validation?.mapNotNull { error -> error.field?.let { it to error.title.orEmpty() } }?.toMap(),
)
