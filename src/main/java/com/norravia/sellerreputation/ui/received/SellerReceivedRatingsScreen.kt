/*
 * Shows the received-ratings list for one user, backed by a Hilt-provided DetailedScoreViewModel
 * that is set up with that user's UUID. When there are no new ratings, an empty state appears. Its
 * call to action first records a help-click event on the view model's tracker and then opens the
 * help URL string resource in a custom tab. The nested-scroll interop connection lets the list
 * take part in the scrolling of an enclosing View-based parent.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.ui.EmptyState
import com.norravia.ui.common.PreviewLightDark

@Composable
fun SellerReceivedRatingsScreen(userUUID: String) {
    val context = LocalContext.current
    // setup sits inside apply rather than a remembered effect, so it runs again on every
    // recomposition with the same arguments. DetailedScoreViewModel's own code decides whether
    // repeat calls have any effect.
    val viewModel = hiltViewModel<DetailedScoreViewModel>().apply {
        setup(userUUID, null, false)
    }
    val tracker = viewModel.tracker

    ReceivedRatingsContent(
        modifier = Modifier.nestedScroll(
            connection = rememberNestedScrollInteropConnection()
        ),
        contentPadding = PaddingValues(top = 8.dp),
        userUUID = userUUID,
        scoreViewModel = viewModel,
        emptyNewRatingContent = {
            EmptyState(
                title = stringResource(id = com.norravia.ui.R.string.rm_seller_received_ratings_list_empty_title),
                description = stringResource(id = com.norravia.ui.R.string.rm_seller_received_ratings_list_empty_description),
                ctaText = stringResource(id = com.norravia.ui.R.string.rm_seller_received_ratings_list_empty_cta),
                onCtaClick = {
                    tracker.eventHelpClick()
                    CustomTabsHelper.openCustomTab(
                        context,
                        context.getString(R.string.rm_rating_help_url)
                    )
                }
            )
        }
    )
}

@PreviewLightDark
@Composable
@ExperimentalMaterialApi
private fun SellerReceivedRatingsScreenPreview() {
    OlxTheme {

    }
}
