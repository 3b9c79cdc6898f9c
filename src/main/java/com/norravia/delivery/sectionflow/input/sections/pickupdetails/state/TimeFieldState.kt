/*
 * Holds a time-range input's state with start and end instants; unlike the date field it starts
 * disabled, and its first positional parameter is the display text.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails.state

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import java.time.OffsetDateTime

data class TimeFieldState(
    override val formattedValue: String = "",
    override val required: Boolean = true,
    override val validationStatus: InputFieldValidation? = null,
    override val enabled: Boolean = false,
    val startValue: OffsetDateTime? = null,
    val endValue: OffsetDateTime? = null,
) : FieldState
