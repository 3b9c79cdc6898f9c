package pl.velvolin.activities.abuse.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reasons that an ad can be reported for, and the length that a report's description must have.
 */
@Serializable
data class AbuseReasonsModel(
    val reasons: List<ReasonModel>,
    @SerialName("min_text")
    val minText: Int,
    @SerialName("max_text")
    val maxText: Int,
)
