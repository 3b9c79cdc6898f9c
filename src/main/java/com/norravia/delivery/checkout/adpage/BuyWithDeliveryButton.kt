package com.norravia.delivery.checkout.adpage

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
fun BuyWithDeliveryButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is chained onto the caller's modifier, so the button always spans the available
    // width, even when the caller passes its own Modifier. The vertical padding goes to
    // the text's modifier, not to modifier, so it stays separate from the caller's layout.
    OlxPrimaryButton(
        modifier = modifier.fillMaxWidth(),
        textModifier = Modifier.padding(vertical = 6.dp),
        text = stringResource(id = R.string.dlv_ad_buywithdelivery),
        iconStart = R.drawable.olx_ic_delivery_thick,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Renders in both light and night modes. The disabled preview below covers light mode only.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun BuyWithDeliveryButtonEnabledPreview() {
    OlxTheme {
        BuyWithDeliveryButton(
            enabled = true,
            onClick = { }
        )
    }
}

@Preview
@Composable
fun BuyWithDeliveryButtonDisabledPreview() {
    OlxTheme {
        BuyWithDeliveryButton(
            enabled = false,
            modifier = Modifier.fillMaxWidth(),
            onClick = { }
        )
    }
}
