/*
 * Days of the week, starting with Monday, each pairing an index from 1 to 7 with a string resource
 * for its name.
 */
package com.norravia.delivery.returns.data.model

import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.serialization.Serializable

@Serializable(with = DaysOfWeekSerializer::class)
enum class DaysOfWeek(
    val index: Int,
    @StringRes val dayNameRes: Int
) {
    /**
     * The index is one more than the ordinal, so SUNDAY has ordinal 6 and index 7.
     */
    MONDAY(1, R.string.dlv_day_monday),
    TUESDAY(2, R.string.dlv_day_tuesday),
    WEDNESDAY(3, R.string.dlv_day_wednesday),
    THURSDAY(4, R.string.dlv_day_thursday),
    FRIDAY(5, R.string.dlv_day_friday),
    SATURDAY(6, R.string.dlv_day_saturday),
    SUNDAY(7, R.string.dlv_day_sunday),
}
