/*
 * Provides two sample PriceDetailsState values for Compose previews. One is NotAvailable, built
 * from two string resources. The other is Full, with a title resource, a null second argument, one
 * list item and one separate item, each pairing a string resource with preformatted text.
 */
package com.norravia.delivery.returns.ui.previewProvider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.returns.ui.state.PriceDetailsState
import com.norravia.ui.R

/**
 * Preview provider for [PriceDetailsState].
 */
class PriceDetailsStatePreviewParameterProvider
    : PreviewParameterProvider<PriceDetailsState> {

    // Sequence order is the order in which previews render: NotAvailable first, then Full.
    override val values: Sequence<PriceDetailsState> = sequenceOf(
        PriceDetailsState.NotAvailable(
            R.string.returns_overview_details_payment_details,
            R.string.returns_overview_details_online_payment
        ),
        PriceDetailsState.Full(
            R.string.sd_returns_confirmation_buyer_refund_payment_back_title,
            null,
            listOf(
                PriceDetailsState.Item(
                    R.string.sd_returns_confirmation_buyer_refund_payment_back_delivery,
                    "12 zl"
                )
            ),
            PriceDetailsState.Item(
                R.string.sd_returns_return_cost,
                "12 zl"
            )
        )
    )
}
