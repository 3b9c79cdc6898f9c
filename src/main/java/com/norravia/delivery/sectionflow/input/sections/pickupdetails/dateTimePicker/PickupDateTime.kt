package com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker

import android.os.Parcelable
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.DateTimeValueType
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * A pickup date or time window as the picker offers it: its text, its start and end, and
 * whether it is a date or a time.
 */
@Parcelize
data class PickupDateTime(
    val formattedValue: String?,
    val startValue: OffsetDateTime?,
    val endValue: OffsetDateTime?,
    val type: DateTimeValueType,
) : Parcelable
