package com.norravia.myads.impl.bulk.actions.filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.actions.tracking.BulkActionsTrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The bulk screens' delivery filters of the list that opened them (the activity's list type), shared by manage
 * delivery and the filters screen.
 */
@HiltViewModel
class FiltersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    trackingHelper: BulkActionsTrackingHelper,
) : ViewModel(), BulkActionsTrackingHelper by trackingHelper {

    private val listType: MyAdListType =
        MyAdListType.fromString(savedStateHandle["my_ad_list_type"]) ?: MyAdListType.Active

    private val _filters = MutableStateFlow(Filters(listType))
    val filters: StateFlow<Filters> = _filters.asStateFlow()

    fun onUpdateFilters(newFilters: Filters) {
        _filters.value = newFilters
    }

    fun clearFilters() {
        _filters.value = Filters(listType)
    }
}
