/*
 * Holds a serializable confirmation payload: a cost block with a total and its line items, plus
 * metadata with two duration windows.
 */
package com.norravia.delivery.sellerconfirmation.success

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.api.models.response.PriceLineItemResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
data class BuyerConfirmation(
    val cost: Cost,
    val metadata: Metadata
) {

    @Serializable
    data class Cost(
        val total: PriceLineItemResponse,
        val lineItems: List<PriceLineItemResponse>
    )

    /**
     * Only Metadata is also Parcelable, so it alone fits in Android bundles.
     */
    @Serializable
    @Parcelize
    data class Metadata(
        val confirmationWindow: DurationWindow,
        val sendingWindow: DurationWindow
    ) : Parcelable
}
