/*
 * Shows a full-width warning strip with an icon next to a message saying that payment is withheld.
 * The banner takes no data or callbacks; only its modifier can be changed. It is tagged with
 * PAYMENT_WITHHELD_BANNER so that tests can find it.
 */
package com.norravia.delivery.report.ui.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

import com.norravia.ui.R

/**
 * This is public so that UI tests can look up the banner by the same tag.
 */
const val PAYMENT_WITHHELD_BANNER = "PAYMENT_WITHHELD_BANNER"

@Composable
fun PaymentWithheldBanner(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then the tag, width and background, with padding applied
    // last. Because the background is set before the padding, the warning color also fills the
    // 16dp horizontal and 18dp vertical inset.
    Row(
        modifier = modifier
            .testTag(PAYMENT_WITHHELD_BANNER)
            .fillMaxWidth()
            .background(color = tokens.notifications.backgroundBrandNotificationWarning)
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, leaving the adjacent text to
        // carry the meaning.
        Image(
            painter = painterResource(R.drawable.olx_ic_warning),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )

        Text(
            text = stringResource(R.string.sd_payment_withheld),
            color = tokens.text.textGlobalPrimary,
            style = p3,
        )
    }
}

/**
 * This plain Preview renders only the default theme.
 */
@Preview
@Composable
private fun PreviewPaymentWithheldBanner() {
    OlxTheme {
        PaymentWithheldBanner()
    }
}
