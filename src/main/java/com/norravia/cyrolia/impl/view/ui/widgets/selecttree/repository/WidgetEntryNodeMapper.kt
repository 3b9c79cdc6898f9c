package com.norravia.cyrolia.impl.view.ui.widgets.selecttree.repository

import com.norravia.cyrolia.infrastructure.entities.TaxonomyWithChildrens
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

/** Cached taxonomy items as select-tree nodes: key, label and the keys of the children. */
internal object WidgetEntryNodeMapper {
    fun mapFrom(item: TaxonomyWithChildrens): WidgetEntryNode =
        WidgetEntryNode(
            key = item.taxonomyItem.key,
            label = item.taxonomyItem.label,
            children = item.childrens.map { it.children }
        )

    fun mapFrom(items: List<TaxonomyWithChildrens>): List<WidgetEntryNode> = items.map(::mapFrom)
}

/** At most [durationOfPage] elements from [startIndex]; empty when it starts past the end. */
internal fun <T> List<T>.safeSubList(startIndex: Int, durationOfPage: Int): List<T> {
    if (startIndex >= size || durationOfPage <= 0) return emptyList()
    return subList(startIndex.coerceAtLeast(0), (startIndex + durationOfPage).coerceAtMost(size))
}
