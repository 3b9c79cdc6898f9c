/*
 * Models a detailed service point as nested kotlinx-serializable classes and provides one fixed
 * internal instance built from literal values. Opening hours map each day, through
 * DaysOfWeekSerializer, to an OpeningHour holding an all-day flag or a list of time periods.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

/**
 * Arguments are positional, so they must follow DetailedAttributes' constructor order; open24by7
 * is false and openingHours keeps its null default.
 */
internal val previewServicePointDetailed = ServicePointDetailed(
    "id",
    ServicePointDetailed.DetailedAttributes(
        "deliveryProductId",
        false,
        false,
        Coordinates(56.5400, 52.4500),
        ServicePointDetailed.ServicePointAddress(
            "City",
            "60-123",
            "Street",
        ),
        "description",
        false,
    )
)


@Serializable
data class ServicePointDetailed(
    val id: String,
    val attributes: DetailedAttributes
) {
    // Fields with null defaults may be absent from decoded input, and openingHours keys use the
    // same day serializer as OpeningHour.dayOfWeek.
    @Serializable
    data class DetailedAttributes(
        val deliveryProductId: String,
        val canPostFrom: Boolean,
        val canDeliverTo: Boolean,
        val coordinates: Coordinates,
        val address: ServicePointAddress?,
        val description: String,
        val open24by7: Boolean? = null,
        val openingHours: Map<@Serializable(with = DaysOfWeekSerializer::class) DaysOfWeek, OpeningHour>? = null
    )

    @Serializable
    data class ServicePointAddress(
        val city: String,
        val postalCode: String,
        val street: String
    )

    @Serializable
    data class OpeningHour(
        val openAllDay: Boolean,
        @Serializable(with = DaysOfWeekSerializer::class) val dayOfWeek: DaysOfWeek? = null,
        val timePeriods: List<TimePeriod>? = null
    )

    // The from and till values stay raw strings, and nothing here parses them as times.
    @Serializable
    data class TimePeriod(
        val from: String,
        val till: String
    )
}
