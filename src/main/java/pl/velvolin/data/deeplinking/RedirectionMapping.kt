package pl.velvolin.data.deeplinking

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Decodes a link's data as the decoding service sends it; keys that the model lacks are skipped. */
object RedirectionMapping {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    fun <T> getDeepLinkingData(responseData: String, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromString(deserializer, responseData)
}
