/*
 * Shows a shop's rating in Compose by hosting a classic Android view. The composable collects the
 * view model's nullable rating in a lifecycle-aware way and draws nothing while it is null.
 * Otherwise it creates an empty FrameLayout and passes it, with the current lifecycle owner and an
 * inflater, to a filler function from the view model that puts the rating view inside it.
 */
package com.norravia.listing.shops.ui.rating

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun RatingContent(
    viewModel: ShopRatingViewModel
) {
    val rating by viewModel.ratingStateFlow.collectAsStateWithLifecycle()
    // While the flow holds null, the Box and its hosted view are left out of the composition
    // entirely.
    rating?.let { nonNullRating ->
        Box(
            modifier = Modifier
                .testTag("shop_screen_rating")
                .padding(top = 14.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // remember keeps one filler lambda for as long as this Box stays composed, so each
            // update reuses it instead of asking the view model for a new one on every
            // recomposition.
            val fillRatingView = remember { viewModel.createFillRatingView() }
            val lifecycleOwner = LocalLifecycleOwner.current
            val context = LocalContext.current
            val layoutInflater = remember { LayoutInflater.from(context) }
            // factory builds the empty full-width container only once; update runs after creation
            // and again whenever captured values such as nonNullRating change, calling the filler
            // with the latest rating.
            AndroidView(
                factory = { ctx ->
                    FrameLayout(ctx).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                },
                update = { rootView ->
                    fillRatingView(
                        lifecycleOwner,
                        layoutInflater,
                        rootView,
                        nonNullRating
                    )
                }
            )
        }
    }
}
