package pl.velvolin.features.safedeal.domain.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The detailed status of a transaction, with the message each side sees and the colour of its
 * badge. The name is sent lowercased as the status of a reject-reasons query. Values the app does
 * not know decode as UNKNOWN, which has no message.
 */
@Serializable(with = StatusDetailsSerializer::class)
enum class StatusDetails(
    @StringRes private val buyerMessage: Int?,
    @StringRes private val sellerMessage: Int?,
    @ColorRes private val color: Int?,
) {
    NEW(R.string.delivery_status_new_buyer, R.string.delivery_status_new_seller, R.color.delivery_status_waiting),
    MONEY_BLOCKED(R.string.delivery_status_new_buyer, R.string.delivery_status_new_seller, R.color.delivery_status_waiting),
    ACCEPTED(R.string.delivery_status_accepted_buyer, R.string.delivery_status_accepted_seller, R.color.delivery_status_positive),
    SENT(R.string.delivery_status_sent_buyer, R.string.delivery_status_sent_seller, R.color.delivery_status_positive),
    DELIVERED(R.string.delivery_status_delivered_buyer, R.string.delivery_status_delivered_seller, R.color.delivery_status_positive),
    RECEIVED(R.string.delivery_status_received_buyer, R.string.delivery_status_received_seller, R.color.delivery_status_positive),
    COMPLETED(R.string.delivery_status_completed, R.string.delivery_status_completed, R.color.delivery_status_positive),
    SELLER_CARD_PAYMENT_ERROR(R.string.delivery_status_accepted_buyer, R.string.delivery_status_seller_card_payment_error, R.color.delivery_status_negative),
    SELLER_CARD_PAYMENT_RETRY(R.string.delivery_status_accepted_buyer, R.string.delivery_status_seller_card_payment_retry, R.color.delivery_status_waiting),
    REJECTED(R.string.delivery_status_rejected, R.string.delivery_status_rejected, R.color.delivery_status_negative),
    EXPIRED(R.string.delivery_status_expired, R.string.delivery_status_expired, R.color.delivery_status_negative),
    UNKNOWN(null, null, null);

    /**
     * The message for the given side; waiting statuses name the expiry date when there is one.
     * Cash on delivery changes nothing for the seller's money, so a card payout error is not shown
     * to a seller paid in cash.
     */
    fun getMessage(
        context: Context,
        userType: UserType,
        paymentMethod: Transaction.PaymentMethod,
        expiresAt: OffsetDateTime?,
    ): String {
        val message = messageFor(userType, paymentMethod) ?: return ""
        val expiry = expiresAt?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).orEmpty()
        return context.getString(message, expiry).trim()
    }

    @ColorRes
    fun getColorRes(userType: UserType, paymentMethod: Transaction.PaymentMethod): Int? =
        if (userType != UserType.BUYER && paymentMethod == Transaction.PaymentMethod.CASH_ON_DELIVERY &&
            (this == SELLER_CARD_PAYMENT_ERROR || this == SELLER_CARD_PAYMENT_RETRY)
        ) ACCEPTED.color else color.takeIf { messageFor(userType, paymentMethod) != null }

    @StringRes
    private fun messageFor(userType: UserType, paymentMethod: Transaction.PaymentMethod): Int? =
        when {
            userType == UserType.BUYER -> buyerMessage
            paymentMethod == Transaction.PaymentMethod.CASH_ON_DELIVERY &&
                (this == SELLER_CARD_PAYMENT_ERROR || this == SELLER_CARD_PAYMENT_RETRY) -> ACCEPTED.sellerMessage
            else -> sellerMessage
        }
}
