/*
 * Builds a new ObservedSearchPagingSource on each create() call from the injected use case and
 * manager. Paging needs a fresh, unused source after each invalidation.
 */
package pl.velvolin.app.observed.data

import androidx.paging.PagingSource
import javax.inject.Inject
import pl.norravia.data.search.observedsearches.ObservedSearchesUseCase
import pl.velvolin.data.openapi.ObservedSearch
import pl.velvolin.helpers.managers.ObservedSearchesManager

class ObservedSearchDataFactory @Inject constructor(
    private val observedSearchesUseCase: ObservedSearchesUseCase,
    private val observedSearchesManager: ObservedSearchesManager
) {
    fun create(): PagingSource<String, ObservedSearch> =
        ObservedSearchPagingSource(observedSearchesUseCase, observedSearchesManager)
}
