/*
 * Builds the screen that lists ratings a user has received. A collapsing top bar's scroll behavior
 * is wired into the Scaffold through nested scrolling, so scrolling the content collapses the bar.
 * The ratings list itself is drawn by ReceivedRatingsContent for the given userID, which gets an
 * empty-state slot whose call-to-action ends this screen and opens ad posting.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norravia.actions.Actions
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.isExpanded
import com.norravia.sellerreputation.ui.EmptyState
import com.norravia.sellerreputation.ui.OlxTopAppBar
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyReceivedRatingsScreen(userID: String, onFinish: () -> Unit) {
    val context = LocalContext.current
    // With exit-until-collapsed behavior, the bar shrinks as content scrolls up and re-expands
    // only once content is back at its top; rememberTopAppBarState keeps that across
    // recompositions.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // The nestedScroll modifier must sit on the Scaffold so scroll events from the content reach
    // scrollBehavior; without it the bar never collapses.
    Scaffold(
        topBar = {
            OlxTopAppBar(
                title = stringResource(R.string.rm_received_ratings_title),
                scrollBehavior = scrollBehavior
            )
        }, modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .fillMaxSize(),
        scaffoldState = rememberScaffoldState()
    ) {
        // Tracks whether the collapsing top bar is currently expanded
        val isTopBarExpanded = remember {
            // derivedStateOf makes readers recompose only when the expanded boolean flips, not on
            // every scroll offset change.
            derivedStateOf { scrollBehavior.state.isExpanded() }
        }
        // Applying the Scaffold's inner padding keeps the list from being drawn beneath the top
        // bar.
        ReceivedRatingsContent(
            modifier = Modifier.padding(it),
            userID = userID
        ) {
            EmptyState(
                stringResource(R.string.rm_received_ratings_list_empty_title),
                stringResource(R.string.rm_received_ratings_list_empty_description),
                stringResource(R.string.rm_received_ratings_list_empty_cta)
            ) {
                // onFinish runs before the ad-posting activity is launched with the composition's
                // context.
                onFinish()
                context.startActivity(Actions.adPostOpen(context))
            }
        }
    }
}

@ExperimentalMaterialApi
@PreviewLightDark
@Composable
private fun MyReceivedRatingsScreenPreview() {
    // OlxTheme supplies the theme colors so the light and dark previews render as in the app.
    OlxTheme {
        MyReceivedRatingsScreen("", {})
    }
}
