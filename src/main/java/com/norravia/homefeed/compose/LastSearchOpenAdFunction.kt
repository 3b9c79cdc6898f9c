/*
 * Adapts a two-argument callback by forwarding the search query and its list of ads unchanged to
 * HomeFeedViewModel.openAd.
 */
package com.norravia.homefeed.compose

import com.norravia.common.data.openapi.Ad
import com.norravia.homefeed.HomeFeedViewModel

private class LastSearchOpenAdFunction(
    private val viewModel: HomeFeedViewModel,
) : (String, List<Ad>) -> Unit {
    override fun invoke(
        query: String,
        ads: List<Ad>,
    ) = viewModel.openAd(query, ads)
}
