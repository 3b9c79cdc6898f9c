/*
 * Wraps the view model's visible-ads handler as a function value, so it can be passed wherever a
 * list-of-ads callback is expected.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import com.norravia.myads.impl.bulk.delivery.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.bulk.delivery.manage.models.MyAdBulkUi

internal class AdsVisibleAction(
    private val viewModel: ManageDeliveryViewModel
) : (List<MyAdBulkUi>) -> Unit {
    override fun invoke(ads: List<MyAdBulkUi>) {
        viewModel.onAdsVisible(ads)
    }
}
