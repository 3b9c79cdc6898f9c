package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

import android.content.Context
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData

/**
 * The rows of the ad page's compatibility list, in the order the list reads them: part number,
 * reference manufacturer, compatible vehicles, information.
 */
object CollapsableSectionMapper {
    fun toCollapsableSection(context: Context, data: CompatibilityData): List<CollapsableSection> = listOf(
        CollapsableSection(context.getString(R.string.parts_compatibility_part_number), data),
        CollapsableSection(context.getString(R.string.parts_compatibility_reference_manufacturer), data),
        CollapsableSection(context.getString(R.string.parts_compatibility_search_list), data, data.compatibility, expanded = true),
        CollapsableSection(context.getString(R.string.parts_compatibility_information), data),
    )
}
