/*
 * Relays every value from the paging source's searchSuggestionNoResults flow into the supplied
 * collector, suspending until the source flow completes.
 */
package pl.velvolin.app.newhomepage

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import pl.velvolin.app.newhomepage.data.AdsPagingSource

class AdsListViewModelSearchSuggestionNoResultsEmitter @Inject constructor() {
    suspend fun emit(flowCollector: FlowCollector<Any?>, adsPagingSource: AdsPagingSource) {
        flowCollector.emitAll(adsPagingSource.searchSuggestionNoResults)
    }
}
