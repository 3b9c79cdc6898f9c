/*
 * Serializable enum of period units, which kotlinx.serialization encodes by their constant names.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
enum class PeriodType {
    DAYS,
    MONTH,
    YEARS
}
