/*
 * Lists the payout methods as a MoneyTransferMethod, serialized through PayoutMethodSerializer
 * rather than the default enum serializer.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable(with = PayoutMethodSerializer::class)
enum class PayoutMethod : MoneyTransferMethod {
    FAN_COURIER_CASH_ON_RECEIVING_BANK_TRANSFER,
    FAN_COURIER_CASH_ON_RECEIVING_CASH_IN_ENVELOPE,
    POSTA_ROMANA_CASH_ON_RECEIVING_CASH_IN_ENVELOPE,
    INPOST_BANK_TRANSFER_BANK_TRANSFER,
    POCZTA_BANK_TRANSFER_BANK_TRANSFER,
    RUCH_BANK_TRANSFER_BANK_TRANSFER,
    DPD_D2D_BANK_TRANSFER_BANK_TRANSFER,
    /**
     * UNKNOWN is passed to PayoutMethodSerializer as its default value, so it must stay in this
     * enum.
     */
    UNKNOWN
}
