package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable
import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

/**
 * A service point as the point picker hands it back to its callers, whatever repository it came from.
 */
@Parcelize
data class ServicePointUnified(
    val id: String,
    val operator: String?,
    val operatorLabel: String?,
    val address: Address?,
    val brand: String?,
    val canDeliverTo: Boolean?,
    val canPostFrom: Boolean?,
    val codPossible: Boolean?,
    val coordinates: Coordinates,
    val description: String?,
    val open24by7: Boolean?,
    val openingHours: Map<DaysOfWeek, OpeningHour>?
) : Parcelable {

    /** The operator's own point id: the part after the last [DeliveryOperatorUnified.ID_SEPARATOR]. */
    val idValue: String
        get() = id.split(DeliveryOperatorUnified.ID_SEPARATOR).last()

    @Parcelize
    data class Address(
        val city: String?,
        val postalCode: String?,
        val street: String?
    ) : Parcelable

    @Parcelize
    data class Coordinates(
        val latitude: Double,
        val longitude: Double
    ) : Parcelable

    @Parcelize
    data class OpeningHour(
        val openAllDay: Boolean,
        val dayOfWeek: DaysOfWeek?,
        val timePeriods: List<TimePeriod>?
    ) : Parcelable

    @Parcelize
    data class TimePeriod(
        val from: String,
        val till: String
    ) : Parcelable

    /** Days in week order; [index] sorts them, [dayNameRes] names them. */
    enum class DaysOfWeek(val index: Int, @StringRes val dayNameRes: Int) {
        MONDAY(0, R.string.dlv_day_monday),
        TUESDAY(1, R.string.dlv_day_tuesday),
        WEDNESDAY(2, R.string.dlv_day_wednesday),
        THURSDAY(3, R.string.dlv_day_thursday),
        FRIDAY(4, R.string.dlv_day_friday),
        SATURDAY(5, R.string.dlv_day_saturday),
        SUNDAY(6, R.string.dlv_day_sunday)
    }
}
