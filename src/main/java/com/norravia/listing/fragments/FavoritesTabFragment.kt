/*
 * Shows saved ads and saved searches as two pages of a Compose pager inside a Fragment, with page
 * counts and the list view type read from two view models. Scroll-to-top requests from the host
 * arrive through one shared flow, and each page filters it by the pager's current page, so only
 * the visible list reacts. Ads open through an activity-result launcher; an "adId" returned in the
 * result makes the ads view model scroll back to that ad. Page changes, search deletion and
 * view-type changes also send tracker events.
 */
package com.norravia.listing.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.ListItemType
import com.norravia.listing.compose.FavoritesTabScreen
import com.norravia.listing.compose.SavedAdsListScreen
import com.norravia.listing.compose.SavedSearchesListScreen
import com.norravia.listing.observed.ObservedAdsViewModel
import com.norravia.listing.observed.search.ObservedSearch
import com.norravia.listing.observed.search.ObservedSearchNavDelegate
import com.norravia.listing.observed.search.ObservedSearchViewModel
import com.norravia.listing.observed.search.userId
import com.norravia.listing.tracker.viewType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import pl.norravia.interfaces.Scrollable

/**
 * Hilt injects the two lateinit fields below, so they are set before any view or callback code
 * here runs.
 */
@AndroidEntryPoint
class FavoritesTabFragment : Fragment(), Scrollable {
    @Inject
    lateinit var observedSearchNavDelegate: ObservedSearchNavDelegate

    @Inject
    lateinit var tracker: Tracker

    private val observedAdsViewModel: ObservedAdsViewModel by viewModels()
    private val observedSearchesViewModel: ObservedSearchViewModel by viewModels()

    /**
     * With no replay and no buffer, an emission made while no page is collecting is lost, not
     * queued for later.
     */
    private val scrollToTopEvent = MutableSharedFlow<Unit>()

    /**
     * The launcher is registered while the fragment is being constructed, since registration must
     * happen before it is created. A result with no intent or no "adId" extra is ignored.
     */
    private val adPageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
        data.data?.getStringExtra("adId")
            ?.let { adId ->
                observedAdsViewModel.scrollToAd(adId)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ad ids are refreshed only on a first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) observedAdsViewModel.refreshAdIds()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed together with the view lifecycle, which lines up with the
        // tracking reset in onDestroyView.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        withOlxTheme {
            val adsCount by observedAdsViewModel.totalCount.collectAsStateWithLifecycle()
            val searchesCount by observedSearchesViewModel.totalCount.collectAsStateWithLifecycle()
            val viewType by observedAdsViewModel.viewType.collectAsStateWithLifecycle()
            val pagerState = rememberPagerState()
            FavoritesTabScreen(
                modifier = Modifier.systemBarsPadding(),
                pagerState = pagerState,
                adsCount = adsCount,
                searchesCount = searchesCount,
                viewType = viewType,
                onPageChange = ::onPageChange,
                onViewTypeSelected = ::onViewTypeSelected,
                adsListScreen = {
                    // Only the page currently shown reacts to scroll-to-top requests
                    val scrollToTopEvents = remember(pagerState) {
                        // The predicate reads currentPage when each event arrives, not when the
                        // flow is built. For example, a request made while page 1 is shown is
                        // dropped here and reaches only the searches list. Keying remember on
                        // pagerState keeps the same filtered flow across recompositions.
                        scrollToTopEvent.filter { pagerState.currentPage == INDEX_ADS }
                    }
                    SavedAdsListScreen(
                        scrollToTopEvents = scrollToTopEvents,
                        onScrollToAd = observedAdsViewModel.onScrollToAd,
                        onShowAd = ::showAdDetails
                    )
                },
                searchesListScreen = {
                    val scrollToTopEvents = remember(pagerState) {
                        scrollToTopEvent.filter { pagerState.currentPage == INDEX_SEARCHES }
                    }
                    SavedSearchesListScreen(
                        scrollToTopEvents = scrollToTopEvents,
                        onShowSearch = ::showSearch,
                        onRemoveSearch = ::removeSearch
                    )
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Tracking state is reset each time the view is destroyed, including when the fragment is
        // only detached from its view.
        observedAdsViewModel.resetTracking()
    }

    override fun scrollToTop() {
        // This uses the view lifecycle scope, so it must be called only while the fragment has a
        // view; viewLifecycleOwner throws otherwise.
        viewLifecycleOwner.lifecycleScope.launch {
            scrollToTopEvent.emit(Unit)
        }
    }

    private fun onPageChange(index: Int) {
        // Only a switch to the searches page sends a pageview; selecting the ads page sends
        // nothing here.
        if (index == INDEX_SEARCHES) {
            tracker.pageview(PAGE_MY_OBSERVED_SEARCHES)
        }
    }

    private fun showSearch(search: ObservedSearch) {
        observedSearchesViewModel.onShowSearch(search)
        // A search with a userId opens that user's ads; any other search opens the general search
        // results.
        if (search.userId != null) {
            observedSearchNavDelegate.showUserAds(requireContext(), search)
        } else {
            observedSearchNavDelegate.navigateToSearch(this, search)
        }
    }

    private fun removeSearch(search: ObservedSearch) {
        observedSearchesViewModel.removeObservedSearch(search.id)
        // The delete event is sent right after the removal is requested and does not wait for it
        // to succeed.
        tracker.event(EVENT_FAVOURITE_SEARCH_DELETE) {
            touchPointButton(TOUCH_POINT_BUTTON_OBSERVED_SINGLE)
        }
    }

    private fun onViewTypeSelected(viewType: ListItemType) {
        observedAdsViewModel.setViewType(viewType)
        tracker.event("listing_view_change") {
            distance()
            viewType(viewType.key)
            touchPointButton(
                when (viewType) {
                    ListItemType.Gallery -> "gallery"
                    ListItemType.Grid -> "mosaic"
                    else -> "list"
                }
            )
        }
    }

    private fun showAdDetails(ad: Ad) {
        observedAdsViewModel.onShowAdDetails()
        // The next-page URL and the number of ads loaded so far go to the ad screen along with the
        // ad id. For example, with 20 ads loaded, position is 20.
        adPageLauncher.launch(
            Actions.adOpen(
                context = requireContext(),
                adId = ad.id,
                url = observedAdsViewModel.nextPageUrl.value,
                position = observedAdsViewModel.currentAds.value.count()
            )
        )
    }

    companion object {
        /**
         * These indices are compared with pagerState.currentPage: the ads page is first and the
         * searches page second.
         */
        private const val INDEX_ADS = 0
        private const val INDEX_SEARCHES = 1

        private const val PAGE_MY_OBSERVED_SEARCHES = "my_observed_searches"
        private const val EVENT_FAVOURITE_SEARCH_DELETE = "favourite_search_deleted"
        private const val TOUCH_POINT_BUTTON_OBSERVED_SINGLE = "single"
    }
}
