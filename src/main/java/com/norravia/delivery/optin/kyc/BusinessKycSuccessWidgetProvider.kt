/*
 * Contract for a composable that shows business KYC success for an optional firm name.
 */
package com.norravia.delivery.optin.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface BusinessKycSuccessWidgetProvider {
    @Composable
    fun GetWidget(modifier: Modifier, firmName: String?)
}
