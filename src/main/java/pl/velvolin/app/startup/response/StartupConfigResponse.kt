/*
 * Models a startup configuration reply for kotlinx.serialization decoding; every property is
 * nullable and defaults to null, so absent keys decode as null.
 */
package pl.velvolin.app.startup.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class StartupConfigResponse(
    val data: Data? = null
) {
    /**
     * SerialName maps snake_case JSON keys onto these properties.
     */
    @Serializable
    class Data(
        val versions: Versions? = null,
        val features: List<Features>? = null,
        @SerialName("authorization_types") val authorizationTypes: List<String>? = null,
        val user: User? = null,
        @SerialName("app_update_available") val appUpdateAvailable: String? = null,
    )

    @Serializable
    class Features(
        val name: String? = null,
        val options: Map<String, String>? = null,
    )

    /**
     * targeting stays a raw JsonObject, so it needs no fixed schema.
     */
    @Serializable
    class User(
        val targeting: JsonObject? = null,
    )

    /**
     * postingParameters decodes as an integer; the other two decode as strings.
     */
    @Serializable
    class Versions(
        val categories: String? = null,
        @SerialName("posting_parameters") val postingParameters: Int? = null,
        @SerialName("search_parameters") val searchParameters: String? = null,
    )
}
