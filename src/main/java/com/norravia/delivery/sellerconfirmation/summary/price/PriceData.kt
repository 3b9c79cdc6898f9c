/*
 * Section data that holds optional price details and confirmation metadata and draws itself with
 * the shared price section layout.
 */
package com.norravia.delivery.sellerconfirmation.summary.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData
import com.norravia.delivery.sellerconfirmation.success.BuyerConfirmation

data class PriceData(
    val priceDetails: PriceDetails? = null,
    val metadata: BuyerConfirmation.Metadata? = null
) : SectionData {
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        // Passes priceDetails, which may be null, and the update callback straight to the layout.
        PriceSectionLayout(priceDetails, updateState)
    }
}
