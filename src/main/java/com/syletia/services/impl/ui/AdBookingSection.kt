/*
 * Draws the ad's booking section as a heading, a description, a full-width button that starts
 * booking and a tappable help text. The composable keeps no state, so each tap goes straight to
 * the matching callback. A light and dark preview renders it with empty callbacks.
 */
package com.syletia.services.impl.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label1
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.regular
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import java.util.Locale

@Composable
fun AdBooking(
    onBookingStartClick: () -> Unit,
    onBookingHelpClick: (offset: Int) -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            modifier = Modifier,
            text = stringResource(R.string.services_booking_select_dates)
                .uppercase(Locale.ROOT),
            style = label1.bold().copy(color = tokens.text.textBrandPrimary)
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.services_booking_description),
            style = p4.regular().copy(color = tokens.text.textGlobalPrimary)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button fills the width less 4dp on each side, with 16dp above and below.
            OlxPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 16.dp),
                text = stringResource(R.string.services_booking_availability_cta),
                onClick = onBookingStartClick
            )
        }
        // ClickableText passes the character offset of the tap to onBookingHelpClick. The text
        // carries no annotations, so the offset only tells where in the string the tap landed.
        ClickableText(
            modifier = Modifier,
            text = AnnotatedString(stringResource(R.string.services_booking_info_cta)),
            onClick = onBookingHelpClick,
            style = p4.link().copy(color = tokens.text.textGlobalSecondary)
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewAdBooking() {
    OlxTheme {
        AdBooking(
            onBookingStartClick = {},
            onBookingHelpClick = {}
        )
    }
}
