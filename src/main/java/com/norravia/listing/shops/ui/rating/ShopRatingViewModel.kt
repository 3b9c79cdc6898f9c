/*
 * Loads a seller's rating for the shop screen and supplies a way to draw it. Construction starts a
 * fetch through UserRatingHelper, using the owner id read from saved state, and the helper's
 * rating flow is exposed unchanged for the UI to observe. Drawing is delegated to RatingController
 * through a returned lambda that marks the viewer as not the seller and reports taps to the
 * tracker. When the view model is cleared, the helper's ratings are cleared too.
 */
package com.norravia.listing.shops.ui.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingController
import com.norravia.sellerreputation.ratings.UserRatingHelper
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShopRatingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val ratingController: RatingController,
    private val userRatingHelper: UserRatingHelper,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Because this is lazy, a missing argument throws IllegalArgumentException on first read,
     * which happens inside the fetch that init launches.
     */
    private val ownerId: String by lazy {
        requireNotNull(savedStateHandle.get<String>(USER_ID_KEY))
    }

    val ratingStateFlow: StateFlow<Rating?> = userRatingHelper.rating

    init {
        launchLoadRatings()
    }

    /**
     * Returns a lambda instead of drawing directly, so the composable can remember it and pass in
     * its own lifecycle owner, inflater and container.
     */
    fun createFillRatingView(): (
        lifecycleOwner: LifecycleOwner,
        layoutInflater: LayoutInflater,
        rootView: ViewGroup,
        rating: Rating?
    ) -> Unit = { lifecycleOwner, layoutInflater, rootView, rating ->
        ratingController.injectRatingView(
            lifecycleOwner = lifecycleOwner,
            inflater = layoutInflater,
            container = rootView,
            rating = rating,
            userIsSeller = false,
            onRatingClicked = {
                tracker.event("rating_info_click") {
                    touchPointPage("olx_shop_listing")
                }
            }
        )
    }

    fun launchLoadRatings() {
        // The fetch runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            userRatingHelper.fetchRating(
                ownerId,
                RatingFetchSection.SellerProfile
            )
        }
    }

    override fun onCleared() {
        userRatingHelper.clearRatings()
        super.onCleared()
    }

    companion object {
        const val USER_ID_KEY = "userId"
    }
}
