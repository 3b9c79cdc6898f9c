package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

import android.content.Context
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData

/**
 * The rows of the second version of the ad page's compatibility list, in the order it reads them:
 * part number, reference manufacturer, compatible vehicles (open), information.
 */
object CollapsableSectionMapperV2 {
    fun toCollapsableSection(context: Context, data: CompatibilityData): List<CollapsableSection> = listOf(
        CollapsableSection(context.getString(R.string.parts_compatibility_part_number), data, isCollapsed = true),
        CollapsableSection(context.getString(R.string.parts_compatibility_reference_manufacturer), data, isCollapsed = true),
        CollapsableSection(context.getString(R.string.parts_compatibility_search_list), data, isCollapsed = false),
        CollapsableSection(context.getString(R.string.parts_compatibility_information), data, isCollapsed = true),
    )
}
