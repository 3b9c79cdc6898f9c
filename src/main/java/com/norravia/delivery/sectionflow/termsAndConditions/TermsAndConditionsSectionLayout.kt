/*
 * Draws the terms-and-conditions summary as one text block whose title comes from the section info
 * and whose regulation and privacy labels become clickable links. Each label is resolved from a
 * string resource and paired with a URL from the metadata. A click is wrapped as a
 * TermsAndConditionsSummary.OpenUrl input and sent back through the input callback. A preview
 * shows the section in light and dark mode without metadata.
 */
package com.norravia.delivery.sectionflow.termsAndConditions

import androidx.compose.ui.text.AnnotatedString
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.FakeSectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.delivery.sectionflow.domain.DeliveryOperator
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.link
import com.norravia.ui.R

@Composable
fun TermsAndConditionsSectionLayout(
    sectionData: TermsAndConditionsData,
    input: (SectionInput) -> Unit
) {
    // The same secondary-colour P4 style is used for the plain text, and its link() variant is
    // used for the clickable parts, so the two stay consistent.
    val textStyle = globalSecondaryColor(P4)
    val termsAndConditions = sectionData.sectionInfo
    // Without section info nothing is emitted at all, not even the summary container.
    if (termsAndConditions != null) {
        SummarySectionLayout {
            val deliveryProduct = sectionData.metadata?.deliveryProduct
            // InPost deliveries show the subtitle text instead of the title
            val title = if (deliveryProduct == DeliveryOperator.INPOST) {
                // requireNotNull throws IllegalArgumentException when the subtitle is missing, so
                // INPOST sections must carry a subtitle.
                requireNotNull(termsAndConditions.subtitle())
            } else termsAndConditions.title()
            // Maps each resolved label text to its URL. Null links are skipped, and null metadata
            // gives an empty map, so the title shows with no links. For example, with only
            // regulationLink set, the map holds one entry for its label.
            val deliveryRegulationsLinks =
                sectionData.metadata?.let { metadata ->
                    listOf(
                        metadata.deliveryRegulationsLink?.let {
                            Pair(
                                R.string.dlv_seller_confirmation_summary_legal_OLX_regulations,
                                it
                            )
                        },
                        metadata.regulationLink?.let {
                            Pair(
                                R.string.dlv_seller_confirmation_summary_legal_bliskapaczka_regulations,
                                it
                            )
                        },
                        metadata.alsendoPrivacyPolicyLink?.let {
                            Pair(
                                R.string.dlv_seller_confirmation_summary_legal_bliskapaczka_privacy,
                                it
                            )
                        }
                    ).filterNotNull()
                        .associate {
                            stringResource(it.first) to it.second
                        }
                } ?: emptyMap()
            OlxClickableSpannedText(
                text = AnnotatedString(title),
                clickableItems = deliveryRegulationsLinks,
                textStyle = textStyle,
                clickableTextStyle = textStyle.link(),
                action = {
                    input(
                        TermsAndConditionsSummary.OpenUrl(
                            url = it
                        )
                    )
                }
            )
        }
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewTermsAndConditions() {
    // Metadata is null here, so the preview shows the title only, with no clickable links.
    OlxTheme {
        TermsAndConditionsSectionLayout(
            sectionData = TermsAndConditionsData(
                sectionInfo = FakeSectionInfoProvider.termsAndConditions(),
                metadata = null
            ),
            input = {}
        )
    }
}
