/*
 * Renders the location chip from an optional city field. When the display value is null or empty,
 * the label falls back to a string resource.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.listing.FilterComponentButton
import com.norravia.ui.R

/**
 * FilterBar item emitting the location chip showing the selected city
 * (or "Whole country" when no city is selected).
 */
internal class FilterBarLocationItem(
    private val cityField: ImmutableParameterField?,
    private val onLocationClick: () -> Unit,
    private val onLocationClear: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val label = cityField?.displayValue?.takeIf { it.isNotEmpty() }
            ?: stringResource(R.string.location_whole_country)

        // The clear action follows the field's value, but the enabled state follows its display
        // value. So a city with value "5" and an empty display value shows the fallback label,
        // disabled, yet still clearable.
        FilterComponentButton(
            label = label,
            onClick = onLocationClick,
            onClear = if (cityField?.value.isNullOrEmpty()) null else onLocationClear,
            isEnabled = !cityField?.displayValue.isNullOrEmpty()
        )
    }
}
