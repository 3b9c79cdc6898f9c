package com.norravia.listing.compose

import com.norravia.common.parameter.immutable.ImmutableParameterField

/**
 * The number of filters that the user has set: fields that are no global ones (query, category, location, sorting)
 * and hold a value, a selected value or a range end.
 */
fun Collection<ImmutableParameterField>.countAppliedFilters(): Int = count { field ->
    !field.global && (!field.value.isNullOrEmpty() || field.selectedValues.isNotEmpty() ||
        !field.fromValue.isNullOrEmpty() || !field.toValue.isNullOrEmpty())
}
