/*
 * Shows an ad's shipment methods as one labelled row: each method's code becomes a label resource,
 * which is resolved to text and passed with a delivery title to an inline multi-value row. A
 * preview renders two sample methods.
 */
package com.norravia.delivery.checkout.adpage.delivery

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.checkout.adpage.data.AdShipmentMethod
import com.norravia.delivery.checkout.adpage.getShipmentMethodLabelResource
import com.norravia.delivery.checkout.adpage.section.SectionInlineRowMultipleValues
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * Rendered twice, in light and in night mode.
 */
@Preview
@Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DeliveryPreview() {
    OlxTheme {
        // The section reads only each code, never the payment method lists.
        val shipmentMethods =
            listOf(
                AdShipmentMethod(
                    code = "FAN_COURIER",
                    paymentMethods = listOf("CASH_ON_DELIVERY")
                ),
                AdShipmentMethod(
                    code = "POSTA_ROMANA",
                    paymentMethods = listOf("CASH_ON_PICKUP")
                )
            )

        Surface {
            DeliverySection(
                shipmentMethods = shipmentMethods
            )
        }
    }
}

@Composable
internal fun DeliverySection(
    shipmentMethods: List<AdShipmentMethod>,
    modifier: Modifier = Modifier,
) {
    // Keyed on the list, so codes are mapped to resources again only when a list unequal to the
    // previous one arrives.
    val methodsResources by remember(shipmentMethods) {
        derivedStateOf {
            shipmentMethods
                .map { it.code }
                .map { getShipmentMethodLabelResource(code = it) }
        }
    }

    // An empty list renders nothing, not even the title; otherwise labels keep the input order.
    if (methodsResources.isNotEmpty()) SectionInlineRowMultipleValues(
        label = stringResource(R.string.olx_checkout_ad_delivery_title),
        values = methodsResources.map { stringResource(it) },
        modifier = modifier
    )
}
