/*
 * Mirrors a nested response payload, data holding a suggestedCheckoutData list, which mapToModel
 * reduces to one suggestion.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedCheckoutDataResponse(
    val data: Data
){
    @Serializable
    data class Data(
        val suggestedCheckoutData: List<SuggestedCheckoutData>
    )
}
