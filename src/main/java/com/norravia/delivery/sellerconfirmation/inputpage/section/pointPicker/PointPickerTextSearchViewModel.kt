/*
 * Contract the pickup-point search screen depends on: a StateFlow of query and result state, plus
 * search and clear actions.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchState
import kotlinx.coroutines.flow.StateFlow

internal interface PointPickerTextSearchViewModel {
    val state: StateFlow<SearchState<ServicePoint>>

    fun search(query: String)
    fun clearSearch()
}
