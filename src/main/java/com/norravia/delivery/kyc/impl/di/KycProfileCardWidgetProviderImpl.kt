/*
 * Adapts the profile KYC UI to KycProfileCardWidgetProvider: GetKycBanner renders
 * KycProfileStatusBanner and GetKycWidget renders KycProfileCardWidget. Each passes the caller's
 * modifier through unchanged and holds no state of its own.
 */
package com.norravia.delivery.kyc.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.kyc.impl.profile.ui.KycProfileCardWidget
import com.norravia.delivery.kyc.impl.profile.ui.KycProfileStatusBanner
import com.norravia.delivery.optin.kyc.KycProfileCardWidgetProvider

import javax.inject.Inject

class KycProfileCardWidgetProviderImpl @Inject constructor(

): KycProfileCardWidgetProvider {

    @Composable
    override fun GetKycBanner(modifier: Modifier) {
        KycProfileStatusBanner(modifier)
    }

    @Composable
    override fun GetKycWidget(modifier: Modifier) {
        KycProfileCardWidget(modifier)
    }
}
