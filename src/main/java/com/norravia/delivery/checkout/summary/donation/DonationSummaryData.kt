/*
 * Renders the checkout summary's donation block. DonationSummaryData's Composable passes itself to
 * DonationSummary, which shows a titled section with one two-column line. Unless readOnly is set,
 * the section also has an edit action that reports DonationSummaryInput.Edit through updateState.
 */
package com.norravia.delivery.checkout.summary.donation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norravia.delivery.checkout.inputpage.section.donation.DonationOption
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.ui.R

data class DonationSummaryData(
    val id: String,
    val data: DonationOption,
    val readOnly: Boolean = false
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) =
        DonationSummary(this, updateState)
}

@Composable
fun DonationSummary(
    data: DonationSummaryData,
    updateState: (SectionInput) -> Unit
) {
    // Remembered without keys, so the same lambda is reused across recompositions and keeps the
    // updateState captured in the first composition.
    val onEdit = remember { { updateState(DonationSummaryInput.Edit) } }
    SummarySectionLayout(
        title = stringResource(id = R.string.dlv_checkout_donation_header),
        // Read-only summaries offer no edit action
        onEditClick = if (data.readOnly) null else onEdit
    ) {
        // The left column is the title looked up from id, and the right column is the selected
        // option's value.
        TwoTextColumnsLayout(
            leftLabel = data.id.getDonationSummaryTitle(),
            rightLabel = data.data.value,
            modifier = Modifier.baseSummaryLine(),
        )
    }
}

/**
 * Only the id SUPPORT_UKRAINE maps to a string resource; any other id gives an empty title.
 */
@Composable
fun String.getDonationSummaryTitle(): String = when (this) {
    "SUPPORT_UKRAINE" -> stringResource(id = R.string.dlv_checkout_donation_ua_summary_description)
    else -> ""
}
