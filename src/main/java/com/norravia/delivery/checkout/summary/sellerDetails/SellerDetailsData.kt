/*
 * Wraps optional seller details as a section-flow data item whose Composable renders the seller
 * summary layout and ignores the state-update callback and the modifier.
 */
package com.norravia.delivery.checkout.summary.sellerDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import com.norravia.delivery.sectionflow.data.SectionData

data class SellerDetailsData(
    val sellerDetails: SellerDetails? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: ((SectionInput) -> Unit), modifier: Modifier) {
        SellerDetailsSectionLayout(sellerDetails)
    }

}
