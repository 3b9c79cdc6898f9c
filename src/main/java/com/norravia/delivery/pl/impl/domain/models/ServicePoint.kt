/*
 * Models a delivery service point with nested address, coordinate and opening-hour types, and can
 * be parcelled or serialized. JSON goes through ServicePointSerializer, while the nested
 * Attributes and ServicePointResource types hold an id, a type and the point's fields. Derived
 * members classify the point by its operator string or by the tail of its id.
 */
package com.norravia.delivery.pl.impl.domain.models

import android.os.Parcelable
import com.norravia.delivery.pl.impl.data.remote.DaysOfWeek
import com.norravia.delivery.pl.impl.data.remote.DaysOfWeekSerializer
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize writes every constructor field, but JSON uses ServicePointSerializer instead of a
 * generated serializer.
 */
@Parcelize
@Serializable(with = ServicePointSerializer::class)
data class ServicePoint(
    val id: String,
    val operator: String?,
    val address: Address?,
    val brand: String?,

    val canDeliverTo: Boolean?,
    val canPostFrom: Boolean?,
    val codPossible: Boolean?,

    val coordinates: Coordinates,
    val description: String?,
    val open24by7: Boolean?,
    val openingHours: Map<DaysOfWeek, OpeningHour>?,
) : Parcelable {

    @Parcelize
    @Serializable
    data class Address(
        val city: String,
        val postalCode: String,
        val street: String,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Coordinates(val latitude: Double, val longitude: Double) : Parcelable

    @Parcelize
    @Serializable
    data class OpeningHour(
        val openAllDay: Boolean,

        @Serializable(DaysOfWeekSerializer::class)
        val dayOfWeek: DaysOfWeek? = null,
        val timePeriods: List<TimePeriod>? = null
    ) : Parcelable

    @Parcelize
    @Serializable
    data class TimePeriod(
        val from: String,
        val till: String
    ) : Parcelable

    /**
     * Mirrors the point's fields except id. The defaults let missing keys decode as null, but
     * coordinates must be present.
     */
    @Serializable
    data class Attributes(
        val operator: String? = null,
        val address: Address? = null,
        val brand: String? = null,
        val canDeliverTo: Boolean? = null,
        val canPostFrom: Boolean? = null,
        val codPossible: Boolean? = null,
        val coordinates: Coordinates,
        val description: String? = null,
        val open24by7: Boolean? = null,
        val openingHours: Map<@Serializable(DaysOfWeekSerializer::class) DaysOfWeek, OpeningHour>? = null,
    )

    @Serializable
    data class ServicePointResource(
        val id: String,
        val type: String,
        val attributes: Attributes
    )

    /**
     * Takes the text after the last colon, so "x:POP-7" gives "POP-7". An id with no colon is
     * returned whole.
     */
    val idValue get() = id.split(":").last()
    /**
     * A POP id overrides the stored operator, so an InPost point whose id is "x:POP-7" reports the
     * POP value.
     */
    val operatorSpecific: String? get() = if (isInpostPop()) DeliveryOperator.INPOST_POP.value else operator
    fun isInpost() = operator == DeliveryOperator.INPOST.value
    fun isInpostPop() = idValue.startsWith("POP-", ignoreCase = true)
    fun isPocztaPolska() = operator == DeliveryOperator.POCZTA.value
    fun isRuch() = operator == DeliveryOperator.RUCH.value
}

/**
 * The country comes from the given locale, not from the address. A locale with no country leaves
 * the text ending in ", ".
 */
fun ServicePoint.Address.getAddressName(locale: Locale): String =
    "$street, $postalCode $city, ${locale.displayCountry}"
