/*
 * Renders the service point part of the summary, and nothing at all until both the data and the
 * section info are present. It shows a titled summary layout holding the service point
 * description. Unless the section is read-only, it also offers an edit action that sends
 * ServicePointSummary.Edit through the input callback. Previews show it in light and dark mode
 * with sample data.
 */
package com.norravia.delivery.sectionflow.summary.sections.servicePoint

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.norravia.delivery.sectionflow.FakeSectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.domain.DeliveryOperator
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointDescription
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.core.compose.OlxTheme

@Composable
internal fun ServicePointSectionLayout(
    data: ServicePointData?,
    info: SectionInfo?,
    readOnly: Boolean,
    input: (SectionInput) -> Unit
) {
    // If either argument is null, no UI is emitted and the section is simply absent.
    if (data != null && info != null) ServicePointSummary(data, info, readOnly, input)
}


@Composable
private fun ServicePointSummary(
    data: ServicePointData,
    info: SectionInfo,
    readOnly: Boolean,
    input: (SectionInput) -> Unit
) {
    // remember keeps the same lambda across recompositions, bound to the input callback seen on
    // the first composition.
    val onServicePointEditClick = remember { { input(ServicePointSummary.Edit) } }
    SummarySectionLayout(
        info.title(),
        onServicePointEditClick.takeUnless { readOnly }
    ) {
        ServicePointDescription(data)
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun ServicePointLayoutPreview(
) {
    val operator = DeliveryOperator.POCZTA_POLSKA
    val data = ServicePointData(
        operator.buyerInfo,
        "Kartuska 13\n80-017 Miechucino\nPickup point address line 3",
        "Next to shopping mall centrum",
        "Mo-Fri 8:00-20:00",
    )
    OlxTheme {
        ServicePointSectionLayout(data, FakeSectionInfoProvider.servicePoint(), false, {})
    }
}
