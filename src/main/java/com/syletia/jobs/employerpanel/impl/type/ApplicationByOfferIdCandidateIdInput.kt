/*
 * Input value pairing a candidate id with an offer id, both required.
 */
package com.syletia.jobs.employerpanel.impl.type

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ApplicationByOfferIdCandidateIdInput(
    val candidateId: String,
    val offerId: String,
)
