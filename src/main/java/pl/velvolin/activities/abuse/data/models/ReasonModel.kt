package pl.velvolin.activities.abuse.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One reason that an ad can be reported for: [key] is what the report sends, [label] what the list shows; a reason
 * with [descriptionRequired] asks for a description.
 */
@Serializable
data class ReasonModel(
    val id: Int,
    val key: String,
    val label: String,
    @SerialName("description_required")
    val descriptionRequired: Boolean = false,
)
