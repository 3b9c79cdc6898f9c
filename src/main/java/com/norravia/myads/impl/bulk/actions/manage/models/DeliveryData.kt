package com.norravia.myads.impl.bulk.actions.manage.models

/**
 * An ad's delivery: the chosen options of one size band, or a parcel weight in grams with the
 * text it was typed as.
 */
sealed interface DeliveryData {
    data class Bands(val band: String?, val bandOptions: List<BandOption>) : DeliveryData
    data class Weight(val weight: Int, val weightStr: String) : DeliveryData
}

/** No option or no weight chosen: delivery is turned off. */
val DeliveryData.isEmpty: Boolean
    get() = when (this) {
        is DeliveryData.Bands -> bandOptions.isEmpty()
        is DeliveryData.Weight -> weight == 0
    }

/**
 * A choice that can be sent: a band with its options, or no band (delivery off); a weight that
 * was read as a number (unreadable text is kept as 0 and is not sent).
 */
val DeliveryData.isUpdated: Boolean
    get() = when (this) {
        is DeliveryData.Bands -> band == null || bandOptions.isNotEmpty()
        is DeliveryData.Weight -> weight > 0
    }
