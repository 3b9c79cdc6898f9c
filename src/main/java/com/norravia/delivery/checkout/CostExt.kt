/*
 * Composable extensions that render checkout notes and disclaimer links as secondary-colored p4
 * text.
 */
package com.norravia.delivery.checkout

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.norravia.delivery.sectionflow.data.DisclaimerData
import com.norravia.delivery.sectionflow.data.Note
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Composable
fun Note.Composable() {
    // The string resource gets the day count twice, once as a number and once to pick the plural
    // form of durationText, then the price.
    Text(
        text = stringResource(
            R.string.dlv_checkout_delivery_lowest_price_x_days,
            durationValue, pluralStringResource(durationText,durationValue), price
        ),
        style = globalSecondaryColor(p4)
    )
}

@Composable
fun DisclaimerData.Composable(onClick: (String) -> Unit) {
    // Tapping anywhere on the text passes this disclaimer's url to onClick.
    val modifier = Modifier.clickable(
        onClick = {
            onClick.invoke(this.url)
        }
    )

    // The asterisks are prefixed to the resolved resource text, which is styled as a link.
    Text(
        text = "${this.asterisks}${stringResource(id = this.textId)}",
        modifier = modifier,
        style = globalSecondaryColor(link(p4))
    )
}
