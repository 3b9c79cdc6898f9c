/*
 * Relays every value of the paging source's searchParametersOfElements flow to the given collector
 * and returns only after that flow completes.
 */
package pl.velvolin.app.newhomepage

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import pl.velvolin.app.newhomepage.data.AdsPagingSource

class AdsListViewModelSearchParametersEmitter @Inject constructor() {
    suspend fun emit(flowCollector: FlowCollector<Any?>, adsPagingSource: AdsPagingSource) {
        flowCollector.emitAll(adsPagingSource.searchParametersOfElements)
    }
}
