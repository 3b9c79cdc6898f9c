/*
 * Describes one delivery service point as a Parcelable value: its operator, optional address,
 * coordinates, capability flags and opening hours keyed by weekday. Nested types build the
 * schedule: each DayOfWeek maps to an OpeningHour, which may hold TimePeriod ranges or mark the
 * day open all day. Parcelable lets the whole tree travel in a Bundle or Intent.
 */
package com.norravia.delivery.rebuild.publicApi

import android.os.Parcelable
import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServicePoint(
    val id: String,
    val deliveryOperatorId: String,
    val deliveryOperatorTitle: String? = null,
    val address: Address?,
    val brand: String?,
    val canDeliverTo: Boolean?,
    val canPostFrom: Boolean?,
    val codPossible: Boolean?,
    val coordinates: Coordinates,
    val description: String,
    val open24by7: Boolean?,
    val openingHours: Map<DayOfWeek, OpeningHour>?
) : Parcelable {

    // Last ":"-separated segment of the id
    val idValue
        get() = id.split(":").last()

    @Parcelize
    data class Address(
        val county: String?,
        val city: String,
        val street: String,
        val postalCode: String
    ) : Parcelable

    @Parcelize
    data class Coordinates(
        val latitude: Double,
        val longitude: Double
    ) : Parcelable

    /**
     * The index runs from 1 for Monday to 7 for Sunday, and dayNameRes points to the day's display
     * name.
     */
    enum class DayOfWeek(val index: Int, @StringRes val dayNameRes: Int) {
        MONDAY(1, R.string.dlv_day_monday),
        TUESDAY(2, R.string.dlv_day_tuesday),
        WEDNESDAY(3, R.string.dlv_day_wednesday),
        THURSDAY(4, R.string.dlv_day_thursday),
        FRIDAY(5, R.string.dlv_day_friday),
        SATURDAY(6, R.string.dlv_day_saturday),
        SUNDAY(7, R.string.dlv_day_sunday),
    }

    @Parcelize
    data class OpeningHour(
        val openAllDay: Boolean,
        val dayOfWeek: DayOfWeek? = null,
        val timePeriods: List<TimePeriod>? = null
    ) : Parcelable

    /**
     * From and till are plain strings, and no time format is checked here.
     */
    @Parcelize
    data class TimePeriod(
        val from: String,
        val till: String
    ) : Parcelable
}
