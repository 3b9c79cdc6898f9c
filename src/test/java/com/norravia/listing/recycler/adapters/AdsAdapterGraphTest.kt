package com.norravia.listing.recycler.adapters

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
import com.norravia.listing.AdInterface
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.handleListingAds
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
 * The search results' list as its screen fills it: the adapter with the listing's ad rows draws the stand-in
 * server's ads for the query, and a tap on a row hands its ad to the screen.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class AdsAdapterGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `the listing's rows show the server's ads for the query and a tap opens the tapped one`() {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SearchResultViewModel::class.java]
        viewModel.currentParametersController.getQuery().value = "bike"
        val opened = mutableListOf<String>()
        val adapter = AdsAdapter().apply {
            handleListingAds(activity, object : AdInterface {
                override fun onAdClick(ad: Ad) {
                    opened += ad.id
                }
                override fun onFavoriteButtonPressed(ad: Ad) = Unit
                override fun isFavoriteAd(ad: Ad) = false
                override fun isJobsAdAlreadyVisited(adId: String) = false
            }, { ListItemType.Compact }, viewModel.btrLoader.results)
        }
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        activity.setContentView(list)
        activity.lifecycleScope.launch { viewModel.adsPagingFlow.collectLatest { adapter.submitData(it) } }

        waitFor("the rows") { list.childCount == 2 }
        assertEquals(listOf("504", "501"), adapter.snapshot().items.filterIsInstance<Ad>().map { it.id })
        compose.onNodeWithText("Road bike, aluminium frame").performClick()
        assertEquals(listOf("501"), opened)
    }
}
