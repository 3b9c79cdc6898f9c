/*
 * A function object that sends an event name and optional data to the view model's onTrackEvent
 * within its viewModelScope.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.lifecycle.viewModelScope
import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel

// Tracks an event with the touch point button added to its data.
internal class TrackDeliveryEvent(
    private val manageViewModel: ManageDeliveryViewModel
) : (String, Map<String, Any>?) -> Unit {
    override fun invoke(name: String, map: Map<String, Any>?) {
        manageViewModel.apply {
            // plus returns a new map in which touchPointButton replaces any entry with the same
            // key; a null map yields a map holding only that entry.
            onTrackEvent(
                scope = viewModelScope,
                name = name,
                data = map?.plus(touchPointButton) ?: mapOf(touchPointButton)
            )
        }
    }

}
