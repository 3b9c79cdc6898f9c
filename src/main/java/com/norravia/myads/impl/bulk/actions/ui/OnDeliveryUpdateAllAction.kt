/*
 * A three-argument function object that passes an optional Int, the ad list and optional
 * DeliveryData unchanged to onDeliveryUpdateAll.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi

internal class OnDeliveryUpdateAllAction(
    private val receiver: ManageDeliveryViewModel
) : (Int?, List<MyAdBulkUi>, DeliveryData?) -> Unit by receiver::onDeliveryUpdateAll
