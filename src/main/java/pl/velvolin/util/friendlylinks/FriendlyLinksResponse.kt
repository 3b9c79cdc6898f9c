/*
 * Decodes a JSON response with kotlinx.serialization into an untyped data object, optional
 * metadata describing a place hierarchy, and an optional error. Every property defaults to null,
 * so a missing key decodes as null. getLocation reaches the nested location through metadata and
 * names.
 */
package pl.velvolin.util.friendlylinks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import pl.norravia.data.ads.responses.fields.AdErrorResponse

@Serializable
data class FriendlyLinksResponse(
    val data: JsonObject? = null,
    val metadata: Metadata? = null,
    val error: AdErrorResponse? = null
) {
    /**
     * Any null link in the chain makes the result null; for example, metadata present with names
     * absent returns null.
     */
    fun getLocation(): Names.Location? = metadata?.names?.location

    @Serializable
    data class Metadata(
        val names: Names? = null
    )

    @Serializable
    data class Names(
        val location: Location? = null
    ) {
        /**
         * Five levels from city up to region, each decoded independently and each possibly null.
         */
        @Serializable
        data class Location(
            val city: City? = null,
            val district: District? = null,
            val municipality: Municipality? = null,
            val county: County? = null,
            val region: Region? = null
        ) {
            /**
             * Coordinates stay strings as received, and normalizedName is read from the snake_case
             * key.
             */
            @Serializable
            data class City(
                val id: String? = null,
                val name: String? = null,
                @SerialName("normalized_name") val normalizedName: String? = null,
                val lat: String? = null,
                val lon: String? = null
            )

            @Serializable
            data class District(
                val id: String? = null,
                val name: String? = null,
                val lat: String? = null,
                val lon: String? = null
            )

            /**
             * Municipality and County carry only a name, with no id or coordinates.
             */
            @Serializable
            data class Municipality(
                val name: String? = null
            )

            @Serializable
            data class County(
                val name: String? = null
            )

            @Serializable
            data class Region(
                val id: String? = null,
                val name: String? = null,
                @SerialName("normalized_name") val normalizedName: String? = null
            )
        }
    }
}
