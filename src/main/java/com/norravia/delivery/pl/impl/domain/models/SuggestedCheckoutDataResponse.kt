package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
internal data class SuggestedCheckoutDataResponse(
    val data: Data
){
    /**
     * Nested under the response, matching a payload where the list sits inside a data object.
     */
    @Serializable
    internal data class Data(
        val suggestedCheckoutData: List<SuggestedCheckoutData>
    )
}
