/*
 * Draws the ad page's payment row. PaymentSection turns each payment method code into a string
 * resource and shows the resolved labels as one inline row under a payment title. It draws nothing
 * when no methods are given. The preview renders a single method in both light and night mode.
 */
package com.norravia.delivery.checkout.adpage.payment

import android.content.res.Configuration
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.checkout.adpage.data.AdPaymentMethod
import com.norravia.delivery.checkout.adpage.section.SectionInlineRowMultipleValues
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentSectionPreview() {
    val paymentMethods = listOf(AdPaymentMethod("MARKETPAY"))
    OlxTheme {
        Surface {
            PaymentSection(paymentMethods = paymentMethods)
        }
    }
}

@Composable
internal fun PaymentSection(
    paymentMethods: List<AdPaymentMethod>, modifier: Modifier = Modifier
) {
    // The key to remember is compared by equality, and derivedStateOf reads no snapshot state
    // here, so the ids are recomputed only when a different paymentMethods list arrives.
    val availablePaymentMethodsStringResIds = remember(paymentMethods) {
        derivedStateOf {
            // Unknown codes are not dropped: ["MARKETPAY", "CARD"] yields two ids, and the second
            // one uses the fallback resource.
            paymentMethods.map { it.code }.map(::getPaymentMethodStringResource)
        }
    }.value

    // The mapped list is always as long as paymentMethods, so the row hides only when no methods
    // are passed.
    if (availablePaymentMethodsStringResIds.isNotEmpty()) {
        SectionInlineRowMultipleValues(
            label = stringResource(R.string.olx_checkout_ad_payment_title),
            values = availablePaymentMethodsStringResIds.map { stringResource(it) },
            modifier = modifier
        )
    }
}

/**
 * Codes are matched exactly and are case-sensitive.
 */
private fun getPaymentMethodStringResource(code: String) = when (code) {
    "CASH_ON_DELIVERY" -> R.string.olx_checkout_ad_payment_cache_on_delivery
    "CASH_ON_PICKUP" -> R.string.olx_checkout_ad_payment_pay_at_post_office
    "MARKETPAY" -> R.string.olx_checkout_ad_payment_marketpay
    else -> R.string.empty
}
