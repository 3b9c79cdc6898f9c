/*
 * Holds composable lambdas for the received ratings list: loading rows for a lazy list, an
 * animated "rating ID copied" label, and fixed renders of one ReceivedRatingItem and of
 * ReceivedRatingsContent. The last render takes its empty-list content from another field of this
 * same object.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.P4
import com.norravia.sellerreputation.data.model.AdDetailsModel
import com.norravia.sellerreputation.data.model.ReceivedRatingModel
import com.norravia.sellerreputation.data.model.TagConfiguration
import com.norravia.sellerreputation.ui.ListRatingDivider
import com.norravia.ui.R
import com.norravia.ui.view.OlxPagingProgressItem

internal object ComposableSingletonsReceivedRatingsContent {

    /**
     * fillParentMaxHeight sizes the spinner to the lazy list's viewport height, so a single list
     * item can fill the whole visible area while loading.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        FullScreenProgressIndicator(modifier = Modifier.fillParentMaxHeight())
    }

    /**
     * Puts a divider and the paging progress item together in one list row.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        ListRatingDivider()
        OlxPagingProgressItem()
    }

    /**
     * Shows right-aligned confirmation text in the brand alternative color. The
     * AnimatedVisibilityScope receiver means it can only be used as the content of an
     * AnimatedVisibility block.
     */
    internal val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            stringResource(R.string.rm_received_ratings_item_rating_id_copied),
            modifier = Modifier.fillMaxWidth(),
            color = getTokens().text.textBrandAlternative,
            textAlign = TextAlign.End,
            style = P4
        )
    }

    /**
     * Renders one positive four-star rating with the copied-ID message turned on and a single
     * POSITIVE tag, so the tag and the confirmation state appear together.
     */
    internal val lambda4: @Composable () -> Unit = {
        ReceivedRatingItem(
            showRatingIdCopiedMessage = true,
            onCopyIdClick = { },
            ratingItem = ReceivedRatingModel(
                id = "53214-12312-4234234-2341",
                adDetailsModel = AdDetailsModel(
                    sellerName = "Seller name",
                    name = "Item name",
                    imageUrl = "https://cdn.example/v1/files/preview-image/image;s=1000x700"
                ),
                    userName = "Buyer name",
                    ratingDate = 1714127534711L,
                    score = 4,
                    tags = listOf(
                        TagConfiguration(
                            id = 1,
                            tagName = "Good",
                            type = TagConfiguration.Type.POSITIVE
                    )
                ),
                isPositive = true
            )
        )
    }

    /**
     * Draws nothing; lambda6 passes it as emptyListMessageContent.
     */
    internal val lambda5: @Composable () -> Unit = { }

    /**
     * Both callbacks are passed as null, which ReceivedRatingsContent accepts for these
     * parameters.
     */
    internal val lambda6: @Composable () -> Unit = {
        ReceivedRatingsContent(
            onRetryFirstLoad = null,
            onCopyIdClick = null,
            emptyListMessageContent = lambda5
        )
    }
}
