/*
 * Draws the payout details summary section as a titled block with an edit action and one row
 * pairing the bank account label with the IBAN. Clicking edit sends PayoutDetailsSummary.Edit
 * through the input callback, and a preview renders the section with a sample IBAN.
 */
package com.norravia.delivery.sellerconfirmation.summary.payoutDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
@Preview
@Suppress("FunctionName")
private fun PayoutDetailsSummaryLayoutSectionPreview() {
    OlxTheme {
        PayoutDetailsSummarySectionLayout(
            iban = "RO53RZBR0000060009520959"
        ) {}
    }
}

@Composable
fun PayoutDetailsSummarySectionLayout(
    iban: String?,
    input: (SectionInput) -> Unit
) {
    // A null IBAN emits nothing at all, so the whole section disappears rather than showing an
    // empty row.
    if (iban != null) {
        val title = stringResource(R.string.dlv_confirmation_payout_details_title)
        // Editing the section reports the Edit input to the flow
        val onEditClick = remember(input) {
            { input(PayoutDetailsSummary.Edit) }
        }
        SummarySectionLayout(title, onEditClick) {
            TwoTextColumnsLayout(
                leftLabel = stringResource(R.string.dlv_confirmation_payout_details_bank_account_number),
                rightLabel = iban,
                modifier = Modifier.baseSummaryLine()
            )
        }
    }
}
