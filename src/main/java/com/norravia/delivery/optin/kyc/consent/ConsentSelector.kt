/*
 * Shows consent UI for the payment provider: only the two PayU variants get PayUConsent, with
 * every input passed on, and any other or null provider shows nothing.
 */
package com.norravia.delivery.optin.kyc.consent

import androidx.compose.runtime.Composable
import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider

@Composable
fun ConsentSelector(
    provider: PaymentServiceProvider?,
    hasConsented: Boolean,
    onConsentChange: () -> Unit,
    isConsentError: Boolean,
    setConsentError: (Boolean) -> Unit,
    isStaging: Boolean,
    verificationId: String?,
    shouldValidate: Boolean = false
) {
    when (provider) {
        PaymentServiceProvider.PayU.Private,
        PaymentServiceProvider.PayU.Business -> {
            // The arguments are positional, so their order must match PayUConsent's parameters;
            // shouldValidate goes first here.
            PayUConsent(
                shouldValidate,
                verificationId,
                hasConsented,
                onConsentChange,
                setConsentError,
                isConsentError,
                isStaging,
            )
        }

        else -> {}
    }
}
