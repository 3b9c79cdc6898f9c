/*
 * Holds the optional IBAN for the payout details summary and renders it through
 * PayoutDetailsSummarySectionLayout, passing the flow's callback along.
 */
package com.norravia.delivery.sellerconfirmation.summary.payoutDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput

data class PayoutDetailsSummaryData(
    val iban: String? = null
) : SectionData {
    /**
     * With the default null iban the layout draws nothing.
     */
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) = PayoutDetailsSummarySectionLayout(iban, updateState)
}
