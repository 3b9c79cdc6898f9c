/*
 * Turns a return's presentation status, plus an optional timestamp and posting window, into the
 * title, description and color that a status card shows. The public method reads the title and the
 * color from two fixed lookup tables in the companion object. It builds the description in a
 * private switch, where a few statuses get formatted date or time arguments. A state is produced
 * only when all three pieces exist; a status missing any one of them maps to null, so changing a
 * status means keeping both tables and the switch in step. The class keeps no state besides the
 * injected formatters.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.datetime.DateFormatters
import com.norravia.delivery.returns.domain.model.PostingWindow
import com.norravia.delivery.returns.domain.model.ReturnPresentationStatus
import com.norravia.delivery.returns.ui.overview.DescriptionState
import com.norravia.delivery.returns.ui.overview.StatusColor
import com.norravia.delivery.returns.ui.overview.StatusUiState
import com.norravia.ui.R
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * The injected formatters are read only by the two description branches that put a formatted date
 * or time into their text; every other path ignores them.
 */
class ReturnStatusUiMapper @Inject constructor(
    private val dateTimeFormatters: DateFormatters
) {
    /**
     * Returns null rather than a partial state. For example, BUYER_BUYER_PAYMENT_EXPIRED finds RED
     * but a null title and a null description, so the caller gets null. SELLER_PAYMENT_ERROR finds
     * the payment_failed title, RED and a WithDateTime description, so it yields a full state. The
     * time and window arguments matter only to the few statuses whose description uses them.
     */
    fun toStatusUiState(
        status: ReturnPresentationStatus,
        time: ZonedDateTime?,
        window: PostingWindow?
    ): StatusUiState? {
        // Map lookup gives null both for a status with no key, such as UNKNOWN, and for one mapped
        // explicitly to null, so the two cases behave the same here.
        val title = TITLES_MAP[status]
        val color = COLORS_MAP[status]
        // Computed even when the title or color is already missing; the lookups and the switch
        // have no side effects, so their order does not change the result.
        val description = mapDescription(status, time, window)
        return if (title != null && description != null && color != null) {
            StatusUiState(
                title = title,
                description = description,
                color = color
            )
        } else {
            // Reached when any of the title, description or color is missing, so callers must
            // handle a null state.
            null
        }
    }

    /**
     * Picks the string resource for the status's explanatory text. It returns null only for the
     * three statuses grouped in the final branch.
     */
    private fun mapDescription(
        status: ReturnPresentationStatus,
        time: ZonedDateTime?,
        window: PostingWindow?
    ): DescriptionState? {
        // The when is an expression with no else branch, so it must name every status. A newly
        // added status will not compile until it gets a branch here, while the two tables quietly
        // return null for it.
        return when (status) {
            // Seller states
            ReturnPresentationStatus.SELLER_AWAITING_RESPONSES -> DescriptionState.Text(
                R.string.sd_returns_status_awaiting_responses_seller_info
            )
            ReturnPresentationStatus.SELLER_BUYER_RESPONDED -> DescriptionState.Text(
                R.string.sd_returns_confirm_details_info
            )
            ReturnPresentationStatus.SELLER_SELLER_RESPONDED -> DescriptionState.Text(
                R.string.sd_returns_status_payment_pending_info
            )
            ReturnPresentationStatus.SELLER_BUYER_RESPONSE_EXPIRED -> DescriptionState.Text(
                R.string.sd_returns_status_buyer_response_expired_seller_info
            )
            // Passes the possibly null time through unchanged; how it is rendered is left to
            // DescriptionState.WithDateTime and whatever displays it.
            ReturnPresentationStatus.SELLER_PAYMENT_ERROR -> DescriptionState.WithDateTime(
                R.string.sd_returns_status_payment_failed_info,
                time
            )
            // Both seller expiry statuses share one text and, in TITLES_MAP, one title.
            ReturnPresentationStatus.SELLER_SELLER_RESPONSE_EXPIRED,
            ReturnPresentationStatus.SELLER_SELLER_PAYMENT_EXPIRED -> DescriptionState.Text(
                R.string.sd_returns_status_return_expired_info
            )

            // These two point-to-point statuses share the waiting-for-label text and also the
            // waiting_for_return_label title.
            ReturnPresentationStatus.SELLER_DELIVERY_FEE_PAID_POINT_TO_POINT,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_REQUESTED_POINT_TO_POINT -> DescriptionState.Text(
                R.string.sd_returns_status_waiting_for_return_label_info_seller
            )
            // The format arguments are the date and then the time of the same timestamp, in that
            // order, so the resource's placeholders must expect the date first. A null time gives
            // two empty strings instead of a null description, so the state is still produced.
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT -> {
                DescriptionState.Text(
                    resId = R.string.sd_returns_status_payment_confirmed_info,
                    formatArgs = listOf(
                        time?.format(dateTimeFormatters.localizedFullWeekdayDate) ?: "",
                        time?.format(dateTimeFormatters.shortTime) ?: ""
                    )
                )
            }

            // Door-to-door fee-paid gets its own branch but the same text as the two label
            // statuses below, and all three share the payment_confirmed title.
            ReturnPresentationStatus.SELLER_DELIVERY_FEE_PAID_DOOR_TO_DOOR -> DescriptionState.Text(
                R.string.sd_returns_status_seller_payment_confirmed_description
            )
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_REQUESTED_DOOR_TO_DOOR,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR -> DescriptionState.Text(
                R.string.sd_returns_status_seller_payment_confirmed_description
            )

            ReturnPresentationStatus.SELLER_DELIVERY_POSTED -> DescriptionState.Text(
                R.string.sd_returns_status_package_sent_info_seller
            )

            ReturnPresentationStatus.SELLER_DELIVERY_READY_TO_PICKUP -> DescriptionState.Text(
                R.string.sd_returns_status_package_awaiting_info_seller
            )
            ReturnPresentationStatus.SELLER_DELIVERY_DELIVERED -> DescriptionState.Text(
                R.string.sd_returns_status_package_delivered_info_seller
            )
            // The three seller delivery failure branches each pick a different text by fault, and
            // the buyer branches further down use different texts for the same three faults.
            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_SENDER_FAULT -> DescriptionState.Text(
                R.string.sd_returns_status_buyer_didnt_return_item_info
            )
            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT -> DescriptionState.Text(
                R.string.sd_returns_status_time_to_pick_up_expired_info
            )
            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_PROVIDER_FAULT -> DescriptionState.Text(
                R.string.sd_returns_status_return_failed_info_seller
            )

            // Buyer states
            ReturnPresentationStatus.BUYER_AWAITING_RESPONSES -> DescriptionState.Text(
                R.string.sd_returns_confirmation_info
            )
            ReturnPresentationStatus.BUYER_BUYER_RESPONSE_EXPIRED -> DescriptionState.Text(
                R.string.sd_returns_status_buyer_response_expired_buyer_info
            )
            ReturnPresentationStatus.BUYER_SELLER_RESPONSE_EXPIRED,
            ReturnPresentationStatus.BUYER_SELLER_PAYMENT_EXPIRED -> DescriptionState.Text(
                R.string.sd_returns_status_payment_expired_info
            )
            // These five buyer statuses all show one waiting-for-label text, and all five also
            // share the waiting_for_return_label title, so they render alike apart from color.
            ReturnPresentationStatus.BUYER_BUYER_RESPONDED,
            ReturnPresentationStatus.BUYER_SELLER_RESPONDED,
            ReturnPresentationStatus.BUYER_PAYMENT_ERROR,
            ReturnPresentationStatus.BUYER_DELIVERY_FEE_PAID,
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_REQUESTED -> DescriptionState.Text(
                R.string.sd_return_status_buyer_waiting_for_label
            )
            // Point-to-point passes the raw time, while the door-to-door branch below ignores time
            // and reads the posting window instead.
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT -> DescriptionState.WithDateTime(
                R.string.sd_returns_status_return_label_ready_info,
                time
            )
            // The first argument is the window's start formatted as a medium date. The second is
            // the whole window rendered by its own toFormattedString with the short time
            // formatter. A null window gives empty strings for both, and the description is still
            // produced.
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR -> {
                DescriptionState.Text(
                    resId = R.string.sd_return_status_buyer_label_ready_d2d_description,
                    formatArgs = listOf(
                        window?.start?.format(dateTimeFormatters.mediumDate) ?: "",
                        window?.toFormattedString(dateTimeFormatters.shortTime) ?: ""
                    )
                )
            }

            ReturnPresentationStatus.BUYER_DELIVERY_POSTED -> DescriptionState.Text(
                R.string.sd_returns_status_package_sent_info_buyer
            )
            ReturnPresentationStatus.BUYER_DELIVERY_READY_TO_PICKUP -> DescriptionState.Text(
                R.string.sd_returns_status_package_awaiting_info_buyer
            )
            ReturnPresentationStatus.BUYER_DELIVERY_DELIVERED -> DescriptionState.Text(
                R.string.sd_returns_status_package_delivered_info_buyer
            )
            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_SENDER_FAULT -> DescriptionState.Text(
                R.string.sd_returns_status_return_item_expired_info
            )
            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT -> DescriptionState.Text(
                R.string.sd_returns_status_seller_didnt_pick_up_info
            )
            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_PROVIDER_FAULT -> DescriptionState.Text(
                R.string.sd_returns_status_return_failed_info_buyer
            )

            // With no description, toStatusUiState returns null for these three statuses whatever
            // time or window is passed. The two payment-expired ones also have null titles, and
            // UNKNOWN has no title key at all.
            ReturnPresentationStatus.SELLER_BUYER_PAYMENT_EXPIRED,
            ReturnPresentationStatus.BUYER_BUYER_PAYMENT_EXPIRED,
            ReturnPresentationStatus.UNKNOWN -> null
        }
    }

    /**
     * The tables live in the companion object, so they are built once and shared by every mapper
     * instance.
     */
    companion object {
        /**
         * Title resource per status. UNKNOWN has no key, and two statuses are mapped explicitly to
         * null; both cases count as a missing title. Several statuses share a title, for example
         * four seller delivery statuses all use payment_confirmed. mapOf keeps the last value for
         * a repeated key without error, so adding an entry for an existing status silently
         * replaces it.
         */
        private val TITLES_MAP = mapOf(
            ReturnPresentationStatus.BUYER_AWAITING_RESPONSES to R.string.sd_returns_confirmation,
            ReturnPresentationStatus.BUYER_BUYER_RESPONSE_EXPIRED to R.string.sd_returns_status_buyer_response_expired_buyer,
            ReturnPresentationStatus.BUYER_BUYER_RESPONDED to R.string.sd_returns_status_waiting_for_return_label,
            ReturnPresentationStatus.BUYER_BUYER_PAYMENT_EXPIRED to null, // Missing UI
            ReturnPresentationStatus.BUYER_SELLER_RESPONSE_EXPIRED to R.string.sd_returns_status_payment_expired,
            ReturnPresentationStatus.BUYER_SELLER_RESPONDED to R.string.sd_returns_status_waiting_for_return_label,
            ReturnPresentationStatus.BUYER_SELLER_PAYMENT_EXPIRED to R.string.sd_returns_status_payment_expired,
            ReturnPresentationStatus.BUYER_PAYMENT_ERROR to R.string.sd_returns_status_waiting_for_return_label,

            // TODO: Refine buyer post payment states
            ReturnPresentationStatus.BUYER_DELIVERY_FEE_PAID to R.string.sd_returns_status_waiting_for_return_label,
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_REQUESTED to R.string.sd_returns_status_waiting_for_return_label,
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT to R.string.sd_returns_status_return_label_ready,
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR to R.string.sd_return_status_buyer_label_ready_d2d,
            ReturnPresentationStatus.BUYER_DELIVERY_POSTED to R.string.sd_returns_status_package_sent,
            ReturnPresentationStatus.BUYER_DELIVERY_READY_TO_PICKUP to R.string.sd_returns_status_package_awaiting,
            ReturnPresentationStatus.BUYER_DELIVERY_DELIVERED to R.string.sd_returns_status_package_delivered,
            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_SENDER_FAULT to R.string.sd_returns_status_return_item_expired,
            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_PROVIDER_FAULT to R.string.sd_returns_status_return_failed,
            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT to R.string.sd_returns_status_seller_didnt_pick_up,

            // Seller states
            ReturnPresentationStatus.SELLER_AWAITING_RESPONSES to R.string.sd_returns_status_awaiting_responses_seller,
            ReturnPresentationStatus.SELLER_BUYER_RESPONSE_EXPIRED to R.string.sd_returns_status_buyer_response_expired_seller,
            ReturnPresentationStatus.SELLER_BUYER_RESPONDED to R.string.sd_returns_confirm_details,
            ReturnPresentationStatus.SELLER_BUYER_PAYMENT_EXPIRED to null, // Missing UI
            // TODO: Refine seller post payment states
            ReturnPresentationStatus.SELLER_SELLER_RESPONSE_EXPIRED to R.string.sd_returns_status_return_expired,
            ReturnPresentationStatus.SELLER_SELLER_RESPONDED to R.string.sd_returns_status_payment_pending,
            ReturnPresentationStatus.SELLER_SELLER_PAYMENT_EXPIRED to R.string.sd_returns_status_return_expired,
            ReturnPresentationStatus.SELLER_PAYMENT_ERROR to R.string.sd_returns_status_payment_failed,
            ReturnPresentationStatus.SELLER_DELIVERY_FEE_PAID_POINT_TO_POINT to R.string.sd_returns_status_waiting_for_return_label,
            ReturnPresentationStatus.SELLER_DELIVERY_FEE_PAID_DOOR_TO_DOOR to R.string.sd_returns_status_payment_confirmed,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_REQUESTED_POINT_TO_POINT to R.string.sd_returns_status_waiting_for_return_label,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT to R.string.sd_returns_status_payment_confirmed,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_REQUESTED_DOOR_TO_DOOR to R.string.sd_returns_status_payment_confirmed,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR to R.string.sd_returns_status_payment_confirmed,
            ReturnPresentationStatus.SELLER_DELIVERY_POSTED to R.string.sd_returns_status_package_sent,
            ReturnPresentationStatus.SELLER_DELIVERY_READY_TO_PICKUP to R.string.sd_returns_status_package_awaiting,
            ReturnPresentationStatus.SELLER_DELIVERY_DELIVERED to R.string.sd_returns_status_package_delivered,
            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_SENDER_FAULT to R.string.sd_returns_status_buyer_didnt_return_item,
            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_PROVIDER_FAULT to R.string.sd_returns_status_return_failed,
            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT to R.string.sd_returns_status_time_to_pick_up_expired
        )

        /**
         * Color per status, grouped by buyer and seller and then by color. As with the titles, a
         * repeated key would silently take the later value. UNKNOWN gets YELLOW here, yet
         * toStatusUiState still returns null for it because it has no title or description.
         */
        private val COLORS_MAP = mapOf(
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT to StatusColor.YELLOW,
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR to StatusColor.YELLOW,
            ReturnPresentationStatus.BUYER_AWAITING_RESPONSES to StatusColor.YELLOW,


            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_SENDER_FAULT to StatusColor.RED,
            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_PROVIDER_FAULT to StatusColor.RED,
            ReturnPresentationStatus.BUYER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT to StatusColor.RED,


            ReturnPresentationStatus.BUYER_SELLER_PAYMENT_EXPIRED to StatusColor.RED,
            ReturnPresentationStatus.BUYER_BUYER_PAYMENT_EXPIRED to StatusColor.RED,
            ReturnPresentationStatus.BUYER_SELLER_RESPONSE_EXPIRED to StatusColor.RED,
            ReturnPresentationStatus.BUYER_BUYER_RESPONSE_EXPIRED to StatusColor.RED,

            ReturnPresentationStatus.BUYER_SELLER_RESPONDED to StatusColor.BLUE,
            ReturnPresentationStatus.BUYER_PAYMENT_ERROR to StatusColor.BLUE,
            ReturnPresentationStatus.BUYER_DELIVERY_FEE_PAID to StatusColor.BLUE,
            ReturnPresentationStatus.BUYER_DELIVERY_LABEL_REQUESTED to StatusColor.BLUE,
            ReturnPresentationStatus.BUYER_DELIVERY_POSTED to StatusColor.BLUE,
            ReturnPresentationStatus.BUYER_DELIVERY_READY_TO_PICKUP to StatusColor.BLUE,
            ReturnPresentationStatus.BUYER_DELIVERY_DELIVERED to StatusColor.BLUE,
            ReturnPresentationStatus.BUYER_BUYER_RESPONDED to StatusColor.BLUE,

            // Seller statuses go here
            ReturnPresentationStatus.SELLER_DELIVERY_READY_TO_PICKUP to StatusColor.YELLOW,
            ReturnPresentationStatus.SELLER_SELLER_RESPONDED to StatusColor.YELLOW,
            ReturnPresentationStatus.SELLER_BUYER_RESPONDED to StatusColor.YELLOW,
            ReturnPresentationStatus.SELLER_AWAITING_RESPONSES to StatusColor.YELLOW,

            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT to StatusColor.RED,
            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_PROVIDER_FAULT to StatusColor.RED,
            ReturnPresentationStatus.SELLER_DELIVERY_FAILED_WITH_SENDER_FAULT to StatusColor.RED,
            ReturnPresentationStatus.SELLER_PAYMENT_ERROR to StatusColor.RED,
            ReturnPresentationStatus.SELLER_SELLER_PAYMENT_EXPIRED to StatusColor.RED,
            ReturnPresentationStatus.SELLER_BUYER_PAYMENT_EXPIRED to StatusColor.RED,
            ReturnPresentationStatus.SELLER_SELLER_RESPONSE_EXPIRED to StatusColor.RED,
            ReturnPresentationStatus.SELLER_BUYER_RESPONSE_EXPIRED to StatusColor.RED,

            ReturnPresentationStatus.SELLER_DELIVERY_DELIVERED to StatusColor.BLUE,
            ReturnPresentationStatus.SELLER_DELIVERY_POSTED to StatusColor.BLUE,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT to StatusColor.BLUE,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR to StatusColor.BLUE,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_REQUESTED_POINT_TO_POINT to StatusColor.BLUE,
            ReturnPresentationStatus.SELLER_DELIVERY_LABEL_REQUESTED_DOOR_TO_DOOR to StatusColor.BLUE,
            ReturnPresentationStatus.SELLER_DELIVERY_FEE_PAID_POINT_TO_POINT to StatusColor.BLUE,
            ReturnPresentationStatus.SELLER_DELIVERY_FEE_PAID_DOOR_TO_DOOR to StatusColor.BLUE,


            // Fallback
            ReturnPresentationStatus.UNKNOWN to StatusColor.YELLOW
        )
    }
}
