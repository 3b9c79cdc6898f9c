/*
 * Draws a full-width warning strip with an icon and the payment-withheld message, and gives it a
 * themed preview.
 */
package com.norravia.delivery.report.ui.details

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
 * The banner's root row carries this test tag, so UI tests can locate the banner by this constant.
 */
const val PAYMENT_WITHHELD_BANNER = "PAYMENT_WITHHELD_BANNER"

@Composable
fun PaymentWithheldBanner(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .testTag(PAYMENT_WITHHELD_BANNER)
            .fillMaxWidth()
            .background(color = tokens.notifications.backgroundBrandNotificationWarning)
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so accessibility services skip it and the
        // message text carries the meaning.
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(R.drawable.olx_ic_warning),
            contentDescription = null,
        )
        Text(text = stringResource(R.string.sd_payment_withheld), color = tokens.text.textGlobalPrimary, style = p3)
    }
}

@Preview
@Composable
private fun PreviewPaymentWithheldBanner() {
    // Wraps the banner in OlxTheme so the preview renders inside the app's design theme.
    OlxTheme {
        PaymentWithheldBanner()
    }
}
