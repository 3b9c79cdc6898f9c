/*
 * Builds the PayU seller type step: a heading, an info card with two icon rows, and the shared
 * seller type list fed with PayUSellerTypes. A chosen option is passed up as its
 * PaymentServiceProvider through onChangePaymentProvider, and the caller feeds it back as
 * selectedPaymentProvider, so selection state lives outside. isSellerTypeEnabled is passed through
 * as the list's enabled flag.
 */
package com.norravia.delivery.optin.kyc.sellertype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider
import com.norravia.delivery.optin.kyc.serialization.isSubtype
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * Emits its children with no wrapping layout, so the caller's container decides how they are
 * arranged.
 */
@Composable
fun PayUSellerTypeSelection(
    shouldValidate: Boolean,
    selectedPaymentProvider: PaymentServiceProvider?,
    onChangePaymentProvider: (serviceProvider: PaymentServiceProvider) -> Unit,
    isSellerTypeEnabled: Boolean
) {
    Text(
        text = stringResource(R.string.dlv_kyc_payu_seller_type_title),
        modifier = Modifier.padding(vertical = 16.dp),
        style = p1
    )

        // Background comes before padding, so the 16dp padding band is painted the same light
        // yellow as the card, and zero elevation removes the shadow.
        Card(
            modifier = Modifier
                .background(LocalOlxColors.current.olxYellowLight)
                .padding(16.dp),
            backgroundColor = LocalOlxColors.current.olxYellowLight,
            elevation = 0.dp,
        ) {
            Text(
                text = stringResource(R.string.dlv_kyc_payu_seller_type_info_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                style = p1
            )
            Row(
                modifier = Modifier
                    .padding(top = 8.dp, start = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both icons share one content description resource.
                Icon(
                    painterResource(id = R.drawable.dlv_free),
                    contentDescription = stringResource(id = R.string.inpost_information_icon)
                )

                Text(
                    text = stringResource(R.string.dlv_kyc_payu_seller_type_info_subtitle_1),
                    style = p3,
                    modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp),
                )
            }

            // This row matches the first except for its icon, its text and the extra bottom
            // padding that closes the card.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp, start = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(id = R.drawable.dlv_auction),
                    contentDescription = stringResource(id = R.string.inpost_information_icon)
                )
                Text(
                    text = stringResource(R.string.dlv_kyc_payu_seller_type_info_subtitle_2),
                    style = p3,
                    modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp)
                )
            }
        }

        // onSelect unwraps the chosen item to its provider, so callers receive a
        // PaymentServiceProvider rather than a KycSellerTypeInfo.
        KycSellerTypeSelection(
            items = PayUSellerTypes,
            onSelect = { onChangePaymentProvider(it.serviceProvider) },
            selected = selectedPaymentProvider,
            validationError = stringResource(id = R.string.dlv_kyc_payu_seller_type_error).takeIf {
                // Error text is kept only when validation is on and a provider is selected for
                // which isSubtype returns false. With shouldValidate true and nothing selected,
                // the condition is false and validationError is null.
                shouldValidate && !(selectedPaymentProvider == null || selectedPaymentProvider.isSubtype())
            },
            enabled = isSellerTypeEnabled,
        )

}

/**
 * Previews the idle state: validation off and nothing selected, so no error text is produced.
 */
@Preview
@Composable
private fun previewSellerTypeSelection() {
    OlxTheme {
        PayUSellerTypeSelection(
            shouldValidate = false,
            selectedPaymentProvider = null,
            onChangePaymentProvider = {},
            isSellerTypeEnabled = true
        )
    }
}
