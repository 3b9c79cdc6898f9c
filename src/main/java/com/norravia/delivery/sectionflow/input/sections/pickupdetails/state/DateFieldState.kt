/*
 * Holds a date input's state: required flag, display text, validation result, enabled flag and
 * picked date, defaulting to required, enabled and empty.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails.state

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import java.time.OffsetDateTime

data class DateFieldState(
    override val required: Boolean = true,
    override val formattedValue: String = "",
    override val validationStatus: InputFieldValidation? = null,
    override val enabled: Boolean = true,
    val value: OffsetDateTime? = null
) : FieldState
