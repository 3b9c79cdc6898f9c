/*
 * Shows a row of the ad's payment methods, each mapped from its code to a localized label. The row
 * is skipped when the list is empty.
 */
package com.norravia.delivery.checkout.adpage.ad.payment

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.checkout.adpage.ad.SectionInlineRowMultipleValues
import com.norravia.delivery.checkout.adpage.ad.data.AdPaymentMethod
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
fun PaymentSection(
    paymentMethods: List<AdPaymentMethod>,
    modifier: Modifier = Modifier
) {
    // The mapping recomputes only when paymentMethods changes by equality, not on every
    // recomposition.
    val methodsResources by remember(paymentMethods) {
        derivedStateOf { paymentMethods.map { it.code }.map { getPaymentMethodStringResource(it) } }
    }
    // The mapped list always matches paymentMethods in size, so an unknown code still yields an
    // entry and keeps the row visible.
    if (methodsResources.isNotEmpty()) {
        SectionInlineRowMultipleValues(
            title = stringResource(R.string.olx_checkout_ad_payment_title),
            values = methodsResources.map { stringResource(it) },
            modifier = modifier
        )
    }
}

@Composable
@Preview
fun PaymentSectionPreview() {
    val paymentMethods = listOf(AdPaymentMethod("MARKETPAY"))

    OlxTheme {
        Surface {
            PaymentSection(paymentMethods = paymentMethods)
        }
    }
}

/**
 * Codes are matched exactly and case-sensitively. Any other code maps to R.string.empty instead of
 * failing.
 */
private fun getPaymentMethodStringResource(
    code: String
) = when (code) {
    "MARKETPAY" -> R.string.olx_checkout_ad_payment_marketpay
    "CASH_ON_DELIVERY" -> R.string.olx_checkout_ad_payment_cache_on_delivery
    "CASH_ON_PICKUP" -> R.string.olx_checkout_ad_payment_pay_at_post_office
    else -> R.string.empty
}
