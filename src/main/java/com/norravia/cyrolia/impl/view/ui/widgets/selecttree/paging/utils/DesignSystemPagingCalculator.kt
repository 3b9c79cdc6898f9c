package com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.utils

import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

internal class DesignSystemPagingCalculator {

    fun getNextPageKeyBasedOnCurrent(
        page: Int,
        data: List<WidgetEntryNode>,
        loadSize: Int
    ): Int? {
        // An empty page ends forward paging. Otherwise the key moves by loadSize, e.g. 0 with 20
        // gives 20.
        return if (data.isEmpty())
            null
        else page + loadSize
    }

    fun getPreviousPageKeyBasedOnCurrent(page: Int): Int? = if (page == 0)
        null
    else page -1

    /**
     * The key is already a row offset, so page 0 with 20 rows gives 0.
     */
    fun getPageIndex(page: Int, rowOfPage: Int) = page
}
