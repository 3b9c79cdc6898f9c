/*
 * Holds the seller details a summary section shows and renders them through
 * SellerDetailsSectionLayout, sending no input back.
 */
package com.norravia.delivery.sectionflow.summary.sections.sellerDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails

internal data class SellerDetailsSummaryData(
    val sellerDetails: SellerDetails? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // Both updateState and modifier go unused here, and a null sellerDetails is passed through
        // unchanged.
        SellerDetailsSectionLayout(sellerDetails)
    }
}
