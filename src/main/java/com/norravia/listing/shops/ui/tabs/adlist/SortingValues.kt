/*
 * Gives a sort field's allowed values, or an empty list when the field or its values are null.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel

internal val ValueApiParameterField?.sortingValues: List<ValueModel>
    get() = this?.allowedValues ?: emptyList()
