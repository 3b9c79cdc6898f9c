/*
 * Defines a preview lambda that draws FilterBar inside a full-width Box painted with the global
 * secondary background token. The sample map covers the three FilterType cases Category, Range and
 * Value. Category fields carry value and valueLabel, the Range field carries value1, value2 and
 * labelFilter, and the Value field carries a selectedValue list.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.common.parameter.ValueModel
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.design.core.compose.tokens

private val FilterBarPreview: @Composable () -> Unit = @Composable {
    Box(
        Modifier
            .background(tokens.global.backgroundGlobalSecondary)
            .fillMaxWidth(),
    ) {
        // Each map key repeats the name of its ImmutableParameterField. Two entries share
        // FilterType.Category but hold different values, "4" and "505", each with its own label.
        FilterBar(
            filters = mapOf(
                "category_id"
                        to ImmutableParameterField(
                    name = "category_id",
                    filterType = ImmutableParameterField.FilterType.Category,
                    value = "4",
                    valueLabel = "Cars",
                ),
                "city_id"
                        to ImmutableParameterField(
                    name = "city_id",
                    filterType = ImmutableParameterField.FilterType.Category,
                    value = "505",
                    valueLabel = "Funky Town",
                ),
                "filter_float_year"
                        to ImmutableParameterField(
                    name = "filter_float_year",
                    filterType = ImmutableParameterField.FilterType.Range,
                    value1 = "2009",
                    value2 = "2016",
                    labelFilter = "Year",
                ),
                "distance"
                        to ImmutableParameterField(
                    name = "distance",
                    filterType = ImmutableParameterField.FilterType.Value,
                    selectedValue = listOf(ValueModel("+50km", "50")),
                ),
            ),
        )
    }
}
