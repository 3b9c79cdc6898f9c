/*
 * Decoded parameter entry; only name may be null, and value stays an undecoded JSON object.
 */
package pl.norravia.data.ads.responses.fields

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class AdParamResponse(
    val key: String,
    val type: String,
    val name: String?,
    val value: JsonObject
)
