/*
 * Exposes a category's display value as text, falling back to an empty string when it is null.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import com.norravia.common.parameter.CategoryApiParameterField

internal val CategoryApiParameterField.categoryText: String
    get() = this.displayValue.orEmpty()
