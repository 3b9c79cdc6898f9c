package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData

/**
 * One row of an ad's compatibility list: its title, the part's data, the vehicles it lists (for the
 * search row; null for the others) and whether it starts expanded.
 */
data class CollapsableSection(
    val title: String,
    val content: CompatibilityData = CompatibilityData(),
    val vehicles: List<Compatibility>? = null,
    val expanded: Boolean = false,
)
