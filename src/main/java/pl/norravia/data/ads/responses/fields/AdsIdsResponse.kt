/*
 * Deserializable response carrying ad IDs from the JSON "data" key plus optional metadata; both
 * fields are null when absent.
 */
package pl.norravia.data.ads.responses.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AdsIdsResponse(
    /**
     * List of ads IDs
     */
    @SerialName("data")
    val ids: List<Int>? = null,

    @SerialName("metadata")
    val metadata: Metadata? = null,
) {
    @Serializable
    class Metadata(
        @SerialName("container")
        val container: String? = null,
    )
}
