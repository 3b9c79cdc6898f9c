/*
 * Turns a return's status into a localized explanatory sentence for the returns screen, with
 * separate wording for the seller and the buyer. toDescription picks one of two private
 * when-expressions by isSeller, and each one maps every ReturnStatus value to a string resource. A
 * few statuses also fill the resource's placeholders with the event time, using the injected date
 * and time formatters. Those timed branches yield null when no time is given, so callers must
 * handle a null description.
 */
package com.norravia.delivery.returns.ui.mapper

import android.content.Context
import com.norravia.delivery.returns.data.model.ReturnStatus
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Named

/**
 * The strings come from the application context, not from an activity. Dagger tells the two
 * DateTimeFormatter instances apart only by the qualifier names "DateFormatter" and
 * "TimeFormatter", so swapping the bindings would swap the date and time text.
 */
internal class ReturnStatusToDescriptionMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("DateFormatter") private val dateFormatter: DateTimeFormatter,
    @Named("TimeFormatter") private val timeFormatter: DateTimeFormatter,
) {

    /**
     * The result is null only for a timed status with a null time. For example,
     * DELIVERY_LABEL_RECEIVED with time = null returns null for both roles, while DELIVERY_POSTED
     * with time = null still returns its fixed sentence.
     */
    fun toDescription(
        status: ReturnStatus,
        isSeller: Boolean,
        time: ZonedDateTime?,
    ): String? {
        return if (isSeller) {
            mapSellerStatusInfo(
                context,
                status,
                time,
                dateFormatter,
                timeFormatter,
            )
        } else {
            mapBuyerStatusInfo(
                context,
                status,
                time,
                dateFormatter,
                timeFormatter,
            )
        }
    }

    /**
     * The when has no else branch, so adding a ReturnStatus value breaks compilation until both
     * this mapping and the seller mapping handle it.
     */
    private fun mapBuyerStatusInfo(
        context: Context,
        status: ReturnStatus,
        time: ZonedDateTime?,
        dateFormatter: DateTimeFormatter,
        timeFormatter: DateTimeFormatter,
    ): String? = when (status) {
        ReturnStatus.AWAITING_RESPONSES -> context.getString(R.string.sd_returns_confirmation_info)
        // The buyer sees one shared waiting-for-label message for all six of these steps,
        // including PAYMENT_ERROR, because the payment detail is shown only to the seller.
        ReturnStatus.BUYER_RESPONDED,
        ReturnStatus.SELLER_RESPONDED,
        ReturnStatus.SELLER_PAYMENT_PENDING,
        ReturnStatus.PAYMENT_ERROR,
        ReturnStatus.DELIVERY_FEE_PAID,
        ReturnStatus.DELIVERY_LABEL_REQUESTED,
        -> context.getString(R.string.sd_returns_status_waiting_for_return_label_info_buyer)

        ReturnStatus.BUYER_RESPONSE_EXPIRED -> {
            context.getString(R.string.sd_returns_status_buyer_response_expired_buyer_info)
        }

        ReturnStatus.SELLER_PAYMENT_EXPIRED -> {
            context.getString(R.string.sd_returns_status_payment_expired_info)
        }

        // time?.let returns null without calling String.format when time is null. The date fills
        // the first placeholder and the time fills the second, formatted in the device's default
        // locale.
        ReturnStatus.DELIVERY_LABEL_RECEIVED -> time?.let {
            String.format(
                context.getString(R.string.sd_returns_status_return_label_ready_info),
                time.format(dateFormatter),
                time.format(timeFormatter),
            )
        }

        ReturnStatus.DELIVERY_POSTED -> {
            context.getString(R.string.sd_returns_status_package_sent_info_buyer)
        }

        ReturnStatus.DELIVERY_READY_TO_PICKUP -> {
            context.getString(R.string.sd_returns_status_package_awaiting_info_buyer)
        }

        ReturnStatus.DELIVERY_DELIVERED -> {
            context.getString(R.string.sd_returns_status_package_delivered_info_buyer)
        }

        ReturnStatus.DELIVERY_FAILED_WITH_SENDER_FAULT -> {
            context.getString(R.string.sd_returns_status_return_item_expired_info)
        }

        ReturnStatus.DELIVERY_FAILED_WITH_PROVIDER_FAULT -> {
            context.getString(R.string.sd_returns_status_return_failed_info_buyer)
        }

        ReturnStatus.DELIVERY_FAILED_WITH_RECIPIENT_FAULT -> {
            context.getString(R.string.sd_returns_status_seller_didnt_pick_up_info)
        }
    }

    /**
     * The seller path splits the payment steps that the buyer path merges, and it adds three of
     * its four time-stamped messages here.
     */
    private fun mapSellerStatusInfo(
        context: Context,
        status: ReturnStatus,
        time: ZonedDateTime?,
        dateFormatter: DateTimeFormatter,
        timeFormatter: DateTimeFormatter,
    ): String? = when (status) {
        ReturnStatus.AWAITING_RESPONSES -> {
            context.getString(R.string.sd_returns_status_awaiting_responses_seller_info)
        }

        ReturnStatus.BUYER_RESPONDED -> {
            context.getString(R.string.sd_returns_confirm_details_info)
        }

        ReturnStatus.BUYER_RESPONSE_EXPIRED -> {
            context.getString(R.string.sd_returns_status_buyer_response_expired_seller_info)
        }

        ReturnStatus.SELLER_RESPONDED -> {
            context.getString(R.string.sd_returns_status_payment_pending_info)
        }

        // Only the date is passed, so this message shows no time of day. It still returns null
        // when time is null.
        ReturnStatus.SELLER_PAYMENT_PENDING -> time?.let {
            String.format(
                context.getString(R.string.sd_returns_status_no_payment_yet_info),
                time.format(dateFormatter),
            )
        }

        ReturnStatus.SELLER_PAYMENT_EXPIRED -> {
            context.getString(R.string.sd_returns_status_return_expired_info)
        }

        // The failure message shows both the date and the time of the failed payment.
        ReturnStatus.PAYMENT_ERROR -> time?.let {
            String.format(
                context.getString(R.string.sd_returns_status_payment_failed_info),
                time.format(dateFormatter),
                time.format(timeFormatter),
            )
        }

        // Only these two statuses share the seller's waiting message. The buyer's version of this
        // group also covers four earlier statuses.
        ReturnStatus.DELIVERY_FEE_PAID,
        ReturnStatus.DELIVERY_LABEL_REQUESTED,
        -> context.getString(R.string.sd_returns_status_waiting_for_return_label_info_seller)

        // This is the same status the buyer path formats, but the seller gets a payment-confirmed
        // resource with the same date-then-time arguments.
        ReturnStatus.DELIVERY_LABEL_RECEIVED -> time?.let {
            String.format(
                context.getString(R.string.sd_returns_status_payment_confirmed_info),
                time.format(dateFormatter),
                time.format(timeFormatter),
            )
        }

        ReturnStatus.DELIVERY_POSTED -> {
            context.getString(R.string.sd_returns_status_package_sent_info_seller)
        }

        ReturnStatus.DELIVERY_READY_TO_PICKUP -> {
            context.getString(R.string.sd_returns_status_package_awaiting_info_seller)
        }

        ReturnStatus.DELIVERY_DELIVERED -> {
            context.getString(R.string.sd_returns_status_package_delivered_info_seller)
        }

        ReturnStatus.DELIVERY_FAILED_WITH_SENDER_FAULT -> {
            context.getString(R.string.sd_returns_status_buyer_didnt_return_item_info)
        }

        ReturnStatus.DELIVERY_FAILED_WITH_PROVIDER_FAULT -> {
            context.getString(R.string.sd_returns_status_return_failed_info_seller)
        }

        ReturnStatus.DELIVERY_FAILED_WITH_RECIPIENT_FAULT -> {
            context.getString(R.string.sd_returns_status_time_to_pick_up_expired_info)
        }
    }
}
