/*
 * Loads the children of one tree node into Paging 3 pages by asking the repository for a slice of
 * them on the IO dispatcher. load treats the key as a row offset, using 0 on the first load. It
 * fetches loadSize rows from that offset and builds the next and previous keys with
 * DesignSystemPagingCalculator. Any exception thrown during the load is returned as
 * LoadResult.Error instead of being rethrown.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.utils.DesignSystemPagingCalculator
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DesignSystemPagingSource(
    private val id: WidgetEntryNode,
    private val repository: SelectTreeWidgetRepository
) : PagingSource<Int, WidgetEntryNode>() {

    private val pagingCalculator = DesignSystemPagingCalculator()

    /**
     * With no refresh key, a refresh calls load with a null key, which load turns into offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, WidgetEntryNode>): Int? {
        return null
    }

    private suspend fun getThePagingDataBasedOn(
        page: Int,
        rowOfPage: Int
    ) = withContext(Dispatchers.IO) {
        // getPageIndex returns page unchanged, so the repository gets the key as its start index;
        // for example, key 20 with loadSize 20 asks for rows from index 20 onward.
        return@withContext repository.findChildrenOfAnItemById(
            key = id.key,
            rowsOfPage = rowOfPage,
            page = pagingCalculator.getPageIndex(page, rowOfPage)
        )
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WidgetEntryNode> {
        return try {
            val page = params.key ?: 0
            val data = getThePagingDataBasedOn(
                page = page,
                rowOfPage = params.loadSize
            )
            // For example, key 20 with 20 rows returned gives nextKey 40 and prevKey 19. An empty
            // list gives nextKey null, which ends forward paging.
            LoadResult.Page(
                data = data,
                prevKey = pagingCalculator.getPreviousPageKeyBasedOnCurrent(page),
                nextKey = pagingCalculator.getNextPageKeyBasedOnCurrent(
                    page = page,
                    data = data,
                    loadSize = params.loadSize
                )
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
