/*
 * Supplies the providers that the form preview iterates: a default PayU plus its Private and
 * Business variants, giving three renders per preview mode.
 */
package com.norravia.delivery.optin.kyc

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider

internal class SampleOptInProvider : PreviewParameterProvider<PaymentServiceProvider> {
    override val values: Sequence<PaymentServiceProvider>
        get() = sequenceOf(
            PaymentServiceProvider.PayU(),
            PaymentServiceProvider.PayU.Private,
            PaymentServiceProvider.PayU.Business,
        )
}
