/*
 * Holds a reusable composable lambda that renders one RatingItem with fixed placeholder texts and
 * an image URL.
 */
package com.norravia.sellerreputation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val RatingItemSample = composableLambdaInstance(
    -1400854942, false, @Composable {
        // The ad is marked deleted with the prefix icon and the subtitle is null, so this sample
        // shows that case.
        RatingItem(
            username = "Seller name",
            adTitle = "Ad title",
            imageUrl = "https://images.example/v1/files/sample/image;s=1000x700",
            subtitle = null,
            actionLabel = "Show",
            isAdDeleted = true,
            showDeletedPrefixIcon = true
        )
    }
)
