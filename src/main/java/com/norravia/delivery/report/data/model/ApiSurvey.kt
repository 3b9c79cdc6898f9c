/*
 * Serializable survey answer holding the chosen reasons and a free-text comment.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSurvey(
    @SerialName("survey") val surveyId: String,
    val selectedReasons: List<String>,
    val comment: String
)
