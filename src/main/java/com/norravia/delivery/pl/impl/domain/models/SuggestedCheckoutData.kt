/*
 * One suggested checkout: a required service point id, with contact and address both allowed to be
 * null.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedCheckoutData(
    val servicePointId: String,
    val contact: SuggestedContact?,
    val address: SuggestedAddress?
)
