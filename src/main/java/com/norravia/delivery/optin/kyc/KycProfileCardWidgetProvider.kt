package com.norravia.delivery.optin.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The KYC pieces the user profile shows: a status banner above the header and a card after the
 * business data.
 */
interface KycProfileCardWidgetProvider {
    @Composable
    fun GetKycBanner(modifier: Modifier)

    @Composable
    fun GetKycWidget(modifier: Modifier)
}
