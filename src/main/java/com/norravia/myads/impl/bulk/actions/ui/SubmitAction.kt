/*
 * A no-argument function object that triggers the bound view model's onSubmit.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel

internal class SubmitAction(
    private val receiver: ManageDeliveryViewModel
) : () -> Unit by receiver::onSubmit
