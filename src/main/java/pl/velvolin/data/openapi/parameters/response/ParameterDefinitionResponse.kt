/*
 * Describes a serializable parameter-definition response whose fields are all nullable and default
 * to null, so absent JSON keys decode as null. As a HeadersConsumer, it takes the response's Etag
 * into the metadata version after the body is decoded. If metadata is null, that header value is
 * dropped.
 */
package pl.velvolin.data.openapi.parameters.response

import core.data.network.headers.HeadersConsumer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Headers

/**
 * Parameter definitions keyed by parameter name, together with metadata
 * about the available currencies and distances.
 */
@Serializable
class ParameterDefinitionResponse(
    val data: Map<String, List<Datum>>? = null,
    val metadata: Metadata? = null,
) : HeadersConsumer {
    // Stores the Etag header, stripped of its quotes, as the metadata version.
    override fun consumeHeaders(headers: Headers) {
        // A missing header sets an existing version to null. A value such as "\"v1\"" is stored as
        // v1.
        metadata?.version = headers[VERSION_TAG]?.replace("\"", "")
    }

    companion object {
        /**
         * Lookups in OkHttp Headers ignore case, so "ETag" also matches.
         */
        private const val VERSION_TAG = "Etag"
    }

    @Serializable
    class Datum(
        val type: String? = null,
        val label: String? = null,
        val unit: String? = null,
        val scope: String? = null,
        val values: List<Value>? = null,
        val options: List<Option>? = null,
        @SerialName("default_value")
        val defaultValue: String? = null
    )

    @Serializable
    class Value(val label: String? = null, val value: String? = null)

    @Serializable
    class Option(
        val categories: List<String>? = null,
        val order: Int? = null,
        val ranges: List<String>? = null,
        val constraints: Constraints? = null
    )

    @Serializable
    class Constraints(
        val type: String? = null
    )

    /**
     * Version is the only mutable field, so consumeHeaders can set it after decoding.
     */
    @Serializable
    class Metadata(var version: String? = null, val currencies: List<Currency>? = null, val distances: List<Distance>? = null)

    /**
     * Snake-case JSON keys map onto isDefault here and in Distance.
     */
    @Serializable
    class Currency(val code: String? = null, val symbol: String? = null, @SerialName("is_default") val isDefault: Boolean? = null)

    @Serializable
    class Distance(val value: Int? = null, @SerialName("is_default") val isDefault: Boolean? = null)
}
