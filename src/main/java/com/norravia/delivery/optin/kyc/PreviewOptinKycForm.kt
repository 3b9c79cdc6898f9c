/*
 * Renders OptInKycForm in preview mode in light and dark variants at 1000dp height, once for each
 * PaymentServiceProvider from SampleOptInProvider. Local remembered states start empty and every
 * callback is a no-op, so preview interactions change nothing outside the composable.
 */
package com.norravia.delivery.optin.kyc

import android.content.res.Configuration
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider
import com.norravia.delivery.optin.kyc.ui.OptInKycForm
import com.norravia.design.core.compose.OlxTheme

@Preview(
    name = "Light mode",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    heightDp = 1000,
)
@Preview(
    name = "Dark mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    heightDp = 1000,
)
@Composable
private fun previewOptInKycForm(
    @PreviewParameter(SampleOptInProvider::class)
    provider: PaymentServiceProvider
) = OlxTheme {
    Surface {
        // Variable names do not match the form slots: this state feeds address, businessName feeds
        // state, and phoneNumberState feeds detailsConsent.
        val state = remember { mutableStateOf("") }

        val phoneNumberState = remember { mutableStateOf("") }
        val businessName = remember { mutableStateOf("") }
        val postCodeState = remember { mutableStateOf("") }
        // With detailsConsentState, showTerritoryCheckbox, showTerritorySection and
        // showTerritoryError all true and displayError false, the preview shows the territory
        // section and its error, with an empty territoryEndDate.
        OptInKycForm(
            previewMode = true,
            selectedProvider = provider,
            onProviderSelected = {},
            state = businessName,
            postCode = postCodeState,
            address = state,
            detailsConsent = phoneNumberState,
            detailsConsentState = true,
            onKycStatusResolvedDestination = {},
            displayError = false,
            setTerritoriesEndDate = {},
            setTerritoryErrorShow = {},
            showTerritoryCheckbox = true,
            territoryEndDate = "",
            showTerritoryError = true,
            showTerritorySection = true,
        )
    }
}
