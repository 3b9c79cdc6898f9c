/*
 * Holds the help page location used for KYC data verification.
 */
package com.norravia.delivery.optin.kyc

object Constants {
    const val KYC_DATA_VERIFY_HELP_PAGE_PAYU =
        "https://help.marketplace.example/topic/kyc-verification"
}
