package com.norravia.listing.filters

import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.listing.ListItemType
import com.norravia.listing.filters.data.mutateFields

internal val DEFAULT_VIEW_TYPE = ListItemType.Grid

// Lets every provider react to the new fields and applies the mutations it reports back.
private fun FilterProviders.updateAll(
    fields: Map<String, ImmutableParameterField>,
    categoryUpdated: Boolean = false
) {
    // Each provider gets the same fields snapshot, and its mutation callback applies changes
    // through mutateFields.
    values().forEach { provider ->
        provider.onFieldsUpdate(categoryUpdated, fields) {
            fields.mutateFields(it)
        }
    }
}
