/*
 * Possible activation outcomes: activated with optional duration, payment required with the
 * details needed to pay, a validation message, or a generic Error singleton.
 */
package com.syletia.olx.monetization.domain.model

sealed class ActivateStatus {
    data class Activated(val code: ActivateCode, val duration: Int?): ActivateStatus()
    data class PaymentRequired(val description: String, val adTitle: String, val categoryId: String,
                               val packetId: String, val megaPacketId: String?, val zoneId: String?): ActivateStatus()
    data class ValidationError(val description: String): ActivateStatus()
    object Error: ActivateStatus()
}
