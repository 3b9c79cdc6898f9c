/*
 * Holds the seller's consent flag for the multiple-order section and draws it by passing itself
 * and the update callback to MultipleOrderSectionLayout.
 */
package com.norravia.delivery.sellerconfirmation.summary.multipleOrder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput

data class MultipleOrderData(
    val consent: Boolean,
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) =
        MultipleOrderSectionLayout(
            state = this,
            updateState = updateState,
        )
}
