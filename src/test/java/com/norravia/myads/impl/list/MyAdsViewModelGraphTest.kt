/*
 * Loads My Ads' paged list through the real view model for each tab and reads back the titles it
 * holds. For each tab, the helper starts a host activity with the tab as the adsType extra and
 * takes the view model scoped to that activity. It feeds the view model's paging flow into an
 * AsyncPagingDataDiffer, which collects pages the way a list adapter would. Waiting for the
 * refresh to finish and the append side to reach its end makes the snapshot hold every page before
 * the titles are read.
 */
package com.norravia.myads.impl.list

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdsActiveAdGraph
import com.norravia.myads.impl.model.MyAdModel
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
 * My Ads' list model from the graph, for the tab that its screen is opened with: its pages are the account's ads of
 * the stand-in server with the tab's status (the data file's 504 is active, 505 over the free limit, so unpaid).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class MyAdsViewModelGraphTest : MyAdsActiveAdGraph() {

    private fun titles(tab: String): List<String> {
        // The adsType extra is what selects the tab for the view model.
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java, Intent().putExtra("adsType", tab)).setup().get()
        val viewModel = ViewModelProvider(activity)[MyAdsViewModel::class.java]
        // Only the differ's snapshot is read, so the update callback ignores every change; both of
        // the differ's dispatchers are Main.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<MyAdModel>() {
                override fun areItemsTheSame(oldItem: MyAdModel, newItem: MyAdModel) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: MyAdModel, newItem: MyAdModel) = oldItem == newItem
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
        // Both conditions are needed: a finished refresh alone may still leave pages to append, so
        // loaded turns true only once the append side reports its end; an empty list such as
        // archive reaches this state too.
        differ.addLoadStateListener { loaded = it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached }
        // collectLatest cancels an earlier submitData when the flow emits new PagingData, so only
        // the latest data fills the differ.
        activity.lifecycleScope.launch { viewModel.adsPagingFlow.collectLatest { differ.submitData(it) } }
        myAds.waitFor("the $tab list") { loaded }
        return differ.snapshot().items.map { it.title }
    }

    @Test
    fun `each tab lists the account's ads of its status from the server`() {
        // Each call builds a new activity and view model, so the three tabs load independently of
        // each other.
        assertEquals(listOf("Mountain bike for kids"), titles("active"))
        assertEquals(listOf("Gravel bike, steel frame"), titles("unpaid"))
        assertEquals(emptyList<String>(), titles("archive"))
    }
}
