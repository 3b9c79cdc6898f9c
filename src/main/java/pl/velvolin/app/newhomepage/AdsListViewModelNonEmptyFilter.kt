/*
 * Wraps a flow of parameter-map and count pairs and passes on only the pairs whose map is
 * non-empty.
 */
package pl.velvolin.app.newhomepage

import com.norravia.common.parameter.ApiParameterField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdsListViewModelNonEmptyFilter(
    private val upstream: Flow<Pair<Map<String, ApiParameterField>, Int>>
) : Flow<Pair<Map<String, ApiParameterField>, Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<Map<String, ApiParameterField>, Int>>) {
        // Each collect call collects the upstream flow again; a pair with an empty map and a count
        // of 40 is dropped, and counts are never checked.
        upstream.collect { pair ->
            if (pair.first.isNotEmpty()) {
                collector.emit(pair)
            }
        }
    }
}
