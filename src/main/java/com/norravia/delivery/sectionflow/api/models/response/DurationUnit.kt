/*
 * Lists time units, each tied to a plurals resource for formatting a count; decoding goes through
 * DurationUnitSerializer.
 */
package com.norravia.delivery.sectionflow.api.models.response

import androidx.annotation.PluralsRes
import com.norravia.ui.R
import kotlinx.serialization.Serializable

@Serializable(DurationUnitSerializer::class)
enum class DurationUnit(@PluralsRes val resource: Int) {
    YEARS(R.plurals.dlv_years),
    MONTHS(R.plurals.dlv_months),
    DAYS(R.plurals.dlv_days),
    HOURS(R.plurals.dlv_hours),
    WORKING_DAYS(R.plurals.dlv_working_days),
    /**
     * This fallback constant is handed to the serializer as its default and holds 0 instead of a
     * plurals id.
     */
    UNKNOWN(0);
}
