package pl.velvolin.features.safedeal.extension

import com.norravia.common.network.error.AdapterError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import retrofit2.HttpException

/**
 * Turns a failed delivery API call into the error shown to the user. An HTTP error carries the
 * API's code, description and per-field details in its body ({"code", "description", "details"});
 * any other failure (no network, unreadable body) has no code and the failure's message as
 * description.
 */
object RetrofitUtils {

    private val json = Json { ignoreUnknownKeys = true }

    fun toDeliveryModelError(throwable: Throwable): DeliveryErrorModel {
        val body = when (throwable) {
            is HttpException -> throwable.response()?.errorBody()?.string()
            is AdapterError -> throwable.errorBody
            else -> null
        }
        val apiError = body?.let { runCatching { json.parseToJsonElement(it).jsonObject }.getOrNull() }
            ?: return DeliveryErrorModel(description = throwable.message)
        return DeliveryErrorModel(
            code = apiError.string("code").orEmpty(),
            description = apiError.string("description"),
            details = (apiError["details"] as? JsonObject)
                ?.mapNotNull { (key, value) -> (value as? JsonPrimitive)?.content?.let { key to it } }
                ?.toMap(),
        )
    }

    private fun JsonObject.string(key: String): String? = (get(key) as? JsonPrimitive)?.contentOrNull
}

fun Throwable.toDeliveryModelError(): DeliveryErrorModel = RetrofitUtils.toDeliveryModelError(this)
