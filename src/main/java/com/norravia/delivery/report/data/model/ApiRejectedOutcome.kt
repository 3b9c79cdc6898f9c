/*
 * Serializable wire wrapper holding one rejected outcome.
 */
package com.norravia.delivery.report.data.model

import com.norravia.delivery.report.domain.model.Outcome
import kotlinx.serialization.Serializable

/**
 * rejectedOutcome names no OutcomeSerializer, so Outcome's own serialization applies.
 */
@Serializable
internal data class ApiRejectedOutcome(
    val rejectedOutcome: Outcome,
)
