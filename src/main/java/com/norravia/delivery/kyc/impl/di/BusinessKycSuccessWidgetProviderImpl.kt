/*
 * Supplies the business KYC success widget by rendering BusinessSuccessBanner with the caller's
 * modifier and ad id, which may be null; KycModule binds it to BusinessKycSuccessWidgetProvider.
 */
package com.norravia.delivery.kyc.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.kyc.impl.businessbanner.BusinessSuccessBanner
import com.norravia.delivery.optin.kyc.BusinessKycSuccessWidgetProvider

import javax.inject.Inject

class BusinessKycSuccessWidgetProviderImpl @Inject constructor(

): BusinessKycSuccessWidgetProvider {

    @Composable
    override fun GetWidget(modifier: Modifier, adId: String?) {
        BusinessSuccessBanner(modifier, adId)
    }
}
