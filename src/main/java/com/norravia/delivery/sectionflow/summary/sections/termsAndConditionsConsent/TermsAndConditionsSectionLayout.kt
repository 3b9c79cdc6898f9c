/*
 * Renders the terms-and-conditions consent row of the delivery summary: a checkbox beside consent
 * text with two clickable phrases, and an error line when needed. The layout only reads
 * TermsAndConditionsConsentData and never changes it itself. Each user action becomes a
 * TermsAndConditionsConsentInput sent through updateState, so the caller owns the state and
 * recomposes this layout with new data.
 */
package com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.globalPrimaryColor
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@PreviewLightDark
@Composable
private fun PreviewTermsAndConditionsConsent() {
    OlxTheme {

    }
}

@Composable
fun TermsAndConditionsConsentSectionLayout(
    state: TermsAndConditionsConsentData,
    updateState: (SectionInput) -> Unit,
) {
    // Created once for the lifetime of this composition
    val onCheckedChangeListener = remember {
        { value: Boolean ->
            updateState(TermsAndConditionsConsentInput.ChangeConsent(value))
        }
    }

    SummarySectionLayout {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
                // The box mirrors state.consent, so it only flips after the caller applies
                // ChangeConsent and recomposes. When state.readOnly is true the checkbox is
                // disabled and does not call the listener.
                Checkbox(
                    checked = state.consent,
                    onCheckedChange = onCheckedChangeListener,
                    modifier = Modifier.size(24.dp),
                    enabled = !state.readOnly,
                )
                // The 24.dp checkbox plus this 16.dp gap puts the text column 40.dp from the start
                // of the row.
                Spacer(
                    modifier = Modifier.width(16.dp)
                )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The whole sentence comes from one string resource. Each link string is a phrase
                // in that sentence, mapped to a URL from state.meta. Whatever the component hands
                // to action is wrapped in OpenUrl and sent up.
                OlxClickableSpannedText(
                    text = AnnotatedString(stringResource(R.string.dlv_terms_and_conditions_consent)),
                    clickableItems = mapOf(
                        stringResource(R.string.dlv_terms_and_conditions_consent_link1) to state.meta.termsAndConditionsUrl,
                        stringResource(R.string.dlv_terms_and_conditions_consent_link2) to state.meta.exclusionsUrl
                    ),
                    textStyle = globalPrimaryColor(p2),
                    clickableTextStyle = globalPrimaryColor(link(p2)),
                    action = {
                        updateState(TermsAndConditionsConsentInput.OpenUrl(it))
                    }
                )

                // The error line is shown only when state.error is true. A 4.dp spacer separates
                // it from the consent text, and it uses the smaller p4 style in the global error
                // text colour.
                if (state.error) {
                    Spacer(
                        modifier = Modifier.height(4.dp)
                    )

                    Text(
                        text = stringResource(R.string.dlv_terms_and_conditions_consent_error),
                        style = p4.copy(color = getTokens().text.textGlobalError),
                    )
                }
            }
        }
    }
}
