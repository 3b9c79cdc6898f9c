/*
 * Lays out the two PayU seller-type options, private and business, in a padded column with the
 * private option selected and no error. Option titles and subtitles come from string resources,
 * and taps go to a callback that does nothing.
 */
package com.norravia.delivery.optin.kyc.sellertype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider
import com.norravia.ui.R

@Composable
internal fun SellerTypeSelectionPreviewColumn() {
    // Pads 16 dp all round and stacks children top-down against the start edge.
    Column(
        Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Private is selected, matching the first item's type, and a null error means no error
        // text is passed.
        KycSellerTypeSelection(
            items = listOf(
                KycSellerTypeInfo(
                    type = PaymentServiceProvider.PayU.Private,
                    title = R.string.dlv_kyc_payu_radio_label_private_title,
                    description = R.string.dlv_kyc_payu_radio_label_private_subtitle,
                ),
                KycSellerTypeInfo(
                    type = PaymentServiceProvider.PayU.Business,
                    title = R.string.dlv_kyc_payu_radio_label_business_title,
                    description = R.string.dlv_kyc_payu_radio_label_business_subtitle,
                ),
            ),
            onItemSelected = SellerTypeSelectedNoOp,
            selectedType = PaymentServiceProvider.PayU.Private,
            error = null,
        )
    }
}
