/*
 * Waits for the paging source's deferred HTTP search parameters and emits that single value into
 * the given collector.
 */
package pl.velvolin.app.newhomepage

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import pl.velvolin.app.newhomepage.data.AdsPagingSource

class AdsListViewModelSearchHttpParametersEmitter @Inject constructor() {
    suspend fun emit(flowCollector: FlowCollector<Any?>, adsPagingSource: AdsPagingSource) {
        // The await runs only when emitAll collects this cold flow; if the deferred failed, its
        // exception reaches the caller.
        flowCollector.emitAll(flow {
            emit(adsPagingSource.searchHttpParametersOfElements.await())
        })
    }
}
