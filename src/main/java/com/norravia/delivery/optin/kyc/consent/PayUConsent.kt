/*
 * Renders the PayU KYC consent block only when a verification id is present. It places PayU terms
 * and conditions inside a KycConsent whose privacy text maps two link labels to the PayU and
 * platform privacy pages. The caller owns the consent and error state: a failed terms check
 * reports true through onConsentError, and a cancel reports false.
 */
package com.norravia.delivery.optin.kyc.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar

private const val privacyPolicyOlx = "https://help.example/article/privacy-policy"
private const val privacyPolicyPayU = "https://poland.payu.com/nota-o-prywatnosci-payu/"

@Composable
fun PayUConsent(
    shouldValidate: Boolean,
    verificationId: String?,
    consentValue: Boolean,
    onConsentChange: () -> Unit,
    onConsentError: (Boolean) -> Unit,
    isConsentError: Boolean,
    isStaging: Boolean
) {

    // The view is read during composition so the onFailed lambda, which runs later outside
    // composition, can still anchor the snackbar.
    val view = LocalView.current

    // When the verification id is null, nothing is emitted.
    verificationId?.let {
        KycConsent(
            dataPrivacy = TextWithLinks(
                text = stringResource(R.string.dlv_kyc_payu_data_privacy),
                links = mapOf(
                    stringResource(R.string.dlv_kyc_payu_data_privacy_link) to privacyPolicyPayU,
                    stringResource(R.string.dlv_kyc_payu_data_privacy_link2) to privacyPolicyOlx
                )
            )
        ) {
            // The consent shows as given only while consentValue is true and no error is flagged,
            // so an error clears it without changing consentValue.
            PayUTermsAndConditions(
                shouldValidate = shouldValidate,
                isStaging = isStaging,
                verificationId = it,
                consent = ExplicitConsent(
                    consentValue && !isConsentError,
                    onChange = onConsentChange,
                ),
                onFailed = {
                    val snack = OlxSnackbar.make(
                        view,
                        0,
                        message = "T&C failed"
                    )
                    snack.show()
                    onConsentError(true)
                },
                onCancel = {
                    onConsentError(false)
                }
            )
        }
    }
}
