/*
 * Flattens a value, cast to a paging source, into its stream of all ads.
 */
package com.norravia.listing.userads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UserAdsAllAdsFlatMap() {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emitAll((value as UserAdsPagingSource).allAds)
    }
}
