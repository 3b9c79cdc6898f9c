/*
 * Contract between the search composable and its view model: an observable SearchState plus search
 * and clear actions, which the previews can stub.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import com.norravia.delivery.checkout.inputpage.search.SearchState
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import kotlinx.coroutines.flow.StateFlow

interface PointPickerTextSearchViewModel {
    val state: StateFlow<SearchState<ServicePoint>>
    fun search(query: String)
    fun clearSearch()
}
