/*
 * Shows the user's observed searches in a paged list with pull-to-refresh, switching between the
 * list, a loading view, an empty view and an error view. Paging data from the view model is fed
 * into the injected adapter, and the adapter's load state decides which view is shown. The
 * adapter's click callbacks are wired once in onCreate. View references are bound in onViewCreated
 * and cleared in onDestroyView, so the nullable ones are reached through safe calls. Tapping a
 * search opens either a user's ads or the restored search results, and removing a search goes
 * through the view model and is tracked.
 */
package pl.velvolin.app.observed.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.util.Tracker
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pl.norravia.android.controller.ErrorController
import pl.norravia.cee.R
import pl.norravia.interfaces.Scrollable
import pl.velvolin.activities.navigateSafe
import pl.velvolin.app.observed.ObservedSearchViewModel
import pl.velvolin.app.observed.recycler.adapter.ObservedSearchesAdapter
import pl.velvolin.data.openapi.ObservedSearch
import pl.velvolin.fragments.ObservedTabsFragmentDirections
import pl.velvolin.logic.ObservedSearchLogic
import pl.velvolin.routing.Routing
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0) class ObservedSearchListFragment :
    Hilt_ObservedSearchListFragment(R.layout.observed_search_fragment),
    Scrollable {

    @Inject
    lateinit var adapter: ObservedSearchesAdapter

    @Inject
    lateinit var observedSearchLogic: ObservedSearchLogic

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var paramFieldsControllerHelper: ParamFieldsControllerHelper

    /**
     * Created in onViewCreated and used again by the load-state collector and onDestroyView, so it
     * must not be touched before the first view exists.
     */
    private lateinit var errorController: ErrorController

    private var mainList: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var contentLoading: View? = null
    private var contentEmpty: View? = null

    @VisibleForTesting
    val viewModel by viewModels<ObservedSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate rather than per view because the adapter field lives as long as the
        // fragment and survives view recreation.
        adapter.setOnSearchClick(::showSearch)
        adapter.setOnRemoveClick(::removeSearch)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        errorController.hideError()
        // Detaching the adapter stops the fragment-held adapter from keeping the destroyed
        // RecyclerView alive.
        mainList?.adapter = null
        mainList = null
        swipeRefreshLayout = null
        contentEmpty = null
        contentLoading = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the favorite item is re-selected after returning from another
        // screen.
        paramFieldsControllerHelper.updateCurrentNavigationItem(R.id.favorite)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainList = view.findViewById(R.id.mainList)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        contentLoading = view.findViewById(R.id.contentLoading)
        contentEmpty = view.findViewById(R.id.contentEmpty)

        errorController = ErrorController(view.findViewById(com.norravia.ui.R.id.container))

        mainList?.adapter = adapter
        swipeRefreshLayout?.setOnRefreshListener {
            refresh()
        }
        // Each new view starts with a refresh of both the view model and the adapter, not only on
        // user swipe.
        refresh()

        observeViewModelFields()
    }

    override fun scrollToTop() {
        mainList?.smoothScrollToPosition(0)
    }

    private fun observeViewModelFields() {
        // Collection pauses whenever the view lifecycle drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted() {
            adapter.loadStateFlow.collectLatest {
                // Only the refresh state is checked. For example, Loading with an empty adapter
                // shows the spinner and hides the list, while Loading with items already shown
                // keeps the list visible.
                when (val refresh = it.refresh) {
                    is LoadState.NotLoading -> {
                        swipeRefreshLayout?.isRefreshing = false

                        contentEmpty?.isVisible = adapter.isEmpty()
                        swipeRefreshLayout?.isGone = adapter.isEmpty()
                        contentLoading?.isVisible = false
                        errorController.hideError()
                    }
                    LoadState.Loading -> {
                        contentLoading?.isVisible = adapter.isEmpty()
                        swipeRefreshLayout?.isGone = adapter.isEmpty()
                        contentEmpty?.isVisible = false
                        errorController.hideError()
                    }
                    is LoadState.Error -> {
                        // On error, all other content is hidden and the error view offers a retry
                        // that repeats the failed adapter load.
                        swipeRefreshLayout?.isRefreshing = false
                        errorController.showError(Exception(refresh.error)) {
                            adapter.retry()
                        }
                        contentLoading?.isVisible = false
                        contentEmpty?.isVisible = false
                        swipeRefreshLayout?.isVisible = false
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted() {
            // collectLatest drops a pending submitData when newer PagingData arrives.
            viewModel.searchesData.collectLatest(adapter::submitData)
        }
    }

    @VisibleForTesting
    fun showSearch(observedSearch: ObservedSearch, position: Int) {
        // Read before zeroing because it decides the lastSeenId passed on: foundNew 3 passes
        // lastSeenId, foundNew 0 passes null.
        val foundNew = observedSearch.foundNew
        observedSearch.foundNew = 0
        // Redraws the row so its new-results badge reflects the zeroed count at once.
        adapter.notifyItemChanged(position)

        val userId = checkIfSearchIsAboutUserAdsAndReturnId(observedSearch)
        if (userId != null) {
            showUserAdsActivityFromSearch(userId, observedSearch.searchLabels?.subdomain)
        } else {
            observedSearchLogic.restoreSearchFieldsFromObservedSearch(observedSearch)
            findNavController().navigateSafe(
                ObservedTabsFragmentDirections.actionSearchResultFavorite()
                    .setLastSeenId(
                        if (foundNew > 0) {
                            observedSearch.lastSeenId
                        } else {
                            null
                        }
                    )
                    .setCampaignSource(SOURCE_OBSERVED_SEARCH)
            )
        }
        // Runs on both branches, so the server-side counter is reset whichever screen opens.
        viewModel.resetCounter(observedSearch.id)
    }

    @VisibleForTesting
    fun showUserAdsActivityFromSearch(userId: String, subDomain: String?) {
        // If the fragment is detached, context is null and nothing is started.
        context?.also { context ->
            Routing.startUserAdsActivity(context, userId, subDomain)
        }
    }

    private fun checkIfSearchIsAboutUserAdsAndReturnId(observedSearch: ObservedSearch): String? {
        val searchParameters = observedSearch.searchParameters

        val userIdParam = searchParameters?.firstOrNull { searchParam ->
            searchParam.name == "user_id"
        }

        // Returns null when there is no user_id parameter or its value map has no user_id entry.
        return userIdParam?.value?.get("user_id")?.toString()
    }

    private fun removeSearch(observedSearch: ObservedSearch) {
        viewModel.removeObservedSearch(observedSearch.id)

        tracker.event("favourite_search_deleted") {
            touchPointButton("single")
        }

        // requireView throws if called without a view, which cannot happen from an adapter click
        // while the list is shown.
        val snackbar = OlxSnackbar.make(
            requireView(),
            text = getString(com.norravia.ui.R.string.saved_search_deleted)
        )
        snackbar.show()
    }

    private fun refresh() {
        // Both are refreshed so the view model reloads and the adapter invalidates its current
        // pages.
        viewModel.onRefresh()
        adapter.refresh()
    }

    companion object {

        /**
         * Passed as the campaign source when navigating to results from this list.
         */
        private const val SOURCE_OBSERVED_SEARCH = "observed_search"

        fun newInstance(): ObservedSearchListFragment {
            return ObservedSearchListFragment()
        }
    }
}
