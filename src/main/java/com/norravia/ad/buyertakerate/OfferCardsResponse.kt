/*
 * Maps an offer-cards JSON reply to a list of cards, each holding an id, a state and an optional
 * fee.
 */
package com.norravia.ad.buyertakerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The card list is read from either the "data" key or the "items" key.
 */
@Serializable
internal class OfferCardsResponse(
    @JsonNames("items")
    val data: List<OfferCard>
) {
    @Serializable
    class OfferCard(
        val id: String,
        val btr: Btr
    ) {
        /**
         * A missing fee key decodes as null.
         */
        @Serializable
        class Btr(
            val state: BtrResult.BtrStatus,
            val fee: BtrResult.Fee? = null
        )
    }
}
