/*
 * Maps each report presentation status to a row's status line: a title string resource, a
 * description resource with optional format arguments, and a color. Statuses come in BUYER_ and
 * SELLER_ pairs, and each member of a pair gets its own wording and color. Only two seller
 * statuses use the deadline, which they format through the injected DateFormatters as a full
 * weekday date and a short time. Five statuses map to null, meaning the row shows no status line.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.datetime.DateFormatters
import com.norravia.delivery.returns.domain.model.ReportPresentationStatus
import com.norravia.delivery.returns.ui.components.DescriptionState
import com.norravia.delivery.returns.ui.components.ListItemStatusState
import com.norravia.delivery.returns.ui.components.StatusColor
import com.norravia.ui.R
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * The injected formatters are read only by the SELLER_CLAIM_RAISED and SELLER_RETURN_REQUESTED
 * branches.
 */
class DisputeStatusMapper @Inject constructor(private val dateTimeFormatters: DateFormatters) {

    /**
     * The when has no else branch, so adding a ReportPresentationStatus value stops compilation
     * until it gets a branch here. The time argument is ignored by every branch except the two
     * seller branches that format it.
     */
    fun toStatusUiState(
        status: ReportPresentationStatus,
        time: ZonedDateTime?,
    ): ListItemStatusState? {
        // Colors are not uniform within a pair. Payout requested is RED for the buyer and YELLOW
        // for the seller, while refund requested is YELLOW for the buyer and RED for the seller.
        return when (status) {
            ReportPresentationStatus.BUYER_CLAIM_RAISED -> {
                ListItemStatusState(
                    title = R.string.sd_returns_buyer_claim_raised_status,
                    descriptionState = DescriptionState(R.string.sd_explanation_buyer_item_rejected),
                    color = StatusColor.YELLOW
                )
            }

            // The description receives two arguments in this order: the weekday date, then the
            // short time. If time is null, both arguments become empty strings, so the text still
            // formats but shows no deadline.
            ReportPresentationStatus.SELLER_CLAIM_RAISED -> {
                ListItemStatusState(
                    title = R.string.sd_reviewing_buyer_report,
                    descriptionState = DescriptionState(
                        R.string.sd_reviewing_buyer_report_description,
                        listOf<Any>(
                            time?.format(dateTimeFormatters.localizedFullWeekdayDate) ?: "",
                            time?.format(dateTimeFormatters.shortTime) ?: ""
                        )
                    ),
                    color = StatusColor.YELLOW
                )
            }

            // This is the only buyer status rendered in RED.
            ReportPresentationStatus.BUYER_PAYOUT_REQUESTED -> {
                ListItemStatusState(
                    title = R.string.sd_status_buyer_payout_requested,
                    descriptionState = DescriptionState(R.string.sd_explanation_buyer_payout_requested),
                    color = StatusColor.RED
                )
            }

            ReportPresentationStatus.SELLER_PAYOUT_REQUESTED -> {
                ListItemStatusState(
                    title = R.string.sd_status_seller_accepted_by_buyer,
                    descriptionState = DescriptionState(R.string.sd_explanation_seller_payout_requested),
                    color = StatusColor.YELLOW
                )
            }

            ReportPresentationStatus.BUYER_REFUND_REQUESTED -> {
                ListItemStatusState(
                    title = R.string.sd_status_buyer_refund_requested,
                    descriptionState = DescriptionState(R.string.sd_explanation_buyer_refund_requested),
                    color = StatusColor.YELLOW
                )
            }

            ReportPresentationStatus.SELLER_REFUND_REQUESTED -> {
                ListItemStatusState(
                    title = R.string.sd_status_seller_refund_requested,
                    descriptionState = DescriptionState(R.string.sd_explanation_seller_refund_requested),
                    color = StatusColor.RED
                )
            }

            ReportPresentationStatus.BUYER_RETURN_REQUESTED -> {
                ListItemStatusState(
                    title = R.string.sd_claims_status_return_requested_buyer,
                    descriptionState = DescriptionState(R.string.sd_claims_status_return_requested_buyer_description),
                    color = StatusColor.YELLOW
                )
            }

            // This uses the same two-argument deadline pattern, date then time, as
            // SELLER_CLAIM_RAISED. A null time likewise gives two empty strings.
            ReportPresentationStatus.SELLER_RETURN_REQUESTED -> {
                ListItemStatusState(
                    title = R.string.sd_claims_status_return_requested_seller,
                    descriptionState = DescriptionState(
                        R.string.sd_claims_status_return_requested_seller_description,
                        listOf<Any>(
                            time?.format(dateTimeFormatters.localizedFullWeekdayDate) ?: "",
                            time?.format(dateTimeFormatters.shortTime) ?: ""
                        )
                    ),
                    color = StatusColor.YELLOW
                )
            }

            // These five statuses give no status line. ClaimOverviewMapper passes that null
            // straight into the row's statusUiState.
            ReportPresentationStatus.BUYER_WAITING_FOR_BUYER_DECISION,
            ReportPresentationStatus.SELLER_WAITING_FOR_BUYER_DECISION,
            ReportPresentationStatus.BUYER_RETURN_IN_PROGRESS,
            ReportPresentationStatus.SELLER_RETURN_IN_PROGRESS,
            ReportPresentationStatus.UNKNOWN -> {
                null
            }

            // This reuses the title of BUYER_PAYOUT_REQUESTED, and only the description marks the
            // cancelled negotiations. It is YELLOW, whereas the plain buyer payout status is RED.
            ReportPresentationStatus.BUYER_PAYOUT_REQUESTED_NEGOTIATIONS_CANCELLED -> {
                ListItemStatusState(
                    title = R.string.sd_status_buyer_payout_requested,
                    descriptionState = DescriptionState(R.string.sd_buyer_payout_requested_negotiations_cancelled_info),
                    color = StatusColor.YELLOW
                )
            }
            ReportPresentationStatus.SELLER_PAYOUT_REQUESTED_NEGOTIATIONS_CANCELLED -> {
                ListItemStatusState(
                    title = R.string.sd_status_seller_payout_requested,
                    descriptionState = DescriptionState(R.string.sd_seller_payout_requested_negotiations_cancelled_info),
                    color = StatusColor.YELLOW
                )
            }

            // This keeps the plain refund title and swaps only the description.
            ReportPresentationStatus.BUYER_REFUND_REQUESTED_NEGOTIATIONS_GIVEN_UP -> {
                ListItemStatusState(
                    title = R.string.sd_status_buyer_refund_requested,
                    descriptionState = DescriptionState(R.string.sd_buyer_refund_requested_negotiations_given_up_description),
                    color = StatusColor.YELLOW
                )
            }
            // This stays RED, matching plain SELLER_REFUND_REQUESTED, while its buyer counterpart
            // is YELLOW.
            ReportPresentationStatus.SELLER_REFUND_REQUESTED_NEGOTIATIONS_GIVEN_UP -> {
                ListItemStatusState(
                    title = R.string.sd_status_seller_refund_requested,
                    descriptionState = DescriptionState(R.string.sd_seller_refund_requested_negotiations_given_up_description),
                    color = StatusColor.RED
                )
            }
        }
    }
}
