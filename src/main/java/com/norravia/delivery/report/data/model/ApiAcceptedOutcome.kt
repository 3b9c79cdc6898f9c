package com.norravia.delivery.report.data.model

import com.norravia.delivery.report.domain.model.Outcome
import kotlinx.serialization.Serializable

/**
 * The outcome accepted by the buyer.
 */
@Serializable
data class ApiAcceptedOutcome(

    val acceptedOutcome: Outcome
)
