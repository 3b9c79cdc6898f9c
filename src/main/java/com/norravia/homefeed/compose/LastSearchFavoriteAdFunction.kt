/*
 * Adapts a one-argument ad callback by forwarding the tapped ad to HomeFeedViewModel.favoriteAd.
 */
package com.norravia.homefeed.compose

import com.norravia.common.data.openapi.Ad
import com.norravia.homefeed.HomeFeedViewModel

private class LastSearchFavoriteAdFunction(
    private val viewModel: HomeFeedViewModel,
) : (Ad) -> Unit {
    override fun invoke(ad: Ad) = viewModel.favoriteAd(ad)
}
