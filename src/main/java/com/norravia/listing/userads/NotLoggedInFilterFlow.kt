/*
 * Wraps a flow so that collecting it sends the upstream through NotLoggedInFilterCollector,
 * dropping values while a user is logged in.
 */
package com.norravia.listing.userads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotLoggedInFilterFlow<T>(
    private val flow: Flow<T>,
    private val viewModel: UserAdsViewModel
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(NotLoggedInFilterCollector(collector, viewModel))
    }
}
