/*
 * Renders a fixed delivery chip that is always enabled. It passes the "courier" key to the shared
 * filter-parameter click and clear callbacks.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norravia.listing.FilterComponentButton
import com.norravia.ui.R

/**
 * FilterBar item emitting the "Delivery available" chip.
 */
internal class FilterBarDeliveryItem(
    private val onFilterParamClick: (String) -> Unit,
    private val onFilterParamClear: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val label = stringResource(R.string.ad_filters_delivery_available)
        // Each remember is keyed on its callback, so the wrapping lambda stays the same across
        // recompositions until that callback changes.
        FilterComponentButton(
            label = label,
            onClick = remember(onFilterParamClick) { { onFilterParamClick("courier") } },
            onClear = remember(onFilterParamClear) { { onFilterParamClear("courier") } },
            isEnabled = true
        )
    }
}
