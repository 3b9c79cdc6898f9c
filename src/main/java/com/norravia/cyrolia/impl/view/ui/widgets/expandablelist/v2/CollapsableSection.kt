package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData

/** One row of the second version of an ad's compatibility list: its title, the part's data and whether it starts collapsed. */
data class CollapsableSection(
    val title: String,
    val content: CompatibilityData = CompatibilityData(),
    val isCollapsed: Boolean = false,
)
