package com.norravia.myads.impl.actions.model

/**
 * The answer to an action that may need payment (activate, extend): the result code, the
 * duration granted, the server's message and, when payment is required, what to pay for.
 */
data class ActionResponse(
    val code: String?,
    val duration: Int?,
    val message: String?,
    val paymentData: PaymentData?
) {
    data class PaymentData(
        val packetId: String,
        val megaPacketId: String?,
        val adTitle: String,
        val categoryPath: String?,
        val categoryRootId: String?,
        val zoneId: String?
    )
}
