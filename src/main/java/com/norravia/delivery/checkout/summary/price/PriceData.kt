/*
 * Holds optional price details and buyer-confirmation metadata as section data, and renders the
 * price layout from the details alone.
 */
package com.norravia.delivery.checkout.summary.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.checkout.success.BuyerConfirmation
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData

/**
 * Section data for price.
 */
data class PriceData(
    val priceDetails: PriceDetails? = null,
    val metadata: BuyerConfirmation.Metadata? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // Only priceDetails and the update callback reach the layout; a null priceDetails is
        // passed through unchanged.
        PriceSectionLayout(priceDetails, updateState)
    }
}
