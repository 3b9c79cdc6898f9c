/*
 * Turns a return's presentation status, plus an optional timestamp and posting window, into the
 * title, colour and description that a list item shows. Titles and colours come from two static
 * tables keyed by status. The description comes from an exhaustive when that also formats dates
 * and times with the injected formatters. toListItemStatusState looks up all three and returns
 * null unless every one is present. The class keeps no mutable state, and the tables are shared
 * companion values that are read but never changed.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.datetime.DateFormatters
import com.norravia.delivery.returns.domain.model.PostingWindow
import com.norravia.delivery.returns.domain.model.ReturnPresentationStatus
import com.norravia.delivery.returns.domain.model.ReturnPresentationStatus.*
import com.norravia.delivery.returns.ui.components.DescriptionState
import com.norravia.delivery.returns.ui.components.ListItemStatusState
import com.norravia.delivery.returns.ui.components.StatusColor
import com.norravia.delivery.returns.ui.components.StatusColor.*
import com.norravia.ui.R
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * The injected formatters are used only in mapDescription, to render the date and time arguments
 * of descriptions; the title and colour lookups do not need them.
 */
class ReturnStatusMapper @Inject constructor(
    private val dateTimeFormatters: DateFormatters,
) {

    companion object {
        /**
         * Values are string resource ids. Both BUYER_BUYER_PAYMENT_EXPIRED and
         * SELLER_BUYER_PAYMENT_EXPIRED map to an explicit null, and UNKNOWN has no key, so lookup
         * returns null in all three cases. A null title makes toListItemStatusState return null.
         * Several statuses share one title: for example, BUYER_BUYER_RESPONDED,
         * BUYER_SELLER_RESPONDED, BUYER_PAYMENT_ERROR, BUYER_DELIVERY_FEE_PAID and
         * BUYER_DELIVERY_LABEL_REQUESTED all use the waiting-for-return-label title.
         */
        private val TITLES_MAP: Map<ReturnPresentationStatus, Int?> = mapOf(
            // Buyer Title mapping
            BUYER_AWAITING_RESPONSES to R.string.sd_returns_confirmation,
            BUYER_BUYER_RESPONSE_EXPIRED to R.string.sd_returns_status_buyer_response_expired_buyer,
            BUYER_BUYER_RESPONDED to R.string.sd_returns_status_waiting_for_return_label,
            BUYER_BUYER_PAYMENT_EXPIRED to null, /* Unknown*/
            BUYER_SELLER_RESPONSE_EXPIRED to R.string.sd_returns_status_payment_expired,
            BUYER_SELLER_RESPONDED to R.string.sd_returns_status_waiting_for_return_label,
            BUYER_SELLER_PAYMENT_EXPIRED to R.string.sd_returns_status_payment_expired,
            BUYER_PAYMENT_ERROR to R.string.sd_returns_status_waiting_for_return_label,
            BUYER_DELIVERY_FEE_PAID to R.string.sd_returns_status_waiting_for_return_label,
            BUYER_DELIVERY_LABEL_REQUESTED to R.string.sd_returns_status_waiting_for_return_label,
            BUYER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT to R.string.sd_returns_status_return_label_ready,
            BUYER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR to R.string.sd_return_status_buyer_label_ready_d2d,
            BUYER_DELIVERY_POSTED to R.string.sd_returns_status_package_sent,
            BUYER_DELIVERY_READY_TO_PICKUP to R.string.sd_returns_status_package_awaiting,
            BUYER_DELIVERY_DELIVERED to R.string.sd_returns_status_package_delivered,
            BUYER_DELIVERY_FAILED_WITH_SENDER_FAULT to R.string.sd_returns_status_return_item_expired,
            BUYER_DELIVERY_FAILED_WITH_PROVIDER_FAULT to R.string.sd_returns_status_return_failed,
            BUYER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT to R.string.sd_returns_status_seller_didnt_pick_up,

            // Seller Title Mapping
            SELLER_AWAITING_RESPONSES to R.string.sd_returns_status_awaiting_responses_seller,
            SELLER_BUYER_RESPONSE_EXPIRED to R.string.sd_returns_status_buyer_response_expired_seller,
            SELLER_BUYER_RESPONDED to R.string.sd_returns_confirm_details,
            SELLER_BUYER_PAYMENT_EXPIRED to null, /* Unknown*/
            SELLER_SELLER_RESPONSE_EXPIRED to R.string.sd_returns_status_return_expired,
            SELLER_SELLER_RESPONDED to R.string.sd_returns_status_payment_pending,
            SELLER_SELLER_PAYMENT_EXPIRED to R.string.sd_returns_status_return_expired,
            SELLER_PAYMENT_ERROR to R.string.sd_returns_status_payment_failed,
            SELLER_DELIVERY_FEE_PAID_POINT_TO_POINT to R.string.sd_returns_status_waiting_for_return_label,
            SELLER_DELIVERY_FEE_PAID_DOOR_TO_DOOR to R.string.sd_returns_status_payment_confirmed,
            SELLER_DELIVERY_LABEL_REQUESTED_POINT_TO_POINT to R.string.sd_returns_status_waiting_for_return_label,
            SELLER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT to R.string.sd_returns_status_payment_confirmed,
            SELLER_DELIVERY_LABEL_REQUESTED_DOOR_TO_DOOR to R.string.sd_returns_status_payment_confirmed,
            SELLER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR to R.string.sd_returns_status_payment_confirmed,
            SELLER_DELIVERY_POSTED to R.string.sd_returns_status_package_sent,
            SELLER_DELIVERY_READY_TO_PICKUP to R.string.sd_returns_status_package_awaiting,
            SELLER_DELIVERY_DELIVERED to R.string.sd_returns_status_package_delivered,
            SELLER_DELIVERY_FAILED_WITH_SENDER_FAULT to R.string.sd_returns_status_buyer_didnt_return_item,
            SELLER_DELIVERY_FAILED_WITH_PROVIDER_FAULT to R.string.sd_returns_status_return_failed,
            SELLER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT to R.string.sd_returns_status_time_to_pick_up_expired,
        )

        /**
         * Each of the 18 buyer and 20 seller statuses keyed in TITLES_MAP also has an entry here,
         * along with UNKNOWN. A status missing from this map would get a null colour, and
         * toListItemStatusState would then drop the whole item. Adding a status therefore means
         * adding it here as well as to TITLES_MAP and to the when in mapDescription.
         */
        private val COLORS_MAP: Map<ReturnPresentationStatus, StatusColor> = mapOf(
            // Buyer Color Mapping
            BUYER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT to YELLOW,
            BUYER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR to YELLOW,
            BUYER_AWAITING_RESPONSES to YELLOW,

            BUYER_DELIVERY_FAILED_WITH_SENDER_FAULT to RED,
            BUYER_DELIVERY_FAILED_WITH_PROVIDER_FAULT to RED,
            BUYER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT to RED,
            BUYER_SELLER_PAYMENT_EXPIRED to RED,
            BUYER_BUYER_PAYMENT_EXPIRED to RED,
            BUYER_SELLER_RESPONSE_EXPIRED to RED,
            BUYER_BUYER_RESPONSE_EXPIRED to RED,

            BUYER_SELLER_RESPONDED to BLUE,
            BUYER_PAYMENT_ERROR to BLUE,
            BUYER_DELIVERY_FEE_PAID to BLUE,
            BUYER_DELIVERY_LABEL_REQUESTED to BLUE,
            BUYER_DELIVERY_POSTED to BLUE,
            BUYER_DELIVERY_READY_TO_PICKUP to BLUE,
            BUYER_DELIVERY_DELIVERED to BLUE,
            BUYER_BUYER_RESPONDED to BLUE,

            // Seller Color Mapping
            SELLER_DELIVERY_READY_TO_PICKUP to YELLOW,
            SELLER_SELLER_RESPONDED to YELLOW,
            SELLER_BUYER_RESPONDED to YELLOW,
            SELLER_AWAITING_RESPONSES to YELLOW,

            SELLER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT to RED,
            SELLER_DELIVERY_FAILED_WITH_PROVIDER_FAULT to RED,
            SELLER_DELIVERY_FAILED_WITH_SENDER_FAULT to RED,
            SELLER_PAYMENT_ERROR to RED,
            SELLER_SELLER_PAYMENT_EXPIRED to RED,
            SELLER_BUYER_PAYMENT_EXPIRED to RED,
            SELLER_SELLER_RESPONSE_EXPIRED to RED,
            SELLER_BUYER_RESPONSE_EXPIRED to RED,

            SELLER_DELIVERY_DELIVERED to BLUE,
            SELLER_DELIVERY_POSTED to BLUE,
            SELLER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT to BLUE,
            SELLER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR to BLUE,
            SELLER_DELIVERY_LABEL_REQUESTED_POINT_TO_POINT to BLUE,
            SELLER_DELIVERY_LABEL_REQUESTED_DOOR_TO_DOOR to BLUE,
            SELLER_DELIVERY_FEE_PAID_POINT_TO_POINT to BLUE,
            SELLER_DELIVERY_FEE_PAID_DOOR_TO_DOOR to BLUE,

            UNKNOWN to YELLOW,
        )
    }

    /**
     * Builds the description line for a status, using time or window as text arguments for the few
     * statuses that show a date. A null result marks a status that has no description, and
     * toListItemStatusState treats that as no list status at all.
     */
    private fun mapDescription(
        status: ReturnPresentationStatus,
        time: ZonedDateTime?,
        window: PostingWindow?,
    ): DescriptionState? {
        // Because this when is used as an expression and has no else branch, it must name every
        // status; adding a status to ReturnPresentationStatus stops compilation until it gets a
        // branch here.
        return when (status) {
            // (Buyer) Return Start
            BUYER_AWAITING_RESPONSES -> DescriptionState(R.string.sd_returns_confirmation_info)
            // Uses the buyer-specific expiry text, matching the buyer-specific title chosen for
            // this status in TITLES_MAP.
            BUYER_BUYER_RESPONSE_EXPIRED -> DescriptionState(R.string.sd_returns_status_buyer_response_expired_buyer_info)
            // Both seller-side expiry states for the buyer share one info text, just as they share
            // the payment-expired title in TITLES_MAP.
            BUYER_SELLER_PAYMENT_EXPIRED -> DescriptionState(R.string.sd_returns_status_payment_expired_info)
            BUYER_SELLER_RESPONSE_EXPIRED -> DescriptionState(R.string.sd_returns_status_payment_expired_info)
            // These five buyer statuses produce the same title, colour and description, so the
            // list shows them identically.
            BUYER_BUYER_RESPONDED,
            BUYER_SELLER_RESPONDED,
            BUYER_PAYMENT_ERROR,
            BUYER_DELIVERY_FEE_PAID,
            BUYER_DELIVERY_LABEL_REQUESTED,
            ->
                DescriptionState(R.string.sd_return_status_buyer_waiting_for_label)

            // Both arguments are built from the same time. A null time gives two empty strings
            // instead of a shorter list, so the resource's two placeholders still each receive a
            // value.
            BUYER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT -> {
                DescriptionState(
                    resId = R.string.sd_returns_status_return_label_ready_info,
                    args = listOf(
                        time?.format(dateTimeFormatters.localizedFullWeekdayDate).orEmpty(),
                        time?.format(dateTimeFormatters.shortTime).orEmpty(),
                    ),
                )
            }

            // Door-to-door uses the posting window rather than time. The first argument is the
            // window start as a medium date, and the second is the window formatted by its own
            // toFormattedString with the short time pattern. A null window, or a null start, gives
            // an empty string in that slot.
            BUYER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR -> {
                DescriptionState(
                    resId = R.string.sd_return_status_buyer_label_ready_d2d_description,
                    args = listOf(
                        window?.start?.format(dateTimeFormatters.mediumDate).orEmpty(),
                        window?.toFormattedString(dateTimeFormatters.shortTime).orEmpty(),
                    ),
                )
            }

            // (Buyer) Return Post
            BUYER_DELIVERY_POSTED -> DescriptionState(R.string.sd_returns_status_package_sent_info_buyer)
            BUYER_DELIVERY_READY_TO_PICKUP -> DescriptionState(R.string.sd_returns_status_package_awaiting_info_buyer)
            BUYER_DELIVERY_DELIVERED -> DescriptionState(R.string.sd_returns_status_package_delivered_info_buyer)

            // (Buyer) Return failed
            BUYER_DELIVERY_FAILED_WITH_SENDER_FAULT -> DescriptionState(R.string.sd_returns_status_return_item_expired_info)
            // Buyer and seller provider-fault failures share a title but use separate buyer and
            // seller info texts.
            BUYER_DELIVERY_FAILED_WITH_PROVIDER_FAULT -> DescriptionState(R.string.sd_returns_status_return_failed_info_buyer)
            BUYER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT -> DescriptionState(R.string.sd_returns_status_seller_didnt_pick_up_info)

            // (Seller) Start
            SELLER_AWAITING_RESPONSES -> DescriptionState(R.string.sd_returns_status_awaiting_responses_seller_info)
            // Each expiry state shows the seller text that matches its title in TITLES_MAP.
            SELLER_SELLER_RESPONSE_EXPIRED -> DescriptionState(R.string.sd_returns_status_return_expired_info)
            // This is a single-status branch written with a trailing comma, and it takes the
            // seller-specific text for a buyer's expired response.
            SELLER_BUYER_RESPONSE_EXPIRED,
            -> DescriptionState(R.string.sd_returns_status_buyer_response_expired_seller_info)
            // Shares no text with the buyer's BUYER_BUYER_RESPONDED branch; the seller is asked to
            // confirm details instead.
            SELLER_BUYER_RESPONDED -> DescriptionState(R.string.sd_returns_confirm_details_info)

            // (Seller) Payment
            SELLER_SELLER_RESPONDED -> DescriptionState(R.string.sd_returns_status_payment_pending_info)
            // Reuses the return-expired info text of SELLER_SELLER_RESPONSE_EXPIRED, in line with
            // both statuses sharing the return-expired title.
            SELLER_SELLER_PAYMENT_EXPIRED -> DescriptionState(R.string.sd_returns_status_return_expired_info)
            // As with the point-to-point label branches, the two arguments are the weekday date
            // and the short time of the same time value, and each becomes empty when time is null.
            SELLER_PAYMENT_ERROR -> DescriptionState(
                resId = R.string.sd_returns_status_payment_failed_info,
                args = listOf(
                    time?.format(dateTimeFormatters.localizedFullWeekdayDate).orEmpty(),
                    time?.format(dateTimeFormatters.shortTime).orEmpty(),
                ),
            )

            // (Seller) Return Post
            SELLER_DELIVERY_FEE_PAID_POINT_TO_POINT,
            SELLER_DELIVERY_LABEL_REQUESTED_POINT_TO_POINT,
            -> DescriptionState(R.string.sd_returns_status_waiting_for_return_label_info_seller)
            // The seller sees the payment-confirmed text with a date and a time here, while the
            // door-to-door label states further down get a description without arguments.
            SELLER_DELIVERY_LABEL_RECEIVED_POINT_TO_POINT -> {
                DescriptionState(
                    resId = R.string.sd_returns_status_payment_confirmed_info,
                    args = listOf(
                        time?.format(dateTimeFormatters.localizedFullWeekdayDate).orEmpty(),
                        time?.format(dateTimeFormatters.shortTime).orEmpty(),
                    ),
                )
            }
            // The three posted, ready and delivered seller states use seller variants of texts
            // whose titles they share with the buyer states.
            SELLER_DELIVERY_POSTED -> DescriptionState(R.string.sd_returns_status_package_sent_info_seller)
            SELLER_DELIVERY_READY_TO_PICKUP -> DescriptionState(R.string.sd_returns_status_package_awaiting_info_seller)
            SELLER_DELIVERY_DELIVERED -> DescriptionState(R.string.sd_returns_status_package_delivered_info_seller)

            // (Seller) Return failed
            SELLER_DELIVERY_FAILED_WITH_SENDER_FAULT -> DescriptionState(R.string.sd_returns_status_buyer_didnt_return_item_info)
            // Sender, provider and recipient faults each have their own seller text, matching
            // their three distinct titles.
            SELLER_DELIVERY_FAILED_WITH_PROVIDER_FAULT -> DescriptionState(R.string.sd_returns_status_return_failed_info_seller)
            SELLER_DELIVERY_FAILED_WITH_RECIPIENT_FAULT -> DescriptionState(R.string.sd_returns_status_time_to_pick_up_expired_info)

            // All three door-to-door seller states after payment share one argument-free
            // description, even though their titles are also the same payment-confirmed text.
            SELLER_DELIVERY_FEE_PAID_DOOR_TO_DOOR,
            SELLER_DELIVERY_LABEL_REQUESTED_DOOR_TO_DOOR,
            SELLER_DELIVERY_LABEL_RECEIVED_DOOR_TO_DOOR,
            -> DescriptionState(R.string.sd_returns_status_seller_payment_confirmed_description)

            // These three statuses have no description, and none of them has a title either, so
            // toListItemStatusState returns null for each.
            BUYER_BUYER_PAYMENT_EXPIRED,
            SELLER_BUYER_PAYMENT_EXPIRED,
            UNKNOWN,
            -> null
        }
    }

    /**
     * Public entry point. It combines the title table, the colour table and mapDescription for one
     * status. For example, BUYER_DELIVERY_POSTED yields the package-sent title, BLUE and the buyer
     * package-sent info. Given the tables as they stand, null comes back only for
     * BUYER_BUYER_PAYMENT_EXPIRED, SELLER_BUYER_PAYMENT_EXPIRED and UNKNOWN.
     */
    fun toListItemStatusState(
        status: ReturnPresentationStatus,
        time: ZonedDateTime?,
        window: PostingWindow?,
    ): ListItemStatusState? {
        // Map lookup returns null both for a missing key and for a key mapped to null, so the
        // check below covers both.
        val titleRes = TITLES_MAP[status]
        val color = COLORS_MAP[status]
        // The description is always computed, even when the title or colour is already null, so
        // date formatting can run for a status that ends up hidden.
        val description = mapDescription(status, time, window)
        // All three parts are required. A partial item is never built; any missing part turns the
        // whole result into null.
        return if (titleRes != null && description != null && color != null) {
            ListItemStatusState(
                title = titleRes,
                descriptionState = description,
                color = color,
            )
        } else {
            // Callers receive null instead of a placeholder item, so it is up to them to decide
            // what to show when there is no status.
            null
        }
    }
}
