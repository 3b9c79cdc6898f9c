/*
 * Bundles the picker's initial state, a hide flag, and callbacks for range and visibility changes.
 */
package com.syletia.services.impl.ui.daterangepicker

import androidx.core.util.Pair

data class DateRangePickerConfig(
    val dateUpdated: (dates: Pair<Long, Long>?) -> Unit,
    val hideDateRangePicker: Boolean,
    val visibilityCallBack: (shown: Boolean) -> Unit,
    val dateRangePickerState: DateRangePickerState,
)
