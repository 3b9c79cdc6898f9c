/*
 * Decodes a JSON response with kotlinx.serialization, shaped as a data object holding a packages
 * list, where each packet lists categories that may nest subcategories.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PacketsResponse(
    val data: Packages,
) {
    @Serializable
    class Packages(
        val packages: List<Packet>,
    ) {
        /**
         * The mega_packet_id and regional_pricing keys are optional and become null when absent;
         * the other fields are required, so a missing one fails decoding.
         */
        @Serializable
        class Packet(
            val id: String,
            val label: String,
            val categories: List<Category>,
            val type: String,
            @SerialName("mega_packet_id") val megaPacketId: String? = null,
            @SerialName("regional_pricing") val regionalPricing: Boolean? = null,
        ) {
            /**
             * A missing categories key here decodes as null, not as an empty list.
             */
            @Serializable
            class Category(
                val id: Int,
                val label: String,
                val categories: List<SubCategory>? = null,
            ) {
                @Serializable
                class SubCategory(
                    val id: Int,
                    val label: String,
                )
            }
        }
    }
}
