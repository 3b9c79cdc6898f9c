package com.norravia.listing.recycler.adapters

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norravia.apprating.AppRatingActivity
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.handleListingAds
import com.norravia.listing.recycler.handleListingAdsExperiment
import com.norravia.listing.tile.TileViewHolder
import com.norravia.listing.tile.TilesCallback
import com.norravia.listing.tile.handleListingTiles
import io.mockk.mockk
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.app.newhomepage.SearchResultViewModel
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The search results' list as its screen fills it: the adapter with the listing's ad and tile rows draws the
 * stand-in server's ads and tile for the query, and a tap on a row hands its ad to the screen; the CARS-44739
 * experiment's compact and gallery rows draw them too.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class AdsAdapterGraphTest {

    /**
     * The rule finds the Compose content that the rows put inside the RecyclerView.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls the condition, idling the main looper each pass so posted work and paging results are
     * handled. The 20 ms sleep lets background loads finish; after 60 s it fails with the given
     * description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The server's rows for "bike" in a list whose adapter [register] fills; the ids of the ads tapped. */
    private fun showRows(register: AdsAdapter.(Context, TilesCallback, SearchResultViewModel) -> Unit): Pair<RecyclerView, List<String>> {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        // The view model is scoped to the host activity, so the paging flow collected below
        // belongs to this same instance.
        val viewModel = ViewModelProvider(activity)[SearchResultViewModel::class.java]
        // The query is set before collection starts, so the first page loaded is for "bike".
        viewModel.currentParametersController.getQuery().value = "bike"
        val opened = mutableListOf<String>()
        // Only onAdClick records anything; the other callbacks answer that no ad is a favourite
        // and no job was visited.
        val callbacks = object : TilesCallback {
            override fun onAdClick(ad: Ad) {
                opened += ad.id
            }
            override fun onFavoriteButtonPressed(ad: Ad) = Unit
            override fun isFavoriteAd(ad: Ad) = false
            override fun isJobsAdAlreadyVisited(adId: String) = false
            override val onFeedTheDogClicked = {}
            override fun onClearRestoredFiltersClicked() = Unit
        }
        // The test's ad handlers are registered first, then the tile handler, on the same adapter.
        val adapter = AdsAdapter().apply {
            register(activity, callbacks, viewModel)
            handleListingTiles(callbacks, mockk())
        }
        // Without a layout manager the RecyclerView lays out no children and the wait would time
        // out.
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        activity.setContentView(list)
        // collectLatest drops an unfinished submitData when newer PagingData arrives. Collection
        // is tied to the activity's lifecycle.
        activity.lifecycleScope.launch { viewModel.adsPagingFlow.collectLatest { adapter.submitData(it) } }
        waitFor("the rows") { list.childCount >= 2 }
        return list to opened
    }

    @Test
    fun `the listing's rows show the server's ads and tile for the query and a tap opens the tapped one`() {
        val (list, opened) = showRows { context, callbacks, viewModel ->
            handleListingAds(context, callbacks, { ListItemType.Compact }, viewModel.btrLoader.results)
        }
        val adapter = list.adapter as AdsAdapter
        // The snapshot mixes ads with other item types; filterIsInstance keeps the ads in list
        // order, 504 before 501.
        assertEquals(listOf("504", "501"), adapter.snapshot().items.filterIsInstance<Ad>().map { it.id })
        // Exactly one tile must be laid out among the visible children, or single() fails.
        assertEquals("Helmets", (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<TileViewHolder>().single().title.text.toString())
        // The tap goes through the Compose row to the callback; this title belongs to ad 501.
        compose.onNodeWithText("Road bike, aluminium frame").performClick()
        assertEquals(listOf("501"), opened)
    }

    @Test
    fun `the experiment's compact rows show the server's ads`() {
        // The experiment's handler takes only the context, the callbacks and the fixed row type.
        showRows { context, callbacks, _ -> handleListingAdsExperiment(context, callbacks) { ListItemType.Compact } }
        compose.onNodeWithText("Road bike, aluminium frame").assertExists()
    }

    @Test
    fun `the experiment's gallery rows show the server's ads`() {
        showRows { context, callbacks, _ -> handleListingAdsExperiment(context, callbacks) { ListItemType.Gallery } }
        compose.onNodeWithText("Mountain bike for kids").assertExists()
    }
}
