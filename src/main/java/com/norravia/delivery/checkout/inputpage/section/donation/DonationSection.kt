/*
 * Renders the checkout donation section: a title and a description picked by the purpose id, a
 * radio list of amount options, and an underlined terms-and-conditions text. Every user action
 * goes out as a SectionInput through the single input callback, and nothing is stored here. The
 * highlighted row comes from data.selected, so the selection changes only when the caller passes
 * new section data. The learn-more part of the description carries a LINK annotation, and
 * InputSectionLayout receives it together with detailsClick.
 */
package com.norravia.delivery.checkout.inputpage.section.donation

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.asAnnotatedString
import com.norravia.ui.R

private const val LINK = "LINK"
const val SUPPORT_UKRAINE = "SUPPORT_UKRAINE"

@Composable
fun DonationSection(
    section: DonationSectionData,
    input: (input: SectionInput) -> Unit
) {
    // Wrapping the lambda in remember keeps the same instance across recompositions instead of
    // creating a new one each time.
    val termsAndConditionsClick = remember { { input(DonationInput.TermsAndConditions) } }
    // The Int handed in by the subtitle link handler is ignored, so any link click sends
    // DonationInput.Details.
    val detailsClick = remember { { _: Int -> input(DonationInput.Details) } }
    val data = section.data
    // This is null for every purpose id other than SUPPORT_UKRAINE, and the layout then gets no
    // subtitle.
    val donationDescription = getDonationDescription(section.purpose.id, section.purpose.link)
    InputSectionLayout(
        title = getDonationTitle(section.purpose.id),
        subtitle = donationDescription,
        onSubtitleLinkClick = detailsClick
    ) {

        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each option gets one row, in list order. An empty list leaves the column empty, but
            // the spacer and the terms text below still show.
            data.values.forEach {
                // The remember is keyed on the option, so each row's lambda follows the option it
                // shows when the list order or contents change.
                val onItemClick = remember(it) { { input(DonationInput.AmountSelected(it)) } }
                // The option is matched with ==, which uses its equals, so selected does not have
                // to be the same instance as a list entry. If it equals no entry, no row is
                // marked.
                OlxRadioOption(
                    titleText = it.value.asAnnotatedString(),
                    isError = false,
                    isSelected = data.selected == it,
                    onSelect = onItemClick
                )
            }
        }

        Spacer(Modifier.height(24.dp))
        // The terms text shows for every purpose id, and a click on it only sends
        // DonationInput.TermsAndConditions.
        Text(
            text = stringResource(R.string.olx_checkout_terms_and_conditions),
            modifier = Modifier
                .clickable(onClick = termsAndConditionsClick),
            style = p4.copy(
                color = getTokens().text.textGlobalSecondary,
                textDecoration = TextDecoration.Underline
            )
        )

    }
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(DonationSectionPreview::class) data: DonationSectionData
) {
    OlxTheme {
        DonationSection(data) {}
    }
}

@VisibleForTesting
@Composable
internal fun getDonationDescription(id: String, link: String): AnnotatedString? {
    // For example, SUPPORT_UKRAINE with link "Url" gives the description, a space, and the
    // underlined learn-more text annotated LINK to "Url". A blank link such as "" or "  " gives
    // the description alone, with no trailing space.
    return when (id) {
        SUPPORT_UKRAINE -> {
            buildAnnotatedString {
                append(stringResource(R.string.dlv_checkout_donation_ua_description))
                if(link.isNotBlank()) {
                    append(" ")
                    withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                        pushStringAnnotation(LINK, link)
                        append(stringResource(R.string.dlv_checkout_donation_learn_more))
                    }
                }
            }
        }

        else -> {
            null
        }
    }
}

@VisibleForTesting
@Composable
internal fun getDonationTitle(id: String) = when (id) {
    SUPPORT_UKRAINE -> {
        stringResource(R.string.dlv_checkout_donation_ua_title)
    }

    else -> {
        ""
    }
}.asAnnotatedString()
