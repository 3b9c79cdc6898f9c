package pl.velvolin.features.safedeal.domain.model

import pl.velvolin.features.safedeal.domain.model.enums.PaymentStatus
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

/**
 * A card payment's status: [error] tells why a rejected or failed one failed, [confirmation] how to confirm one
 * that needs it.
 */
class PaymentModel(
    val paymentId: String,
    val status: PaymentStatus,
    val error: DeliveryErrorModel,
    val confirmation: ConfirmationModel?,
)
