/*
 * Lists the reasons a delivery status can carry, each tied to an Android string resource for
 * display text.
 */
package com.norravia.delivery.pl.impl.domain.models

import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.serialization.Serializable

/**
 * Constant names are the wire values, so renaming a constant changes what the serializer reads and
 * writes.
 */
@Serializable(with = StatusReasonSerializer::class)
enum class StatusReason(@StringRes val textResource: Int) {
    ORDER_REJECTED(R.string.dlv_transaction_str_order_rejected),
    ORDER_EXPIRED(R.string.dlv_transaction_str_order_expired),
    CONTRACT_CANCELLED(R.string.dlv_transaction_str_contract_cancelled),
    CONTRACT_EXPIRED(R.string.dlv_transaction_str_contract_expired),
    PACKAGE_REJECTED(R.string.dlv_transaction_str_package_rejected),
    SHIPMENT_EXPIRED(R.string.dlv_transaction_str_shipment_expired)
}
