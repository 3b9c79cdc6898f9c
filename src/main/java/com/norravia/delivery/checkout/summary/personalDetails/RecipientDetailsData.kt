/*
 * Section data wrapping optional recipient details, rendered by passing them and the state-update
 * callback to RecipientDetailsSectionLayout.
 */
package com.norravia.delivery.checkout.summary.personalDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData

data class RecipientDetailsData(
    val recipientDetails: RecipientDetails? = null
) : SectionData {
    @Composable
    override fun Composable(updateState: (state: SectionInput) -> Unit, modifier: Modifier) {
        RecipientDetailsSectionLayout(
            recipientDetails,
            updateState,
        )
    }

}
