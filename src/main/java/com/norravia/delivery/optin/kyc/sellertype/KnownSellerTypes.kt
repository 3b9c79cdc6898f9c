/*
 * Lists the two PayU seller type options, private then business. Each option ties a PayU provider
 * value to its title and subtitle string resources, and the selection list renders them in this
 * order.
 */
package com.norravia.delivery.optin.kyc.sellertype

import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider
import com.norravia.ui.R

val PayUSellerTypes = listOf(
    KycSellerTypeInfo(
        serviceProvider = PaymentServiceProvider.PayU.Private,
        name = R.string.dlv_kyc_payu_radio_label_private_title,
        description = R.string.dlv_kyc_payu_radio_label_private_subtitle,
    ),
    KycSellerTypeInfo(
        serviceProvider = PaymentServiceProvider.PayU.Business,
        name =  R.string.dlv_kyc_payu_radio_label_business_title,
        description = R.string.dlv_kyc_payu_radio_label_business_subtitle,
    )
)
