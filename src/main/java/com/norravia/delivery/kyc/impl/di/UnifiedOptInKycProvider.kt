/*
 * Offers the unified opt-in KYC flow as an OptInKycProvider, exposing the injected
 * UnifiedOptInKycImpl and rendering OptInKycWidget with that same instance;
 * WrapperOptInKycProviderImpl returns it when the unified flag is on.
 */
package com.norravia.delivery.kyc.impl.di

import androidx.compose.runtime.Composable

import com.norravia.delivery.kyc.impl.tierzero.UnifiedOptInKycImpl
import com.norravia.delivery.kyc.impl.tierzero.ui.OptInKycWidget
import com.norravia.delivery.optin.kyc.OptInKycProvider

import javax.inject.Inject

class UnifiedOptInKycProvider @Inject constructor(
    override val optInKyc: UnifiedOptInKycImpl
): OptInKycProvider {
    @Composable
    override fun OptInKycComposable(shouldValidate: Boolean) {
        OptInKycWidget(optInKyc)
    }
}
