/*
 * Handles results of the KYC retry flow by steering the delivery details activity to its next
 * step. Redirect errors open a KYC flow. Other errors and successes show a message through the
 * activity's error handler, and any other result is ignored.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import com.norravia.actions.Actions
import com.norravia.delivery.pl.impl.domain.usecases.v2.KycRetryUseCase
import com.norravia.delivery.pl.impl.ui.KycRetryViewModel
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewActivity
import com.norravia.ui.R
import kotlinx.coroutines.flow.FlowCollector

internal class KycResultCollector(
    private val activity: DeliveryDetailsActivity
) : FlowCollector<KycRetryViewModel.KycResult> {
    override suspend fun emit(result: KycRetryViewModel.KycResult) {
        when (result) {
            is KycRetryViewModel.KycResult.Error -> when (result.data) {
                is KycRetryUseCase.KycRetryError.RedirectError -> {
                    // The view model's flag chooses between two paths. One is the unified KYC
                    // flow, started as a plain activity. The other is a web view opened through
                    // the activity's result launcher with the redirect URL.
                    if (activity.kycViewModel.isUnifiedKycEnabled) {
                        activity.startActivity(Actions.openKycFlow(activity))
                    } else {
                        activity.openKycActivity.launch(
                            WebViewActivity.WebActivityParams(
                                (result.data as KycRetryUseCase.KycRetryError.RedirectError).url,
                                "https://app.example"
                            )
                        )
                    }
                }
                else ->
                    activity.handleKycError(R.string.dlv_technical_error_message)
            }

            is KycRetryViewModel.KycResult.Success ->
                activity.handleKycError(R.string.dlv_status_kyc_seller)

            else -> {}
        }
    }
}
