/*
 * The paged error list is read without a RecyclerView. An AsyncPagingDataDiffer receives the
 * PagingData from the ViewModel's flow, and its snapshot gives the loaded items. A load-state
 * listener raises a flag once the first load has finished and no further page remains, and only
 * then does the snapshot hold the whole list.
 */
package com.norravia.myads.impl.bulk.actions.errorList

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdsActiveAdGraph
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The list of the ads that a bulk action left unchanged, from the graph: the stand-in server's failed items of the
 * data file's bulk action `bulk-1`, each with the ad's title, price and the reason.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class BulkAdActionErrorListGraphTest : MyAdsActiveAdGraph() {

    @Test
    fun `the error list holds the bulk action's failed ads with their reasons`() {
        // The status_id extra names the bulk action whose failed items the ViewModel pages
        // through.
        val intent = Intent().putExtra("status_id", "bulk-1")
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[BulkAdActionErrorListViewModel::class.java]
        // Items compare by whole-value equality, and the update callback ignores every change
        // because only snapshot() is read. Both diffing dispatchers are Main, so diffing runs on
        // the main thread alongside the collector.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<BulkAdActionErrorListEntry>() {
                override fun areItemsTheSame(oldItem: BulkAdActionErrorListEntry, newItem: BulkAdActionErrorListEntry) = oldItem == newItem
                override fun areContentsTheSame(oldItem: BulkAdActionErrorListEntry, newItem: BulkAdActionErrorListEntry) = oldItem == newItem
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
        // Both conditions are needed. A refresh state of NotLoading alone also holds before any
        // load starts, while endOfPaginationReached shows that no further page will be appended.
        differ.addLoadStateListener { loaded = it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached }
        // collectLatest cancels a submitData still running when newer PagingData arrives. Because
        // it is launched in the activity's lifecycleScope, collection stops with the activity.
        activity.lifecycleScope.launch { viewModel.errorListFlow.collectLatest { differ.submitData(it) } }
        myAds.waitFor("the error list") { loaded }

        // Exactly one failed ad: its title, the price amount and currency as separate strings, a
        // null field, and the reason text.
        assertEquals(
            listOf(BulkAdActionErrorListEntry("Gravel bike, steel frame", "900", "PLN", null, "Over the free limit: pay to extend it")),
            differ.snapshot().items,
        )
    }
}
