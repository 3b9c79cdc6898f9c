/*
 * Renders the posting-method block of the summary screen, titled with the labelless-shipment
 * string, holding one line of text for the chosen label. The public composable draws the section
 * only when the data carries a label. An edit click is passed up as an `Edit` input through the
 * supplied callback.
 */
package com.norravia.delivery.sectionflow.summary.sections.postingMethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodLabel
import com.norravia.delivery.sectionflow.summary.sections.postingMethod.PostingMethodSummary.Edit
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
fun PostingMethodSummarySectionLayout(
    data: PostingMethodSummaryData,
    input: (SectionInput) -> Unit,
) {
    // A null label emits nothing, so the whole section, including its title and edit action, is
    // absent rather than shown empty.
    data.postingMethodLabel?.let { PostingMethodSummary(it, input) }
}

/**
 * Builds the section from the shared summary layout and wraps the `Edit` dispatch in a remembered
 * lambda, so recomposition reuses the same click handler.
 */
@Composable
private fun PostingMethodSummary(
    label: PostingMethodLabel,
    input: (SectionInput) -> Unit,
) = SummarySectionLayout(
    title = stringResource(id = R.string.dlv_confirmation_labelless_shipment_title),
    onEditClick = remember { { input(Edit) } },
) {
    // The only content line is the label's own title, styled as p3 text in the brand primary
    // colour.
    Text(
        text = label.title(),
        modifier = Modifier.baseSummaryLine(),
        style = p3.brandPrimaryColor(),
    )
}

@Preview
@Composable
private fun Preview() {
    // Stacks the printed-label and labelless variants with a gap, so both renderings can be
    // compared in one preview.
    OlxTheme {
        Column {

            PostingMethodSummarySectionLayout(PostingMethodSummaryData(PostingMethodLabel.PrintedLabel), input = {})

            Spacer(Modifier.height(36.dp))

            PostingMethodSummarySectionLayout(PostingMethodSummaryData(PostingMethodLabel.LabellessInpost), input = {})
        }
    }
}
