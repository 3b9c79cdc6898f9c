/*
 * Builds a reducer from a report and the view model. When applied, it fills GiveUpPayoutArgs from
 * the report's ad details and outcome. The price comes from the view model's formatPrice, which is
 * given the cents and the currency. Every application reads the report captured at construction,
 * so a newer report needs a new instance.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.delivery.report.domain.model.Report
import com.norravia.delivery.report.navigation.screens.GiveUpPayoutArgs

/**
 * Ends the action in progress, stores the arguments for the give-up-payout screen built from the
 * report and hides the confirmation.
 **/
internal class ConfirmGiveUpPayoutArgsState(
    private val report: Report,
    private val viewModel: ReportDetailsViewModel
) : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            isLoading = false,
            giveUpPayoutArgs = GiveUpPayoutArgs(
                sellerId = report.adDetails.sellerId,
                adId = report.adDetails.id,
                adTitle = report.adDetails.title,
                adPrice = with(viewModel.formatPrice) {
                    // Calls formatPrice with the raw cents and currency, and its result becomes
                    // adPrice.
                    invoke(
                        report.adDetails.price.cents,
                        report.adDetails.price.currency
                    )
                },
                adPhotoUrl = report.adDetails.imageUrl,
                preferredOutcome = report.outcome
            ),
            confirmationPresentationState = ConfirmationPresentationState.GONE
        )
}
