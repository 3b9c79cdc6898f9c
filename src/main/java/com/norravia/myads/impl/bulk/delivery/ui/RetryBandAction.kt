/*
 * Exposes the view model's per-ad retry handler as a function value taking the ad to retry.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import com.norravia.myads.impl.bulk.delivery.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.bulk.delivery.manage.models.MyAdBulkUi

internal class RetryBandAction(
    private val viewModel: ManageDeliveryViewModel
) : (MyAdBulkUi) -> Unit {
    override fun invoke(ad: MyAdBulkUi) {
        viewModel.onRetryBand(ad)
    }
}
