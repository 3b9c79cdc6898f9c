/*
 * Forwards every value of the paging source's networkState flow into the given collector,
 * suspending until that flow completes.
 */
package pl.velvolin.app.newhomepage

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import pl.velvolin.app.newhomepage.data.AdsPagingSource

class AdsListViewModelNetworkStateEmitter @Inject constructor() {
    suspend fun emit(flowCollector: FlowCollector<Any?>, adsPagingSource: AdsPagingSource) {
        flowCollector.emitAll(adsPagingSource.networkState)
    }
}
