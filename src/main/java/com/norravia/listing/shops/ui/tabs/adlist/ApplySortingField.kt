/*
 * Copies the sort field's value into the selected-sorting state, clearing it when the field is
 * null.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import com.norravia.common.parameter.ValueApiParameterField

internal fun ShopAdListViewModel.applySortingField(field: ValueApiParameterField?) {
        _selectedSortingValueState.value = field?.value
    }
