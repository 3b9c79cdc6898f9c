/*
 * A function object that forwards each list of MyAdBulkUi items to the bound view model's
 * onAdsVisible.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi

internal class AdsVisibleAction(
    private val receiver: ManageDeliveryViewModel
) : (List<MyAdBulkUi>) -> Unit by receiver::onAdsVisible
