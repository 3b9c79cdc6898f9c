/*
 * Adapts an event name and optional parameters into a tracking call on the view model, run in its
 * viewModelScope.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import androidx.lifecycle.viewModelScope

import com.norravia.myads.impl.bulk.delivery.manage.ManageDeliveryViewModel

internal class TrackEventHandler(
    private val manageViewModel: ManageDeliveryViewModel
) : (String, Map<String, Any>?) -> Unit {
    override fun invoke(name: String, additionalParams: Map<String, Any>?) {
        // The touch point entry is always added to the tracked parameters
        manageViewModel.onTrackEvent(
            manageViewModel.viewModelScope,
            name,
            additionalParams?.plus(manageViewModel.touchPointButton) ?: mapOf(
                manageViewModel.touchPointButton
            )
        )
    }
}
