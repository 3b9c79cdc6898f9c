/*
 * Builds the ad-filter form as one lazy column inside a scaffold whose bottom bar holds the apply
 * button. AdsFilteringScreen reads the field map from AdsFilteringUiState and adds rows in a fixed
 * order: sort, courier, category, location, distance, then price with currency. After those come
 * one row per remaining category-specific field and then the view-type picker. Each row helper is
 * a LazyListScope extension that adds no row when its field key is missing from the map. Edits
 * never change state here; they leave as FieldMutation lists or key/value callbacks, and the
 * caller must supply a new state for the form to change.
 */
package com.norravia.listing.filters.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.hasMultipleAllowedValues
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.listing.ListItemType
import com.norravia.listing.filters.AdsFilteringUiState
import com.norravia.listing.filters.compose.fields.CategoryField
import com.norravia.listing.filters.compose.fields.CategorySpecificField
import com.norravia.listing.filters.compose.fields.ChipField
import com.norravia.listing.filters.compose.fields.DistanceField
import com.norravia.listing.filters.compose.fields.LocationField
import com.norravia.listing.filters.compose.fields.PriceEnumField
import com.norravia.listing.filters.compose.fields.PriceFloatField
import com.norravia.listing.filters.compose.fields.ViewTypesField
import com.norravia.listing.filters.data.FieldEvent
import com.norravia.listing.filters.data.FieldMutation
import com.norravia.listing.filters.data.onRangeFieldChange
import com.norravia.listing.filters.data.onValueFieldChange

/**
 * Keys already drawn by the fixed sort and price rows; leaving them out of the dynamic list keeps
 * those fields from appearing twice.
 */
private val EXCLUDED_CATEGORY_SPECIFIC_FIELDS = listOf(
    "sort_by",
    "filter_enum_price",
    "filter_float_price",
    "currency",
)

/**
 * onFieldUpdate is adapted through onValueFieldChange and onRangeFieldChange for rows that report
 * a single key/value or range edit, while other rows take the mutation list directly.
 */
@Composable
fun AdsFilteringScreen(
    state: AdsFilteringUiState,
    onCategoryClick: () -> Unit,
    onLocationClick: () -> Unit,
    onViewTypeChange: (ListItemType) -> Unit,
    onCategoryUpdate: (key: String, value: String?) -> Unit,
    onFieldUpdate: (List<FieldMutation>) -> Unit,
    onMultiSelectClick: (key: String) -> Unit,
    onSortAdsLinkClick: () -> Unit,
    onTrackEvent: (FieldEvent) -> Unit,
    onSubmit: () -> Unit,
) {
    val fields = state.fields
    // Used only as the remember key below; if the map has no category_id entry, a null key is
    // still valid.
    val categoryField = fields["category_id"]
    // Recomputed only when the selected category field changes
    val categorySpecificFieldKeys = remember(categoryField) {
        // A field reaches the dynamic list only if it is not global, is visible and is not
        // excluded, so a visible, non-global sort_by is still dropped. The map's iteration order
        // sets the row order.
        fields.filter { (key, field) ->
            !field.global && field.visible && key !in EXCLUDED_CATEGORY_SPECIFIC_FIELDS
        }.keys.toList()
    }

    Scaffold(
        bottomBar = { AdsFilteringBottomBar(onSubmit) }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .nestedScroll(rememberViewInteropNestedScrollConnection())
        ) {
            // The call order fixes the on-screen order, since each helper appends its item to the
            // column in turn.
            sortByItem(
                state = state,
                onValueFieldChange = onFieldUpdate.onValueFieldChange,
                onSortAdsLinkClick = onSortAdsLinkClick,
            )

            courierItem(
                state = state,
                onFieldUpdate = onFieldUpdate,
                onTrackEvent = onTrackEvent,
            )

            categoryItem(
                state = state,
                onCategoryClick = onCategoryClick,
                onCategoryUpdate = onCategoryUpdate,
                onTrackEvent = onTrackEvent,
            )

            locationItem(
                state = state,
                onLocationClick = onLocationClick,
                onFieldUpdate = onFieldUpdate,
            )

            distanceItem(
                state = state,
                onTrackEvent = onTrackEvent,
                onValueFieldChange = onFieldUpdate.onValueFieldChange,
            )

            priceCurrencyItem(
                state = state,
                onFieldUpdate = onFieldUpdate,
                onFieldFocus = { onTrackEvent(FieldEvent.OnFieldFocused("filter_float_price")) },
            )

            // Rows are keyed by field key, so lazy item state follows a field when the list
            // reorders; the keys are unique because they come from map keys.
            items(
                count = categorySpecificFieldKeys.size,
                key = { index -> categorySpecificFieldKeys[index] }
            ) { index ->
                run {
                    val fieldKey = categorySpecificFieldKeys[index]
                    // If the field has left the map since the key list was built, the row renders
                    // nothing instead of failing.
                    fields[fieldKey]?.let { field ->
                        val customFilterProvider = state.filterProviders.values
                            .firstOrNull { it.shouldHandleFilter(field.key) }

                        if (customFilterProvider != null) {
                            customFilterProvider.Content(
                                field = field,
                                fields = state.fields,
                                mutateFields = onFieldUpdate,
                                onFieldEvent = {},
                            )
                        } else {
                            CategorySpecificField(
                                currentField = field,
                                allFields = fields,
                                onFieldUpdate = onFieldUpdate,
                                onMultiSelectClick = onMultiSelectClick,
                                onFieldFocus = remember(onTrackEvent, fieldKey) {
                                    { _: String? -> onTrackEvent(FieldEvent.OnFieldFocused(fieldKey)) }
                                },
                            )
                        }
                    }
                }
            }

            item {
                ViewTypesField(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    viewType = state.viewType,
                    onViewTypeChange = onViewTypeChange,
                )
            }
        }
    }
}

/**
 * Scaffold bottom bar: one full-width button at least 56 dp tall inside an elevated card, calling
 * onSubmit on click.
 */
@Composable
fun AdsFilteringBottomBar(
    onSubmit: () -> Unit
) {
    Card(
        shape = MaterialTheme.shapes.large,
        elevation = 8.dp
    ) {
        OlxPrimaryButton(
            onClick = onSubmit,
            modifier = Modifier
                .padding(20.dp)
                .defaultMinSize(minHeight = 56.dp)
                .fillMaxWidth(),
            text = stringResource(com.norravia.ui.R.string.apply_filters)
        )
    }
}

private fun LazyListScope.categoryItem(
    state: AdsFilteringUiState,
    onCategoryClick: () -> Unit,
    onCategoryUpdate: (key: String, value: String?) -> Unit,
    onTrackEvent: (FieldEvent) -> Unit,
) {
    // No row at all when the state has no category_id field.
    val categoryField = state.fields["category_id"] ?: return

    item(key = "category_id") {
        CategoryField(
            field = categoryField,
            categorySuggestions = state.adsTotal?.noResult?.categorySuggestions,
            onCategoryClick = onCategoryClick,
            onCategoryUpdate = onCategoryUpdate,
            onTrackEvent = onTrackEvent,
        )
    }
}

private fun LazyListScope.courierItem(
    state: AdsFilteringUiState,
    onFieldUpdate: (List<FieldMutation>) -> Unit,
    onTrackEvent: (FieldEvent) -> Unit,
) {
    // The courier row needs both the courier field and the provider registered under
    // DeliveryFilterProvider; if either is missing, the row is skipped.
    val courierField = state.fields["courier"] ?: return

    val filterProvider = state.filterProviders["DeliveryFilterProvider"] ?: return

    item(key = "courier") {
        filterProvider.Content(
            field = courierField,
            fields = state.fields,
            mutateFields = onFieldUpdate,
            onFieldEvent = onTrackEvent,
        )
    }
}

private fun LazyListScope.locationItem(
    state: AdsFilteringUiState,
    onLocationClick: () -> Unit,
    onFieldUpdate: (List<FieldMutation>) -> Unit,
) {
    val locationField = state.fields["city_id"] ?: return

    item(key = "city_id") {
        LocationField(
            field = locationField,
            onLocationClick = onLocationClick,
            onFieldUpdate = onFieldUpdate
        )
    }
}

private fun LazyListScope.distanceItem(
    state: AdsFilteringUiState,
    onTrackEvent: (FieldEvent) -> Unit = {},
    onValueFieldChange: (fieldKey: String, value: List<String>) -> Unit,
) {
    // The distance row depends on a chosen city, so a null, empty or whitespace city_id value
    // hides it.
    val cityId = state.fields["city_id"]?.value
    if (cityId.isNullOrBlank()) return

    val field = state.fields["distance"] ?: return
    item(key = field.key) {
        DistanceField(
            field = field,
            distanceSuggestion = state.adsTotal?.noResult?.distanceSuggestion,
            onFieldUpdate = remember(onValueFieldChange, onTrackEvent) {
                { key: String, value: List<String> ->
                    onValueFieldChange(key, value)
                    // Sent after the value is forwarded, on every call DistanceField makes to
                    // onFieldUpdate.
                    onTrackEvent(FieldEvent.OnDistanceSuggestionExtend)
                }
            },
        )
    }
}

private fun LazyListScope.priceCurrencyItem(
    state: AdsFilteringUiState,
    onFieldUpdate: (List<FieldMutation>) -> Unit,
    onFieldFocus: (key: String?) -> Unit,
) {
    val fields = state.fields
    // Currency and both price forms share one item keyed filter_float_price, so this row exists
    // even when none of the three fields does, and it then draws nothing.
    item(key = "filter_float_price") {
        val currencyField = fields["currency"]
        val priceFieldFloat = fields["filter_float_price"]
        val priceFieldEnum = fields["filter_enum_price"]
        // Currency chips show only when the field is present and visible; a null field or a false
        // flag hides them.
        if (currencyField?.visible == true) {
            ChipField(
                field = currencyField,
                onValueChange = onFieldUpdate.onValueFieldChange
            )
        }

        // The float range field also receives the enum price field, which may be null.
        if (priceFieldFloat != null) {
            PriceFloatField(
                field = priceFieldFloat,
                priceEnum = priceFieldEnum,
                onRangeChange = onFieldUpdate.onRangeFieldChange,
                onFieldFocus = onFieldFocus,
            )
        }

        if (priceFieldEnum != null) {
            // Choosing an enum price sends two mutations in one list, so the value and the
            // currency visibility change together. Currency is shown only if it allows several
            // values and the chosen price list is empty. For example, a currency with two allowed
            // values and no price selected becomes visible, while any picked price hides it.
            PriceEnumField(
                field = priceFieldEnum,
                onValueChange = { _, priceValue ->
                    val isMultipleCurrencies = state.fields["currency"]?.hasMultipleAllowedValues == true
                    onFieldUpdate(
                        listOf(
                            FieldMutation.UpdateValue("filter_enum_price", priceValue),
                            FieldMutation.SetVisible("currency", isMultipleCurrencies && priceValue.isEmpty())
                        )
                    )
                }
            )
        }
    }
}

private fun LazyListScope.sortByItem(
    state: AdsFilteringUiState,
    onValueFieldChange: (key: String, value: List<String>) -> Unit,
    onSortAdsLinkClick: () -> Unit,
) {
    // No sort row without a sort_by field.
    val field = state.fields["sort_by"] ?: return

    item(key = field.key) {
        val experimentHelper = LocalExperimentHelper.current
        // A feature flag picks which of two legal-note strings goes under the sort chips; it is
        // read inside the item, so it comes from the composition local at render time.
        val fee = if (experimentHelper.isFeatureFlagEnabled("DE-2170")) {
            stringResource(id = com.norravia.ui.R.string.listing_sort_legal_note_safety_package)
        } else {
            stringResource(id = com.norravia.ui.R.string.listing_sort_legal_note)
        }
        // The explanation label and its click handler are both gated by
        // isSortingExplanationEnabled, so the label never shows without a handler and the handler
        // is never set without the label.
        ChipField(
            field = field,
            explanationLabel = if (state.isSortingExplanationEnabled) {
                stringResource(com.norravia.ui.R.string.ad_filter_sorting_explanation)
            } else {
                null
            },
            bottomNote = fee,
            onExplanationClicked = onSortAdsLinkClick.takeIf { state.isSortingExplanationEnabled },
            onValueChange = onValueFieldChange,
        )
    }
}

/**
 * Full-size box that centers a progress indicator; the caller's modifier is applied before
 * fillMaxSize.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        OlxProgressIndicator()
    }
}

/**
 * Renders the screen with a default AdsFilteringUiState and no-op callbacks; any row whose field
 * is missing from that state is skipped.
 */
@Preview(
    showBackground = true
)
@Composable
private fun AdsFilteringScreenPreview() {
    OlxTheme {
        AdsFilteringScreen(
            state = AdsFilteringUiState(),
            onCategoryClick = {},
            onLocationClick = {},
            onViewTypeChange = {},
            onCategoryUpdate = { _, _ -> },
            onFieldUpdate = {},
            onMultiSelectClick = {},
            onSortAdsLinkClick = {},
            onTrackEvent = {},
            onSubmit = {},
        )
    }
}
