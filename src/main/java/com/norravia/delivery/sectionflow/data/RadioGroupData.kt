/*
 * Holds radio group options and the selected one, null when none.
 */
package com.norravia.delivery.sectionflow.data

import androidx.compose.runtime.Immutable

@Immutable
data class RadioGroupData<Type>(
    val values: List<Type>,
    val selected: Type?,
)
