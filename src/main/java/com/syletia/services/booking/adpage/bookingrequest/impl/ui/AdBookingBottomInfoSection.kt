/*
 * Draws the bottom of the booking summary: a divider, then a centered tertiary button that opens
 * the booking date info. The button's click handler comes from the config passed in, so what
 * happens on click is decided by the caller. A preview composable renders this section in light
 * and dark themes.
 */
package com.syletia.services.booking.adpage.bookingrequest.impl.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingcontent.AdBookingSummaryConfig

@Composable
fun AdBookingBottomInfoSection(adBookingSummaryConfig: AdBookingSummaryConfig) {
    // The 16dp bottom padding spaces the divider from the button below it.
    Divider(color = tokens.border.bordersGlobalTertiary, modifier = Modifier.padding(bottom = 16.dp))
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // onClickBookingDateInfo is passed straight through as the click handler.
        OlxTertiaryButton(text = stringResource(id = R.string.services_booking_info_cta), onClick = adBookingSummaryConfig.servicesBookingActions.onClickBookingDateInfo)
    }
}

@Composable
@PreviewLightDark
private fun SeekerBookingPreview() {
    OlxTheme {
        // The preview uses the sample config from StateGenerators.
        AdBookingBottomInfoSection(StateGenerators.adBookingSummaryConfig)
    }
}
