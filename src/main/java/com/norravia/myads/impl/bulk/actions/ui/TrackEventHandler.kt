/*
 * Sends named analytics events through the view model in its own scope, always adding the view
 * model's touch-point button entry to the event data.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.lifecycle.viewModelScope
import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel

internal class TrackEventHandler(
    private val model: BulkAdActionViewModel
) : (String, Map<String, Any?>?) -> Unit {
    override fun invoke(name: String, extraInfo: Map<String, Any?>?) {
        model.onTrackEvent(
            scope = model.viewModelScope,
            eventName = name,
            data = extraInfo?.plus(model.touchPointButton) ?: mapOf(model.touchPointButton)
        )
    }
}
