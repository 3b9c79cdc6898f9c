package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AdDataResponse(
    private val id: String,
    private val category: Category?,
    private val delivery: Delivery?
) {
    /**
     * True only when delivery, its rock entry and an explicit active flag of true are all present;
     * a missing or null active counts as not delivered.
     */
    val isDeliveredByRock: Boolean
        get() = delivery != null && delivery.rock != null && delivery.rock.active == true

    /**
     * A null category or category id gives false.
     */
    val bfpo: Boolean
        get() = category?.id == "88"

    @Serializable
    data class Delivery(
        val rock: Rock? = null
    ) {
        @Serializable
        data class Rock(
            @SerialName("offer_id")
            val offerId: String? = null,
            val active: Boolean? = null,
            val mode: String? = null
        )
    }

    @Serializable
    data class Category(
        val id: String?,
        val type: String?
    )
}
