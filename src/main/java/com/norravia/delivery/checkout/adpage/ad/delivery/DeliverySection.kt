/*
 * Shows an ad's shipment methods as one titled row of labels. It maps each method's code to a
 * label string resource, then resolves those ids to text. The work happens only when the method
 * list is not empty.
 */
package com.norravia.delivery.checkout.adpage.ad.delivery

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norravia.delivery.checkout.adpage.ad.SectionInlineRowMultipleValues
import com.norravia.delivery.checkout.adpage.ad.data.AdShipmentMethod
import com.norravia.delivery.checkout.adpage.ad.getShipmentMethodLabelResource
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * Preview with two sample methods, so the row shows two labels.
 */
@Composable
fun DeliveryPreview() {
    OlxTheme {
        Surface {
            DeliverySection(
                shipmentMethods = listOf(
                        AdShipmentMethod("FAN_COURIER", listOf("CASH_ON_DELIVERY")),
                        AdShipmentMethod("POSTA_ROMANA", listOf("CASH_ON_PICKUP"))
                    )
            )
        }
    }
}

@Composable
internal fun DeliverySection(
    shipmentMethods: List<AdShipmentMethod>,
    modifier: Modifier = Modifier
) {
    // Keyed on shipmentMethods, so a new list rebuilds the ids. The result holds one resource id
    // per method, in input order.
    val methodsResources = remember(shipmentMethods) {
        derivedStateOf {
            buildList {
                shipmentMethods
                    .map { it.code }
                    .map { getShipmentMethodLabelResource(it) }
                    .onEach { add(it) }
            }
        }
    }
    // An empty method list renders nothing, not even the title.
    if (methodsResources.value.isNotEmpty()) {
        val title = stringResource(id = R.string.olx_checkout_ad_delivery_title)
        // Gives one text per resource id, so two methods yield two labels.
        val texts = methodsResources.value.map { stringResource(id = it) }
        SectionInlineRowMultipleValues(
            title = title,
            texts = texts,
            modifier = modifier
        )
    }
}
