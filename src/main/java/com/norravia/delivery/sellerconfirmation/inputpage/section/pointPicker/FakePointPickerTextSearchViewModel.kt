/*
 * Supplies a point picker text search view model whose results come from a local fake list instead
 * of the network. Each query is written into a MutableStateFlow that SearchController watches. The
 * controller fetches results through searchResults and exposes them as state. search and
 * clearSearch only write that flow, so all result handling stays inside the controller.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.servicepoint.fakePhraseSearchServicePoints
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchController
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class FakePointPickerTextSearchViewModel : PointPickerTextSearchViewModel {

    /**
     * The scope has no dispatcher or job of its own and nothing here cancels it.
     */
    private val coroutineScope = CoroutineScope(EmptyCoroutineContext)

    private val query = MutableStateFlow("")

    // One random fake point per character of the query.
    private fun searchResults(query: String): Result<List<ServicePoint>> = runCatching {
        // An empty query gives an empty list, and "abc" gives three picks that may repeat.
        // runCatching turns the exception random() throws on an empty fake list into a failed
        // Result.
        query.map {
            fakePhraseSearchServicePoints.random()
        }
    }

    private val searchController = SearchController(
        coroutineScope = coroutineScope,
        query = query,
        fetchResults = ::searchResults,
    )

    override val state: StateFlow<SearchState<ServicePoint>> = searchController.state

    override fun search(query: String) {
        this.query.update { query }
    }

    override fun clearSearch() {
        this.query.update { "" }
    }
}
