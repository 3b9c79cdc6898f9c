/*
 * Describes one selectable seller type: the PayU provider it stands for and the string resource
 * ids for its label and subtitle.
 */
package com.norravia.delivery.optin.kyc.sellertype

import androidx.annotation.StringRes
import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider

class KycSellerTypeInfo(
    val serviceProvider: PaymentServiceProvider.PayU,
    @StringRes val name: Int,
    @StringRes val description: Int,
)
