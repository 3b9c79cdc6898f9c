/*
 * Models a service-point response decoded with kotlinx.serialization: each point has an id and
 * attributes holding its delivery product with logos and optional pins, posting and delivery
 * flags, coordinates, an optional address, a description and opening hours per day. Properties
 * given defaults may be missing from the input and then take those defaults.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.pl.impl.data.remote.DaysOfWeek
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
data class ServicePoint(
    val id: String,
    val attributes: ServicePointAttributes
) {

    @kotlinx.serialization.Serializable
    data class Logos(
        val mainSvg: String,
        val mainPdf: String
    )

    @kotlinx.serialization.Serializable
    data class DeliveryProduct(
        val id: String,
        val title: String,
        val logos: Logos,
        val pins: Pins? = null
    )

    /**
     * Times stay as raw strings, so no time format is checked when decoding.
     */
    @kotlinx.serialization.Serializable
    data class TimePeriod(
        val from: String,
        val till: String
    )

    /**
     * openAllDay must be given, while the day and its periods fall back to null when absent.
     */
    @kotlinx.serialization.Serializable
    data class OpeningHour(
        val openAllDay: Boolean,
        val dayOfWeek: DaysOfWeek? = null,
        val timePeriods: List<TimePeriod>? = null
    )

    @kotlinx.serialization.Serializable
    data class Pins(
        val mainSvg: String,
        val mainPng: String,
        val mainPdf: String
    )


    @Serializable
    data class ServicePointAttributes(
        val deliveryProduct: DeliveryProduct,
        val canPostFrom: Boolean,
        val canDeliverTo: Boolean,
        val coordinates: Coordinates,
        val address: ServicePointAddress?,
        val description: String,
        val open24by7: Boolean,
        val openingHours: Map<DaysOfWeek, OpeningHour> = mapOf()
    )

    @kotlinx.serialization.Serializable
    data class ServicePointAddress(
        val city: String,
        val county: String? = null,
        val street: String,
        val postalCode: String
    )
}
