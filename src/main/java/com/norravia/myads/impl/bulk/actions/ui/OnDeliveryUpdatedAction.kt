/*
 * A function object that passes each OptInSelection straight to the bound view model's
 * onDeliveryUpdated.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.bulk.actions.manage.OptInSelection

internal class OnDeliveryUpdatedAction(
    private val receiver: ManageDeliveryViewModel
) : (OptInSelection) -> Unit by receiver::onDeliveryUpdated
