/*
 * Flattens a value, cast to a paging source, into its next-page stream and emits every item.
 */
package com.norravia.listing.userads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UserAdsNextPageFlatMap() {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emitAll((value as UserAdsPagingSource).nextPage)
    }
}
