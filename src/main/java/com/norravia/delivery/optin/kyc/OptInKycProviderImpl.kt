/*
 * Renders the KYC form by passing the injected OptInKycImpl's state and callbacks into
 * OptInKycForm. The form therefore reads from and writes back to that single object.
 */
package com.norravia.delivery.optin.kyc

import androidx.compose.runtime.Composable
import com.norravia.delivery.optin.kyc.ui.OptInKycForm
import javax.inject.Inject

class OptInKycProviderImpl @Inject constructor(
    override val optInKyc: OptInKycImpl
) : OptInKycProvider {

    @Composable
    override fun OptInKycComposable(shouldValidate: Boolean) {
        // The arguments are positional, so their order must match OptInKycForm's parameters. The
        // trader flag is true when no trading type is known, which includes a null traderInfo.
        OptInKycForm(
            optInKyc.kycNeeded,
            optInKyc.paymentProvider,
            { optInKyc.paymentProvider = it },
            optInKyc.firstName,
            optInKyc.lastName,
            optInKyc.companyName,
            optInKyc.companyTaxId,
            optInKyc.isConsent,
            optInKyc::onConsentToggle,
            optInKyc.isConsentError,
            { optInKyc.isConsentError = it },
            { optInKyc.trackEvent(it) },
            optInKyc.isStaging,
            optInKyc.verificationId,
            optInKyc.traderInfo?.userTradingType == null,
            optInKyc.validator,
            shouldValidate
        )
    }

}
