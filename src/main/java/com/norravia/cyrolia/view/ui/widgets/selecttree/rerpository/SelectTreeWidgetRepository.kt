package com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository

import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

/** The tree a select-tree widget walks: its first level, every node for search, and children. */
interface SelectTreeWidgetRepository {
    suspend fun provideInitialItems(): List<WidgetEntryNode>

    suspend fun provideSearchItems(): List<WidgetEntryNode>

    suspend fun findById(key: String): WidgetEntryNode

    suspend fun findChildrenOfAnItemById(key: String): List<WidgetEntryNode>

    /** One page of [key]'s children: [rowsOfPage] of them from index [page]. */
    suspend fun findChildrenOfAnItemById(key: String, rowsOfPage: Int, page: Int): List<WidgetEntryNode>
}
