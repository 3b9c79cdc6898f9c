/*
 * Exposes the view model's bulk delivery update as a three-argument function value for UI
 * callbacks.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import com.norravia.myads.impl.bulk.delivery.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.bulk.delivery.manage.models.DeliveryData
import com.norravia.myads.impl.bulk.delivery.manage.models.MyAdBulkUi

internal class DeliveryUpdateAllAction(
    private val viewModel: ManageDeliveryViewModel
) : (Int?, List<MyAdBulkUi>, DeliveryData?) -> Unit {
    /**
     * Nulls are forwarded unchanged, so onDeliveryUpdateAll decides how a missing value or
     * delivery data is handled.
     */
    override fun invoke(value: Int?, ads: List<MyAdBulkUi>, deliveryData: DeliveryData?) {
        viewModel.onDeliveryUpdateAll(value, ads, deliveryData)
    }
}
