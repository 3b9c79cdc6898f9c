/*
 * Passes upstream values on to the wrapped collector only while no user is logged in.
 */
package com.norravia.listing.userads

import kotlinx.coroutines.flow.FlowCollector

internal class NotLoggedInFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val that: UserAdsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The session is checked again for every value, so a login or logout mid-stream changes
        // which later values pass.
        if (!that.userSession.isUserLoggedIn()) {
            collector.emit(value)
        }
    }
}
