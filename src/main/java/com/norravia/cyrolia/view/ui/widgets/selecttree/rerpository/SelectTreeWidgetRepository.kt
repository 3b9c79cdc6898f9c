package com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository

import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

/**
 * The tree a select-tree widget walks: its first level, every node for search, and children. Each
 * member answers for an empty tree unless overridden (a widget's repository before one is set).
 */
interface SelectTreeWidgetRepository {
    suspend fun provideInitialItems(): List<WidgetEntryNode> = emptyList()

    suspend fun provideSearchItems(): List<WidgetEntryNode> = emptyList()

    suspend fun findById(key: String): WidgetEntryNode = WidgetEntryNode()

    suspend fun findChildrenOfAnItemById(key: String): List<WidgetEntryNode> = emptyList()

    /** One page of [key]'s children: [rowsOfPage] of them from index [page]. */
    suspend fun findChildrenOfAnItemById(key: String, rowsOfPage: Int, page: Int): List<WidgetEntryNode> = emptyList()
}
