/*
 * A function object that hands a single MyAdBulkUi item to the bound view model's onRetryBand.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi

internal class RetryBandAction(
    private val receiver: ManageDeliveryViewModel
) : (MyAdBulkUi) -> Unit by receiver::onRetryBand
