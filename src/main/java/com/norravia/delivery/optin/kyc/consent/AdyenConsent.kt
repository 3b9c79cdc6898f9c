/*
 * Builds a KYC consent block that always requires consent. Its main text makes one localized
 * phrase a link to a terms article. The block also embeds Adyen terms, and the caller supplies
 * their explicit consent value, change callback and validation flag.
 */
package com.norravia.delivery.optin.kyc.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
internal fun AdyenConsent(
    shouldValidate: Boolean,
    consentValue: Boolean,
    onConsentChange: () -> Unit
) {
    // The consent value is not stored here, so the caller must update consentValue inside
    // onConsentChange for the change to show.
    KycConsent(
        needsAnyConsent = true,
        mainConsent = TextWithLinks(
            text = stringResource(R.string.dlv_kyc_consent_tc),
            links = mapOf(
                stringResource(R.string.dlv_kyc_consent_tc_click) to "https://help.example/articles/terms"
            )
        ),
        adyenConsent = {
            AdyenTermsAndConditions(
                shouldValidate = shouldValidate,
                explicitConsent = ExplicitConsent(
                    value = consentValue,
                    onChange = onConsentChange
                )
            )
        }
    )
}

@Preview
@Composable
private fun previewAdyenConsent() {
    OlxTheme {


    }
}
