/*
 * Runs point-picker text search offline with fake data. search and clearSearch only write the
 * query flow, and SearchController turns that flow into the exposed state by calling
 * searchResults.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import com.norravia.delivery.checkout.inputpage.search.SearchController
import com.norravia.delivery.checkout.inputpage.search.SearchState
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.servicepoint.fakePhraseSearchServicePoints
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class FakePointPickerTextSearchViewModel : PointPickerTextSearchViewModel {
    private val coroutineScope = CoroutineScope(EmptyCoroutineContext)

    private val query: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * query must be initialized above this line, because property initializers run in declaration
     * order and the controller receives the flow here.
     */
    private val searchController = SearchController(coroutineScope, query, ::searchResults)
    override val state: StateFlow<SearchState<ServicePoint>> = searchController.state

    /**
     * For "abc" this yields three random points, and an empty query yields an empty list;
     * runCatching turns any throw into a failed Result.
     */
    private fun searchResults(query: String): Result<List<ServicePoint>> {
        return runCatching {
            // One random fake service point per character of the query
            List(query.length) {
                fakePhraseSearchServicePoints.random()
            }
        }
    }

    override fun clearSearch() {
        query.update { "" }
    }

    override fun search(query: String) {
        this.query.update { query }
    }
}
