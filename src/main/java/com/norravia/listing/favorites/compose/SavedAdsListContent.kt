/*
 * Connects the observed-ads view model to the saved ads screen. Tapping an ad records the details
 * view, then opens the details activity for a result, passing the view model's next page URL and
 * its loaded ad count. When that activity returns an "adId" extra, the view model is asked to
 * scroll to that ad.
 */
package com.norravia.listing.favorites.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.favorites.search.ObservedAdsViewModel
import kotlinx.coroutines.flow.Flow

@Composable
fun SavedAdsListContent(
    model: ObservedAdsViewModel = hiltViewModel(),
    scrollToTop: Flow<Unit>? = null
) {
    val context = LocalContext.current

    // A result without data or without an "adId" extra is ignored, and the result code is not
    // checked.
    val detailsResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { data ->
            data.getStringExtra("adId")?.let { adId ->
                model.scrollToAd(adId)
            }
        }
    }

    // The next page URL and the ad count are read when the ad is tapped, not when the screen is
    // composed.
    SavedAdsListScreen(
        scrollToTop = scrollToTop,
        onAdClick = { ad ->
            model.onShowAdDetails()
            detailsResultLauncher.launch(
                Actions.adOpen(
                    context = context,
                    adId = ad.id,
                    nextPageUrl = model.nextPageUrl.value,
                    totalAdCount = model.currentAds.value.size
                )
            )
        }
    )
}
