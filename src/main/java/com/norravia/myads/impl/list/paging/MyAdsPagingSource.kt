/*
 * Loads one list type's ads from the repository in fixed pages of 20 by offset. Each ad, its
 * actions and a banner from the shared BannerManager are combined into a MyAdModel. Paging only
 * moves forward, and each refresh starts again at offset 0.
 */
package com.norravia.myads.impl.list.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.ad.map
import com.norravia.myads.impl.list.banner.BannerManager
import com.norravia.myads.impl.list.datasource.MyAdsRepository
import com.norravia.myads.impl.model.MyAdModel
import javax.inject.Inject

class MyAdsPagingSource @Inject constructor(
    private val adsRepository: MyAdsRepository,
    private val adsActionsProvider: MyAdsActionsProvider,
    private val bannerManager: BannerManager,
    private val type: MyAdListType
) : PagingSource<Int, MyAdModel>() {

    /**
     * Returning null makes every refresh load with a null key, so it restarts at offset 0 and
     * resets the banners.
     */
    override fun getRefreshKey(state: PagingState<Int, MyAdModel>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyAdModel> {
        return try {
            // The key holds the previous page's offset: null gives 0, then key 0 gives offset 20,
            // and key 20 gives offset 40.
            val offset = params.key.run {
                this?.plus(20) ?: 0
            }

            // We need to reset the BannerManager on each refresh (at the first page load)
            if (offset == 0) {
                bannerManager.reset()
            }

            // A failed result becomes null and throws below; like any exception in this block, it
            // is turned into LoadResult.Error.
            val ads = adsRepository.loadItems(type.map(), 20, offset)
                .getOrNull()
                ?.map {
                    val actions = adsActionsProvider.createActions(it)
                    val banner = bannerManager.getBanner(ad = it, actions = actions)
                    map(
                        ad = it,
                        actions = actions,
                        banner = banner
                    )
                } ?: error("Failure to retrieve items")
            // A full page hands its own offset on as the next key. Fewer than 20 items means there
            // is no next page, so paging stops.
            val nextOffset = if (ads.isNotEmpty() && ads.size >= 20) offset else null

            LoadResult.Page(ads, null, nextOffset)
        } catch (error: Throwable) {
            LoadResult.Error(error)
        }
    }
}
