/*
 * Specializes the generic SearchViewModel for service points. Each query goes to
 * SearchServicePoints together with the fulfillment id from the saved state. Search tracking is a
 * no-op.
 */
package com.norravia.delivery.rebuild.text

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.publicApi.SearchServicePoints
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.text.search.SearchViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The fulfillment id is read on every search, not at construction. A missing "arg_fulfillment_id"
 * therefore fails at search time.
 */
@HiltViewModel
class PointPickerTextSearchViewModel @Inject constructor(
    coroutineScope: CloseableCoroutineScope,
    savedStateHandle: SavedStateHandle,
    searchServicePoints: SearchServicePoints,
) : SearchViewModel<ServicePoint>(
    coroutineScope = coroutineScope,
    savedStateHandle = savedStateHandle,
    runSearch = { query ->
        searchServicePoints(
            requireNotNull(savedStateHandle["arg_fulfillment_id"]),
            query
        )
    },
    trackSearch = { },
) {
}
