package common.ads.list.ui.domain

import com.norravia.common.data.AdListItem
import com.norravia.common.network.bodyOrThrow
import com.norravia.listing.AdListModel
import com.norravia.listing.api.ListingApiService
import common.ads.list.domain.paging.PageSource
import javax.inject.Inject

/**
 * The ads behind a list's link (such as a seller's ads), page by page as each page's link to the next leads.
 */
class SimpleAdsUseCase @Inject constructor(private val listingApi: ListingApiService) {

    fun getAds(url: String?): PageSource<AdListModel> = object : PageSource<AdListModel>() {
        override suspend fun loadPage(link: String?): AdListModel =
            listingApi.getAds(checkNotNull(link ?: url) { "The list has no link" }).bodyOrThrow()
                .also { check(it.isValid()) { it.error.orEmpty() } }

        override fun itemsOf(page: AdListModel): List<AdListItem> = page.data.orEmpty()

        override fun nextPageOf(page: AdListModel): String? = page.nextPage
    }
}
