/*
 * Holds the price section's details and section info and draws them through PriceSectionLayout as
 * one SectionData entry in the section flow.
 */
package com.norravia.delivery.sectionflow.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.FlowMetadata

data class PriceData(
    val priceDetails: PriceDetails? = null,
    val metadata : FlowMetadata? = null,
    val sectionInfo: SectionInfo? = null
) : SectionData {
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        // Null details or info pass straight through to the layout. Input events go back to the
        // caller through updateState.
        PriceSectionLayout(
            details = priceDetails,
            info = sectionInfo,
            input = updateState
        )
    }
}
