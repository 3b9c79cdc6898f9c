/*
 * Immutable state pairing a string-resource ID title with a list of FieldInfo entries.
 */
package com.norravia.delivery.pl.impl.ui.buyerinformationwidget

import androidx.annotation.StringRes

data class BuyerInfoUiState(
    @StringRes val title: Int,
    val listOfFields: List<FieldInfo>
)
