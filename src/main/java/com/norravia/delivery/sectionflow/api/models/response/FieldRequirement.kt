/*
 * Decodes three snake_case wire values into states describing whether a field is required.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FieldRequirement {
    /**
     * The payload carries these serial names, not the constant names.
     */
    @SerialName("not_required")
    NOT_REQUIRED,

    @SerialName("required")
    REQUIRED,

    @SerialName("not_needed")
    NOT_NEEDED
}
