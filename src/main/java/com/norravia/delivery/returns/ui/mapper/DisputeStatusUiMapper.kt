/*
 * Maps a report's presentation status to the status title, description and colour shown on a claim
 * row, or to null when no status block is shown. Each status has a fixed title resource,
 * description and colour. SELLER_CLAIM_RAISED and SELLER_RETURN_REQUESTED are the only branches
 * whose description embeds actionDeadline. Null covers the waiting, in-progress and unknown
 * statuses, and also SELLER_CLAIM_RAISED when it has no deadline.
 */
package com.norravia.delivery.returns.ui.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.returns.domain.model.ReportPresentationStatus
import com.norravia.delivery.returns.ui.overview.DescriptionState
import com.norravia.delivery.returns.ui.overview.StatusColor
import com.norravia.delivery.returns.ui.overview.StatusUiState
import com.norravia.ui.R
import java.time.ZonedDateTime
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class DisputeStatusUiMapper @Inject constructor(
) {

    fun toStatusUiState(
        status: ReportPresentationStatus,
        actionDeadline: ZonedDateTime?,
    ): StatusUiState? {
        // The when has no else branch, so every new ReportPresentationStatus value needs its own
        // branch here before the code compiles.
        return when (status) {
            ReportPresentationStatus.BUYER_CLAIM_RAISED ->
                StatusUiState(
                    titleRes = R.string.sd_returns_buyer_claim_raised_status,
                    descriptionState = DescriptionState.Text(R.string.sd_explanation_buyer_item_rejected),
                    color = StatusColor.YELLOW,
                )

            // Neither role gets a status block while the buyer's decision is pending.
            ReportPresentationStatus.BUYER_WAITING_FOR_BUYER_DECISION -> null

            ReportPresentationStatus.SELLER_WAITING_FOR_BUYER_DECISION -> null

            ReportPresentationStatus.SELLER_CLAIM_RAISED -> {
                // This branch needs a date for its description. Without a deadline it returns null
                // instead of showing the text without a time.
                if (actionDeadline != null) {
                    StatusUiState(
                        titleRes = R.string.sd_reviewing_buyer_report,
                        descriptionState = DescriptionState.WithDateTime(
                            textRes = R.string.sd_reviewing_buyer_report_description,
                            actionDeadline
                        ),
                        color = StatusColor.YELLOW,
                    )
                } else null
            }

            // The buyer sees red for a payout request, and the seller sees red for a refund
            // request. The two branches for the other side of each request use yellow.
            ReportPresentationStatus.BUYER_PAYOUT_REQUESTED ->
                StatusUiState(
                    titleRes = R.string.sd_status_buyer_payout_requested,
                    descriptionState = DescriptionState.Text(R.string.sd_explanation_buyer_payout_requested),
                    color = StatusColor.RED,
                )

            ReportPresentationStatus.SELLER_PAYOUT_REQUESTED ->
                StatusUiState(
                    titleRes = R.string.sd_status_seller_accepted_by_buyer,
                    descriptionState = DescriptionState.Text(R.string.sd_explanation_seller_payout_requested),
                    color = StatusColor.YELLOW,
                )

            ReportPresentationStatus.BUYER_REFUND_REQUESTED ->
                StatusUiState(
                    titleRes = R.string.sd_status_buyer_refund_requested,
                    descriptionState = DescriptionState.Text(R.string.sd_explanation_buyer_refund_requested),
                    color = StatusColor.YELLOW,
                )

            ReportPresentationStatus.SELLER_REFUND_REQUESTED ->
                StatusUiState(
                    titleRes = R.string.sd_status_seller_refund_requested,
                    descriptionState = DescriptionState.Text(R.string.sd_explanation_seller_refund_requested),
                    color = StatusColor.RED,
                )

            ReportPresentationStatus.BUYER_RETURN_REQUESTED ->
                StatusUiState(
                    titleRes = R.string.sd_claims_status_return_requested_buyer,
                    descriptionState = DescriptionState.Text(R.string.sd_claims_status_return_requested_buyer_description),
                    color = StatusColor.YELLOW,
                )

            // Here actionDeadline goes into the date-bearing description as it is, with no null
            // check, unlike SELLER_CLAIM_RAISED.
            ReportPresentationStatus.SELLER_RETURN_REQUESTED -> StatusUiState(
                titleRes = R.string.sd_claims_status_return_requested_seller,
                descriptionState = DescriptionState.WithDateTime(
                    R.string.sd_claims_status_return_requested_seller_description,
                    actionDeadline
                ),
                color = StatusColor.YELLOW,
            )

            // A return already in progress shows no status block for either role.
            ReportPresentationStatus.BUYER_RETURN_IN_PROGRESS -> null

            ReportPresentationStatus.SELLER_RETURN_IN_PROGRESS -> null

            // Both negotiations-given-up variants reuse the title and colour of the matching plain
            // refund-requested status. They differ only in their description text.
            ReportPresentationStatus.BUYER_REFUND_REQUESTED_NEGOTIATIONS_GIVEN_UP ->
                StatusUiState(
                    titleRes = R.string.sd_status_buyer_refund_requested,
                    descriptionState = DescriptionState.Text(R.string.sd_buyer_refund_requested_negotiations_given_up_description),
                    color = StatusColor.YELLOW,
                )

            ReportPresentationStatus.SELLER_REFUND_REQUESTED_NEGOTIATIONS_GIVEN_UP ->
                StatusUiState(
                    titleRes = R.string.sd_status_seller_refund_requested,
                    descriptionState = DescriptionState.Text(R.string.sd_seller_refund_requested_negotiations_given_up_description),
                    color = StatusColor.RED,
                )

            // An unrecognised status shows no status block, so the row is built without one.
            ReportPresentationStatus.UNKNOWN -> null
        }
    }
}
