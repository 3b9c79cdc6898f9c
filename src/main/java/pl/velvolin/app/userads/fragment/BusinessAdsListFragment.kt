/*
 * Shows one user's business ads as a paged list, with that user's flagged ads placed at the top
 * under two section tiles. The base class drives paging through createRequest, canLoadMore and
 * onResponseReceived. Flagged ads are fetched separately on the background dispatcher and kept in
 * flaggedAds, which is saved across instance state. updateSectionTiles merges them into the
 * adapter. The total count is pushed to a parent BusinessUserAdsFragment when the view is created
 * and when the first page arrives.
 */
package pl.velvolin.app.userads.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.norravia.common.data.openapi.Ad

import kotlinx.coroutines.withContext

import pl.tablica.R

import platform.app.listing.ads.tile.NoResultTileLabel
import platform.app.listing.ads.view.adapter.AdListAdapter
import platform.app.listing.userads.fragment.BaseAdListFragment
import platform.app.listing.userads.usecase.FlaggedAdsUseCase
import platform.app.listing.userads.usecase.UserAdsUseCase
import platform.app.photo.PhotoConfig
import platform.app.util.layout.ListItemTypeSettings

import pl.velvolin.app.adslist.data.AdListModel
import pl.velvolin.app.adslist.data.SimpleTile
import pl.velvolin.enums.ListItemType

/**
 * Fragment responsible for showing business ads.
 * Expects user ID as required argument passed in Bundle in newInstance.
 */
class BusinessAdsListFragment: BaseAdListFragment() {
    companion object {
        private const val USER_ID_ARG = "user_id_arg"
        private const val USER_FLAGGED_ADS_KEY = "user_flagged_ads_key"

        /**
         * The user ID goes in the arguments Bundle so it survives fragment recreation; onCreate
         * reads it back into userId.
         */
        fun newInstance(userId: String) = BusinessAdsListFragment().apply {
            arguments = bundleOf(USER_ID_ARG to userId)
        }
    }

    // Always set by arguments of newInstance
    private lateinit var userId: String

    lateinit var photoConfig: PhotoConfig
    lateinit var noResultTileLabel: NoResultTileLabel
    lateinit var userAdsUseCase: UserAdsUseCase
    lateinit var flaggedAdsUseCase: FlaggedAdsUseCase

    private var hasMorePages: Boolean = false
    private val flaggedAds = arrayListOf<Ad>()

    override fun createAdapter(context: Context) =
            AdListAdapter(
                    context,
                    listState().items(),
                    itemListener(),
                    photoConfig,
                    noResultTileLabel,
                    itemOptions()
            )

    override fun canLoadMore() = hasMorePages

    override fun createRequest() =
            userAdsUseCase.getUserAds(
                    userId,
                    listState().nextPage()
            )

    override fun onResponseReceived(response: AdListModel) {
        // The first-page check is taken before super handles the response, so it reflects the
        // request that produced this response and not the state the base class leaves behind.
        val shouldRefreshCounter = listState().isFirstPage()
        super.onResponseReceived(response)
        if (shouldRefreshCounter) {
            // Passing true reinserts the flagged ads themselves, because the freshly loaded first
            // page no longer holds them.
            updateSectionTiles(true)
            updateParentCount(listState().totalCount())
        }
    }

    override fun onLoadStarted() {
        super.onLoadStarted()
        // Flagged ads are fetched again at every load start, so the flagged section keeps up with
        // a refresh.
        loadFlaggedAds()
    }

    override fun onRefreshFinished() {
        super.onRefreshFinished()
        // Passing false adds only the section tiles, without inserting the flagged ads a second
        // time.
        updateSectionTiles(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast throws if the argument is missing, so newInstance is the expected way to
            // create this fragment.
            userId = it.getString(USER_ID_ARG) as String
        }
        ListItemTypeSettings.setListItemType(ListItemType.Compact)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(USER_FLAGGED_ADS_KEY, flaggedAds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // After recreation the saved flagged ads are restored instead of fetched again.
            flaggedAds.addAll(savedInstanceState.getParcelableArrayList<Ad>(USER_FLAGGED_ADS_KEY) as ArrayList<Ad>)
            updateSectionTiles(false)
        } else {
            loadFlaggedAds()
        }

        // One grid step of extra padding is added at the top and bottom, or 0 without a context.
        // With clipToPadding off, items scroll through the padded area.
        val extraPadding = context?.resources?.getDimensionPixelOffset(R.dimen.olx_grid_8) ?: 0
        recyclerView()?.run {
            setPadding(paddingLeft, paddingTop + extraPadding, paddingRight, paddingBottom + extraPadding)
            clipToPadding = false
        }
        updateParentCount(listState().totalCount())
    }

    private fun loadFlaggedAds() {
        // The block waits until the fragment is at least STARTED. A null response leaves the
        // current flagged ads unchanged.
        lifecycleScope.launchWhenStarted {
            val response = withContext(dispatchers().background()) {
                flaggedAdsUseCase.getFlaggedAds(userId)
            }
            if (response != null) {
                flaggedAds.clear()
                response.ads()?.let { flaggedAds.addAll(it) }
                updateSectionTiles(true)
            }
        }
    }

    private fun updateSectionTiles(clearLoad: Boolean) {
        // The SimpleTile check at index 0 stops the tiles from being added twice. Nothing happens
        // when there are no flagged ads or the adapter is empty.
        if (flaggedAds.isNotEmpty() && listAdapter().count() > 0
                && listAdapter().getItem(0) !is SimpleTile) {

            if (clearLoad) {
                // every flagged ad is put at the top of the list
                flaggedAds.forEach { ad ->
                    listAdapter().insert(0, ad)
                    // Inserting each ad at index 0 reverses the order: flagged ads A, B, C end up
                    // as C, B, A. The state list is kept in step with the adapter.
                    listState().items().add(0, ad)
                }
            }

            // With 3 flagged ads, this tile moves the ads to indices 1 to 3. The "all ads" tile
            // then goes to 3 + 1 = 4, and the range change covers 3 + 2 = 5 items. The tiles are
            // added to the adapter only, not to listState.
            listAdapter().insert(0, SimpleTile(R.string.promoted_ads)) // index 0
            listAdapter().insert(flaggedAds.size + 1, SimpleTile(R.string.all_ads)) // insert after flagged ads, element 0 is "promoted ads"

            recyclerAdapter().notifyItemRangeChanged(0, flaggedAds.size + 2)
        }
    }

    private fun updateParentCount(count: Int) {
        // Only a BusinessUserAdsFragment parent receives the count; any other parent is ignored.
        when (val parentFragment = parentFragment) {
            is BusinessUserAdsFragment -> parentFragment.showAdsCount(count)
        }
    }
}
