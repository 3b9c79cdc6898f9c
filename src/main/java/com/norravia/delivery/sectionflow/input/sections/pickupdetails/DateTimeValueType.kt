/*
 * Marks whether a picker value is the pickup date or time.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DateTimeValueType : Parcelable {
    DATE,
    TIME
}
