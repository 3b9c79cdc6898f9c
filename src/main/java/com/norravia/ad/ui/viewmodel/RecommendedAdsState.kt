/*
 * Three states for a list of recommended ads: loading, loaded with its model, or failed.
 */
package com.norravia.ad.ui.viewmodel

import com.norravia.listing.AdListModel

sealed interface RecommendedAdsState {
    data object Loading: RecommendedAdsState
    class Loaded(val adListModel: AdListModel): RecommendedAdsState
    data object Error: RecommendedAdsState
}
