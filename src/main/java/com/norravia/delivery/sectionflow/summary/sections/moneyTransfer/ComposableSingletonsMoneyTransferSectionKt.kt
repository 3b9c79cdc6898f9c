/*
 * Holds one composable lambda, created once with tracking off, that draws
 * MoneyTransferSectionLayout with fixed sample values.
 */
package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.norravia.delivery.sectionflow.MoneyTransferMethodInfo
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.ui.R

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsMoneyTransferSectionKt {
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: @Composable (() -> Unit) = composableLambdaInstance(
        -92679637, false,
        @Composable {
            // The arguments are positional: a bank transfer method, readOnly set to true, and
            // title and subtitle string resources. The empty callback drops any input the layout
            // reports.
            MoneyTransferSectionLayout(
                MoneyTransferSectionData(
                    PaymentMethod.BANK_TRANSFER,
                    true,
                    MoneyTransferMethodInfo(
                        R.string.dlv_checkout_payment_method_title,
                        R.string.dlv_checkout_payment_method_subtitle
                    ),
                ),
                {},
            )
        }
    ) as @Composable (() -> Unit)
}
