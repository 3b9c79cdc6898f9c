/*
 * Builds the item list for a listing page from an AdListModel. prepareAdList first stamps each ad
 * with campaign source, new and promoted flags, search id and suggestion type, then the model's
 * own tiles are inserted at their positions. On the first page only, the restored-filters and
 * no-result tiles are added at the top. On every page, Baxter ad containers are injected, and on
 * the first page a feed-the-dog tile can be placed first. The campaign source helper, the extended
 * search helper, the no-results suggestion and the two flags persist between calls, so they must
 * be cleared or set before the page that should use them is built.
 */
package pl.velvolin.app.newhomepage

import android.content.Context

import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.common.injectAdContainers
import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.SearchSuggestionType
import com.norravia.common.util.Tracker
import com.norravia.listing.AdListModel
import com.norravia.listing.CampaignSourceHelper
import com.norravia.listing.ExtendedSearchHelper
import com.norravia.listing.SearchSuggestion
import com.norravia.listing.tile.ExtendedSearchResultTile
import com.norravia.listing.tile.FeedTheDogTile
import com.norravia.listing.tile.FiltersWereRestoredTile
import com.norravia.listing.tile.NoResultTile

import kotlinx.coroutines.flow.MutableStateFlow

import pl.velvolin.app.baxterads.BaxterAdTile
import pl.velvolin.initialiser.isBaxterInitialized

abstract class TilesManagerImpl(val context: Context, private val tracker: Tracker) : TilesManager {

	/**
	 * Search suggestion type set from outside of [TilesManager].
	 * When present, it is applied to every ad in [prepareAdList].
	 */
	var searchSuggestionType: SearchSuggestionType? = null
		set

	/**
	 * Its session campaign source, when not empty, overrides the per-ad sources in prepareAdList;
	 * handleExtendedSearch sets it.
	 */
	override val campaignSourceHelper = CampaignSourceHelper()

	override var filtersWereRestored: Boolean = false

	/*
	 * Suggestion for a search request that returned no results.
	 * When set, a NoResultTile is put at the top of the list.
	 */
	override val searchSuggestionNoResults = MutableStateFlow<SearchSuggestion?>(null)

	override val baxterPageName: String? = "listing"

	/**
	 * clearExtendedSearchHelper swaps in a new instance, so callers should read
	 * extendedSearchHelper each time rather than hold a reference.
	 */
	private var _extendedSearchHelper: ExtendedSearchHelper = ExtendedSearchHelper()

	override val extendedSearchHelper: ExtendedSearchHelper
		get() = _extendedSearchHelper

	override fun clearExtendedSearchHelper() {
		_extendedSearchHelper = ExtendedSearchHelper()
	}

	override fun clearSearchSuggestion() {
		searchSuggestionNoResults.value = null
	}

	/**
	 * Modifies the ads of adListModel.data in place and returns them in a new list, or an empty
	 * list when data is null; indices in newAdsOnList and promotedAdIndexes are positions within
	 * data.
	 */
	fun prepareAdList(adListModel: AdListModel): MutableList<AdListItem> {
		val searchId = adListModel.searchId
		val campaignSource = campaignSourceHelper.campaignSource
		val campaignSources = adListModel.campaignSources
		return adListModel.data?.mapIndexed { index, ad ->
			if (!campaignSource.isNullOrEmpty()) {
				ad.campaignSource = campaignSource
			} else if (campaignSources.containsKey(ad.id)) {
				ad.campaignSource = campaignSources[ad.id]
			}
			if (adListModel.newAdsOnList.contains(index)) {
				ad.isNewOnList = true
			}
			if (adListModel.promotedAdIndexes.contains(index)) {
				ad.isPromoted = true
			}
			if (!searchId.isNullOrEmpty()) {
				ad.searchId = searchId
			}
			searchSuggestionType?.let { ad.searchSuggestionType = it }
			ad
		}?.toMutableList<AdListItem>() ?: mutableListOf()
	}

	override fun handleExtendedSearch(
		adListModel: AdListModel,
		adListItems: MutableList<AdListItem>,
		oldSize: Int
	): String? {
		val searchResult = extendedSearchHelper.onResponse(adListModel, oldSize)
		var url: String? = null
		searchResult?.let {
			searchResult.getSearchSuggestionType()?.apply {
				// A type whose value is "X" gives the session source "extended_search_x", which
				// then overrides every ad on later pages and matches isExtendedSearchResult.
				campaignSourceHelper.setSessionCampaignSource("extended_search_${value.lowercase()}")
			}
			// The tile is appended after the ads already in the list, and the returned URL is null
			// when onResponse gives no result.
			adListItems.add(ExtendedSearchResultTile(searchResult))
			url = searchResult.getUrl()
		}
		return url
	}

	private fun handleNoResults(
		adListItems: MutableList<AdListItem>
	) {
		val searchSuggestion = searchSuggestionNoResults.value
		if (searchSuggestion != null) {
			adListItems.add(0, NoResultTile(searchSuggestion))
			tracker.trackEvent("extend_result_ads_show")
		}
	}

	private fun handleFiltersWereRestored(
		adListItems: MutableList<AdListItem>
	) {
		if (filtersWereRestored) {
			adListItems.add(0,FiltersWereRestoredTile)
		}
	}

	private fun attachTiles(adListModel: AdListModel, adListItems: MutableList<AdListItem>) {
		val tiles = adListModel.tiles
		if (adListModel.hasTiles() && !tiles.isNullOrEmpty()) {
			var size = adListItems.size
			// Positions are not shifted for earlier inserts: with 3 ads and tiles at 1 and 3, the
			// first lands at 1 (size 4) and the second at 3, while a tile at 10 is skipped.
			tiles.forEach { tile ->
				val index = tile.position
				// Tiles whose index is past the current end of the list are dropped rather
				// than appended; size grows after each insert so later tiles can land after
				// earlier ones.
				if (size > index) {
					adListItems.add(index, tile)
					size += 1
				}
			}
		}
	}

	override fun attachInitialTiles(adListModel: AdListModel, oldSize: Int): MutableList<AdListItem> {
		val adListItems = prepareAdList(adListModel)
		attachTiles(adListModel, adListItems)
		// Both tiles are inserted at index 0, so the no-result tile ends up above the
		// restored-filters tile.
		handleFiltersWereRestored(adListItems)
		handleNoResults(adListItems)
		attachBaxterAds(adListItems)
		if (isFeedTheDogEnabled) {
			attachFeedTheDog(adListItems)
		}
		return adListItems
	}

	override fun attachTiles(adListModel: AdListModel, oldSize: Int): MutableList<AdListItem> {
		val adListItems = prepareAdList(adListModel)
		attachTiles(adListModel, adListItems)
		// Later pages get no restored-filters, no-result or feed-the-dog tiles, and oldSize is
		// passed as the offset for ad container injection.
		attachBaxterAds(adListItems, oldSize)
		return adListItems
	}

	private var isFeedTheDogEnabled: Boolean = false

	fun setFeedTheDog(isEnabled: Boolean) {
		isFeedTheDogEnabled = isEnabled
	}

	private fun attachBaxterAds(
		adListItems: MutableList<AdListItem>,
		offset: Int = 0
	) {
		val pageName = baxterPageName
		// No injection happens while Baxter is not initialised or when the page name is null.
		if (!isBaxterInitialized() || pageName == null) {
			return
		}

		Baxter.injectAdContainers(pageName, adListItems, offset) { containers: List<String> ->
			BaxterAdTile(pageName, containers)
		}
	}

	fun attachFeedTheDog(
		adListItems: MutableList<AdListItem>,
	) {
		// Index 0 puts the tile above everything added earlier in attachInitialTiles.
		val feedTheDogPosition = FEED_THE_DOG_INDEX
		val feedTheDogTile = FeedTheDogTile()
		adListItems.add(feedTheDogPosition, feedTheDogTile)
	}

	companion object{
		private const val FEED_THE_DOG_INDEX = 0
	}
}
