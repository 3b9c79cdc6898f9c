/*
 * Forwards each cities response emitted by a flow to the filtering fragment's onCitiesLoaded,
 * inside the collecting coroutine.
 */
package pl.velvolin.filtering

import kotlinx.coroutines.flow.FlowCollector
import pl.velvolin.data.net.responses.CitiesResponse

private class CitiesLoadedCollector(private val fragment: AdsFilteringFragment) :
    FlowCollector<CitiesResponse> {
    override suspend fun emit(value: CitiesResponse) {
        fragment.onCitiesLoaded(value)
    }
}
