/*
 * Models a friendly-links reply for kotlinx.serialization: an untyped JSON payload, optional
 * metadata carrying location names, and an optional error block. Every property has a default of
 * null or zero, so a reply that omits any of these keys still decodes. Callers can read the
 * location directly through the shortcut property instead of walking the nested metadata classes.
 */
package com.norravia.common.category.friendlylinks

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonObject

@Serializable
data class FriendlyLinksResponse(
    val data: JsonObject? = null,
    val metadata: Metadata? = null,
    val error: ErrorResponse? = null
) {
    /**
     * Has no backing field, so it is not serialized; it yields null if metadata, names or location
     * is missing.
     */
    val location: Names.Location?
        get() = metadata?.names?.location

    /**
     * When status or code is absent from the JSON, it defaults to 0.
     */
    @Serializable
    data class ErrorResponse(
        val status: Int = 0,
        val code: Int = 0,
        val title: String? = null,
        val detail: String? = null
    )

    @Serializable
    data class Metadata(
        val names: Names? = null
    )


    @Serializable
    data class Names(
        var location: Location? = null
    ) {

        @Serializable
        data class Location(
            var city: City? = null,
            var district: District? = null,
            var municipality: Municipality? = null,
            var county: County? = null,
            var region: Region? = null
        ) {

            /**
             * The JSON key normalized_name maps to normalizedName; lat and lon stay strings and
             * are not parsed as numbers here.
             */
            @Serializable
            data class City(
                var id: String? = null,
                var name: String? = null,
                @SerialName("normalized_name")
                var normalizedName: String? = null,
                var lat: String? = null,
                var lon: String? = null
            )


            @Serializable
            data class County(
                var name: String? = null
            )


            @Serializable
            data class District(
                var id: String? = null,
                var name: String? = null,
                var lat: String? = null,
                var lon: String? = null
            )


            @Serializable
            data class Municipality(
                var name: String? = null
            )


            /**
             * Reads normalized_name into normalizedName, the same way City does.
             */
            @Serializable
            data class Region(
                var id: String? = null,
                var name: String? = null,
                @SerialName("normalized_name")
                var normalizedName: String? = null
            )

        }
    }

}
