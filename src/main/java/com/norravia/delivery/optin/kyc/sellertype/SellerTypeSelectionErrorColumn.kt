/*
 * Lays out a fixed pair of PayU seller-type options, private and business, in a padded column
 * together with an error text. Both options are built inline from string resources. Taps go to a
 * callback that ignores them, and the selected type is a constant, so nothing here updates it.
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
internal fun SellerTypeSelectionErrorColumn() {
    // Pads 16 dp on every side and stacks children from the top against the start edge.
    Column(
        Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The selected type is a newly constructed PayU value rather than either listed option
        // object, and a non-null error string is supplied.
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
            onItemSelected = SellerTypeSelectionErrorNoOp,
            selectedType = PaymentServiceProvider.PayU(),
            error = "Error",
        )
    }
}
