package com.norravia.myads.impl.bulk.actions.manage.domain

import com.norravia.myads.impl.bulk.actions.manage.models.Band
import com.norravia.myads.impl.bulk.actions.manage.models.BandOption
import com.norravia.delivery.optin.bulk.model.Band as OptInBand

/**
 * The delivery the seller's opt-in settings offer for all ads: size bands, or a weight range in
 * grams (with its ends as shown) and the operators it goes with.
 */
sealed interface DeliveryOptions {
    data class Bands(val options: List<Band>) : DeliveryOptions
    data class Weight(
        val range: IntRange,
        val rangeStart: String,
        val rangeEnd: String,
        val providers: List<String>,
    ) : DeliveryOptions
}

/** The opt-in settings' band as the sheet shows it. */
fun OptInBand.map(): Band = Band(
    category = category,
    options = options.map { BandOption(id = it.id, operatorName = it.operatorName, iconUrl = it.iconUrl) },
)
