/*
 * Lays out the ad page's booking block as one padded column and holds no state of its own: the
 * description and button label switch on isBookingBlockFlow at each recomposition, and both taps
 * go straight back to the caller.
 */
package com.syletia.services.booking.adpage.common.impl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label1
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.regular
import com.norravia.ui.R
import java.util.Locale

/**
 * The ad page's booking section: a heading, a line on how booking works, the call to action and
 * the help link. The ad's owner (block flow) is offered to manage the calendar instead of booking.
 */
@Composable
fun AdBooking(
    adBookingBtnClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    isBookingBlockFlow: Boolean,
) {
    // The 16 dp padding insets every child alike, and the button adds its own 4 dp on each side on
    // top of it.
    Column(modifier = Modifier.padding(16.dp)) {
        // Uppercasing with Locale.ROOT gives the same heading whatever the device language is, so
        // language-specific case rules such as the Turkish dotted i do not apply.
        Text(
            text = stringResource(R.string.services_booking_select_dates).uppercase(Locale.ROOT),
            style = label1.bold().copy(color = tokens.text.textBrandPrimary)
        )
        // Only this line and the button label depend on isBookingBlockFlow; the heading and help
        // link read the same in both flows.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(
                if (isBookingBlockFlow) R.string.services_booking_block_description else R.string.services_booking_description
            ),
            style = p4.regular().copy(color = tokens.text.textGlobalPrimary)
        )
        // The button does nothing itself: its tap goes to adBookingBtnClicked, so the caller
        // decides what follows.
        OlxPrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 16.dp),
            text = stringResource(
                if (isBookingBlockFlow) R.string.services_booking_block_cta else R.string.services_booking_availability_cta
            ),
            onClick = adBookingBtnClicked
        )
        // The help text is made tappable with a clickable modifier rather than being a button, so
        // it keeps the link typography.
        Text(
            modifier = Modifier.clickable(onClick = onHelpClicked),
            text = stringResource(R.string.services_booking_info_cta),
            style = p4.link().copy(color = tokens.text.textGlobalSecondary)
        )
    }
}
