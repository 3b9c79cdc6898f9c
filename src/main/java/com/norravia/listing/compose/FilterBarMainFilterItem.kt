package com.norravia.listing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norravia.common.parameter.immutable.ImmutableParameterField

/**
 * FilterBar item emitting the main filters button with the number of applied filters.
 */
internal class FilterBarMainFilterItem(
    private val onMainFilterClick: () -> Unit,
    private val fields: Map<String, ImmutableParameterField>
) {
    /**
     * The scope parameter is unused; it only lets this item be called with a lazy item scope. The
     * count is recomputed from all field values on every recomposition.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MainFilterButton(
            count = fields.values.countAppliedFilters(),
            onClick = onMainFilterClick
        )
    }
}
