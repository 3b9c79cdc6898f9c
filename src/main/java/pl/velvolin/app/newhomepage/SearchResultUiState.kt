package pl.velvolin.app.newhomepage

import com.norravia.common.parameter.ValueModel
import com.norravia.common.parameter.immutable.ImmutableParameterField

/** What the search result screen's bars show: the search's parameters, the sorting options and the one chosen. */
data class SearchResultUiState(
    val currentParams: Map<String, ImmutableParameterField> = emptyMap(),
    val sortingListOptions: List<ValueModel> = emptyList(),
    val selectedSortingOption: String? = null,
)
