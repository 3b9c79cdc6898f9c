/*
 * Immutable snapshot of the filter screen: fields by key, view type, sorting-explanation flag,
 * latest ad total, loading flag and active providers, with defaults for the empty pre-load state.
 */
package com.norravia.listing.filters

import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.listing.AdsTotal
import com.norravia.listing.ListItemType

data class AdsFilteringUiState(
    val fields: Map<String, ImmutableParameterField> = emptyMap(),
    val viewType: ListItemType = DEFAULT_VIEW_TYPE,
    val isSortingExplanationEnabled: Boolean = false,
    val adsTotal: AdsTotal? = null,
    val loading: Boolean = false,
    val filterProviders: FilterProviders = FilterProviders()
)
