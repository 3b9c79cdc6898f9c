/*
 * A no-argument function object that calls the bound view model's loadState.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel

internal class LoadStateAction(
    private val receiver: ManageDeliveryViewModel
) : () -> Unit by receiver::loadState
