/*
 * Contract exposing the KYC form composable together with the OptInKyc state behind it.
 */
package com.norravia.delivery.optin.kyc

import androidx.compose.runtime.Composable

interface OptInKycProvider {

    @Composable
    fun OptInKycComposable(shouldValidate: Boolean)

    val optInKyc: OptInKyc
}
