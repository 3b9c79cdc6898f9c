package com.norravia.listing.shops.ui.score

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.sellerreputation.RatingComposablesFactory
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The shop's seller score: the seller's IDs from the screen's arguments and the score widget's factory.
 */
@HiltViewModel
class ShopScoreViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val ratingComposablesFactory: Lazy<RatingComposablesFactory>,
) : ViewModel() {
    val userId: String? = savedStateHandle["userId"]
    val userUUID: String? = savedStateHandle["userUUID"]

    private val _refreshCount = mutableIntStateOf(0)

    /** Changes on each [refresh]; the widget is composed again for each value, which fetches the score again. */
    val refreshCount: State<Int> = _refreshCount

    fun refresh() {
        _refreshCount.intValue++
    }
}
