/*
 * Gets SearchResultViewModel from an activity's ViewModelProvider, sets the query, and drives its
 * paging flow into an AsyncPagingDataDiffer whose snapshot is read after polling the main looper.
 * The count and HTTP parameters arrive through their own state values. The second test calls the
 * tiles manager directly with hand-built metadata to check where the top tiles, the sub-section
 * headers and the promoted, new and campaign marks land.
 */
package pl.velvolin.app.newhomepage

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.norravia.apprating.AppRatingActivity
import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdListMetadataModel
import com.norravia.listing.AdListModel
import com.norravia.listing.SearchSuggestion
import com.norravia.listing.tile.FiltersWereRestoredTile
import com.norravia.listing.tile.HeaderLabelTileString
import com.norravia.listing.tile.NoResultTile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The search result screen's model from the graph: its paged list is the stand-in server's answer to the current
 * search's parameters (newest first), with the total count and the parameters that it was made with.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class SearchResultViewModelTest {

    /**
     * Uses check, so a timeout throws IllegalStateException rather than an assertion error. Each
     * pass idles the main looper, where the differ's work runs.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `a search's first page holds the matching active ads, newest first, and the count and query it used`() {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SearchResultViewModel::class.java]
        // Set before collection starts, so the first page is requested for "bike".
        viewModel.currentParametersController.getQuery().value = "bike"

        // Items count as the same only when identical and as unchanged when equal. The update
        // callback discards changes because only the snapshot is read.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<AdListItem>() {
                override fun areItemsTheSame(oldItem: AdListItem, newItem: AdListItem) = oldItem === newItem
                override fun areContentsTheSame(oldItem: AdListItem, newItem: AdListItem) = oldItem == newItem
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
        // collectLatest cancels a pending submitData when a newer PagingData arrives, and the
        // collection ends with the activity's lifecycle.
        activity.lifecycleScope.launch { viewModel.adsPagingFlow.collectLatest { differ.submitData(it) } }

        waitFor("the first page") { differ.snapshot().items.isNotEmpty() }
        // 505 also matches but is not active; the kids' bike was refreshed last.
        assertEquals(listOf("504", "501"), differ.snapshot().items.filterIsInstance<Ad>().map { it.id })
        // Two matching active ads, 504 and 501, give a total of 2.
        waitFor("the count") { viewModel.totalNumberOfAds.value == 2 }
        waitFor("the search's parameters") { viewModel.searchHttpParametersOfElements.value.isNotEmpty() }
        assertEquals("bike", viewModel.searchHttpParametersOfElements.value["query"]?.value)
    }

    @Test
    fun `a first page gets the no-result tile above the restored filters, sub-section headers and the ads' marks, a later page no top tiles`() {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val tiles = ViewModelProvider(activity)[SearchResultViewModel::class.java].tilesManager
        val first = Ad(id = "1")
        val second = Ad(id = "2")
        // promoted and newAds hold list positions, where 1 is second and 0 is first.
        // campaignSource names ads by id, and subSections lists the ad objects themselves.
        val metadata = AdListMetadataModel(
            totalElements = 2, promoted = listOf(1), campaignSource = mapOf("feed" to listOf("2")), tiles = null,
            adverts = null, newAds = listOf(0), searchSuggestion = null, searchId = null, adListSource = null,
            sourceScoresList = null, subSections = mapOf("Nearby" to listOf(second)),
        )
        // Both top tiles are switched on before the first attach.
        tiles.filtersWereRestored = true
        tiles.searchSuggestionNoResults.value = SearchSuggestion(type = SearchSuggestion.SearchSuggestionType.NO_RESULTS_DISTANCE)

        // Offset 0 marks a first page. The expected order is the no-result tile, the
        // restored-filters tile, first, a Nearby header, then second.
        val items = tiles.attachInitialTiles(AdListModel(data = listOf(first, second), metadata = metadata), 0)
        assertTrue(items[0] is NoResultTile)
        assertEquals(FiltersWereRestoredTile, items[1])
        assertEquals(first, items[2])
        assertEquals("Nearby", (items[3] as HeaderLabelTileString).title)
        assertEquals(second, items[4])
        assertTrue(first.isNewOnList && !first.isPromoted && second.isPromoted)
        assertEquals("feed", second.campaignSource)

        // Offset 5 is a later page. The restored-filters flag and the no-result suggestion are
        // still set, yet no tile is added.
        val later = tiles.attachTiles(AdListModel(data = listOf(Ad(id = "3"))), 5)
        assertEquals(listOf("3"), later.map { (it as Ad).id })
    }
}
