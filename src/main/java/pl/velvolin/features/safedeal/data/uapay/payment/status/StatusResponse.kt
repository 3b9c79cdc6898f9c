package pl.velvolin.features.safedeal.data.uapay.payment.status

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.ConfirmationModel
import pl.velvolin.features.safedeal.domain.model.PaymentModel
import pl.velvolin.features.safedeal.domain.model.enums.ConfirmationType
import pl.velvolin.features.safedeal.domain.model.enums.PaymentStatus
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

/**
 * A payment's status as the payment API answers it: a failed one's [reason], a confirmation's kind with the bank's
 * page ([redirection]) or the form's [url] and fields.
 */
@Serializable
class StatusResponse(
    val id: String = "",
    val status: String = "",
    val reason: Reason? = null,
    val confirmation: Confirmation? = null,
) {
    @Serializable
    class Confirmation(
        val type: String = "",
        val redirection: Redirection? = null,
        val url: String? = null,
        val form: Map<String, String>? = null,
    )

    fun toModel() = PaymentModel(
        paymentId = id,
        status = PaymentStatus.of(status),
        error = DeliveryErrorModel(code = reason?.code.orEmpty(), description = reason?.message),
        confirmation = confirmation?.let {
            ConfirmationModel(ConfirmationType.of(it.type), it.redirection, it.url, it.form)
        },
    )
}
