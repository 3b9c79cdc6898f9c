/*
 * Renders a consent row with a checkbox bound to an ExplicitConsent and, beside it, text whose
 * linked phrases open URLs. The checkbox reflects explicitConsent.value but does not hold its own
 * state: it only signals onChange, so the caller must update the value and recompose for the tick
 * to move. Below the text, a red error line appears when the caller asks for validation and
 * consent is still false.
 */
package com.norravia.delivery.optin.kyc.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.common.core.android.openUrl
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * The default text and link phrases come from string resources, which is allowed in a default
 * argument because the function is composable. Each phrase is paired with a fixed URL, and the map
 * is passed unchanged to the spanned text.
 */
@Composable
fun AdyenTermsAndConditions(
    shouldValidate: Boolean = false,
    explicitConsent: ExplicitConsent,
    termsAndConditions: TextWithLinks = TextWithLinks(
        text = stringResource(id = R.string.dlv_kyc_consent_ayden),
        links = mapOf(
            stringResource(id = R.string.dlv_kyc_consent_ayden_tc) to "https://marketplace.example/legal-update/terms-doc",
            stringResource(id = R.string.dlv_kyc_consent_prohibited) to "https://marketplace.example/legal-update/restrictions-items-doc"
        )
    ),
) {
    // The context is read here during composition, because a CompositionLocal cannot be read
    // inside the click lambda, which runs later and outside composition.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // onCheckedChange ignores the new boolean and just calls onChange, so a no-op handler
        // leaves the box stuck at its current value.
        Checkbox(
            modifier = Modifier
                .padding(end = 16.dp)
                .testTag("consent"),
            checked = explicitConsent.value,
            onCheckedChange = { explicitConsent.onChange() },
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // Plain text is grey, and link phrases are charcoal and underlined, so they stand out
            // as tappable.
            OlxClickableSpannedText(
                text = termsAndConditions.text,
                links = termsAndConditions.links,
                baseStyle = p4.copy(color = LocalOlxColors.current.olxGrey5),
                clickableStyle = p4.copy(
                    color = LocalOlxColors.current.olxCharcoal,
                    textDecoration = TextDecoration.Underline,
                ),
                onLinkClicked = { url ->
                    context.openUrl(url)
                }
            )
            // Error is shown only once validation was requested and consent is still missing
            if (shouldValidate && explicitConsent.value.not()) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(id = R.string.dlv_optin_kyc_terms_error),
                    style = p4.copy(color = LocalOlxColors.current.olxRedPrimary)
                )
            }
        }
    }
}

@Preview
@Composable
private fun previewAdyenConsent() {
    OlxTheme {
        Column(Modifier.padding(16.dp)) {
            // shouldValidate stays false and consent starts true, so the preview never shows the
            // error line. The empty handler means tapping the box changes nothing.
            AdyenTermsAndConditions(
                explicitConsent = ExplicitConsent(true) {},
            )
        }
    }
}
