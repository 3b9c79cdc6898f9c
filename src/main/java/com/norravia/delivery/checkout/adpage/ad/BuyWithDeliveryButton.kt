/*
 * Renders a full-width primary button with a delivery icon and a localized buy-with-delivery
 * label, with enabled and disabled previews wrapped in the app theme.
 */
package com.norravia.delivery.checkout.adpage.ad

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryIconButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
internal fun BuyWithDeliveryButton(
    enabled: Boolean,
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth is appended to it; the icon gets 6dp of
    // padding above and below.
    OlxPrimaryIconButton(
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        text = stringResource(R.string.dlv_ad_buywithdelivery),
        onClick = onClick,
        iconRes = R.drawable.olx_ic_delivery_thick,
        iconMargin = Modifier.padding(vertical = 6.dp),
    )
}

// region Previews
@Preview
@Composable
fun BuyWithDeliveryButtonEnabledPreview() {
    OlxTheme {
        BuyWithDeliveryButton(
            onClick = { },
            enabled = true,
        )
    }
}

@Preview
@Composable
fun BuyWithDeliveryButtonDisabledPreview() {
    // Same as the enabled preview but with enabled set to false, to show the disabled look.
    OlxTheme {
        BuyWithDeliveryButton(
            onClick = { },
            enabled = false,
        )
    }
}
// endregion
