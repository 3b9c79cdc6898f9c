/*
 * The first test loads the history the same way the error list is read. An AsyncPagingDataDiffer
 * is fed from the ViewModel's PagingData flow, a load-state listener marks when paging is
 * finished, and then the snapshot's order, action kinds, statuses and failure count are checked.
 * The second test calls BulkActionsHistoryPagingSource directly, with a repository that records
 * the offset of each getHistory call. This shows how an append's key turns into the offset sent to
 * the repository.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.paging.PagingSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdsActiveAdGraph
import com.norravia.myads.impl.bulk.actions.data.BulkActionRepository
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryAction
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryParameters
import com.norravia.myads.impl.bulk.actions.data.model.Status
import io.mockk.mockk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The bulk actions' history model from the graph: the account's bulk actions of the stand-in server (the data file's
 * `bulk_actions`), newest first, one still in progress while some of its ads are.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class BulkActionsHistoryGraphTest : MyAdsActiveAdGraph() {

    @Test
    fun `the history lists the account's bulk actions newest first, each with its status and counts`() {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[BulkActionsHistoryViewModel::class.java]
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<BulkActionsHistoryEntry>() {
                // Entries are identified by id and counted as unchanged only when equal as a
                // whole.
                override fun areItemsTheSame(oldItem: BulkActionsHistoryEntry, newItem: BulkActionsHistoryEntry) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: BulkActionsHistoryEntry, newItem: BulkActionsHistoryEntry) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Main,
            Dispatchers.Main,
        )
        var loaded = false
        // The wait needs both a finished refresh and the end of pagination, since NotLoading is
        // also the state before the first load.
        differ.addLoadStateListener { loaded = it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached }
        activity.lifecycleScope.launch { viewModel.bulkActionsHistory.collectLatest { differ.submitData(it) } }
        myAds.waitFor("the history") { loaded }

        val entries = differ.snapshot().items
        // Newest first: bulk-2 comes before bulk-1.
        assertEquals(listOf("bulk-2", "bulk-1"), entries.map { it.id })
        assertEquals(listOf(BulkActionsHistoryAction.DELIVERY, BulkActionsHistoryAction.EXTEND_ADS), entries.map { it.action })
        // bulk-2 is still InProgress while bulk-1 has Completed.
        assertEquals(listOf(Status.InProgress, Status.Completed), entries.map { it.status })
        // The older action, bulk-1, counts one failed ad.
        assertEquals(1, entries[1].statistics.fail)
    }

    @Test
    fun `a next page asks the history from the offset after the page already loaded`() = runBlocking {
        val offsets = mutableListOf<Int?>()
        // Class delegation to a mockk means only getHistory is overridden. Any other repository
        // member would reach the unstubbed mock and throw.
        val repository = object : BulkActionRepository by mockk<BulkActionRepository>() {
            // Records each offset asked for and answers with an empty page.
            override suspend fun getHistory(limit: Int?, offset: Int?, parameters: BulkActionsHistoryParameters): Result<List<BulkActionsHistoryEntry>> =
                Result.success(emptyList<BulkActionsHistoryEntry>()).also { offsets += offset }
        }

        // An Append with key 0 and a load size of one page; the last argument turns placeholders
        // off.
        BulkActionsHistoryPagingSource(repository).load(PagingSource.LoadParams.Append(0, BULK_ACTION_HISTORY_PAGE_SIZE, false))
        // Exactly one call was made, and its offset is BULK_ACTION_HISTORY_PAGE_SIZE rather than
        // 0, so the page before this append is skipped.
        assertEquals(listOf<Int?>(BULK_ACTION_HISTORY_PAGE_SIZE), offsets)
    }
}
