/*
 * Models a detailed service point as nested kotlinx-serializable data classes, with opening hours
 * keyed by day and each day holding string time periods.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class ServicePointDetailed(
    val id: String,
    val attributes: DetailedAttributes
) {
    /**
     * open24by7 and openingHours default to null, so input may omit them; openingHours map keys
     * are encoded with DaysOfWeekSerializer.
     */
    @Serializable
    data class DetailedAttributes(
        val deliveryProductId: String,
        val canPostFrom: Boolean,
        val canDeliverTo: Boolean,
        val coordinates: Coordinates,
        val address: ServicePointAddress?,
        val description: String,
        val open24by7: Boolean? = null,
        val openingHours: Map<@Serializable(with = DaysOfWeekSerializer::class) DaysOfWeek, OpeningHour>? = null,
    )

    @Serializable
    data class ServicePointAddress(
        val city: String,
        val postalCode: String,
        val street: String
    )

    /**
     * dayOfWeek uses the same DaysOfWeekSerializer as the map keys.
     */
    @Serializable
    data class OpeningHour(
        val openAllDay: Boolean,
        @Serializable(with = DaysOfWeekSerializer::class)
        val dayOfWeek: DaysOfWeek? = null,
        val timePeriods: List<TimePeriod>? = null
    )

    /**
     * from and till stay plain strings, with no time parsing or ordering check here.
     */
    @Serializable
    data class TimePeriod(
        val from: String,
        val till: String
    )
}
