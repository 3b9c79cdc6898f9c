/*
 * Builds a shop profile screen by wiring several Hilt view models (profile, badges, rating, tabs,
 * score) into callbacks and content lambdas for ShopScreenContent. ShopScoreContentWrapper wraps
 * the whole screen and hands back the score error state, a score refresh function and the score
 * composable. ShopScreenContent draws a Scaffold with an app bar, a snackbar host and either the
 * scrollable profile list or a loading/error body. One-off view model events (observe results and
 * share) are collected separately and become snackbars or started activities. The app bar title
 * appears only after the shop-name item scrolls out of view.
 */
package com.norravia.listing.shops.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.common.util.IntentOpenHelper
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.HeartFilled
import com.norravia.design.components.icons.action.HeartOutline
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.listing.actions.ListingActions
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.ui.component.ShopAppBar
import com.norravia.listing.shops.ui.badges.BadgesContent
import com.norravia.listing.shops.ui.badges.ShopBadgesViewModel
import com.norravia.listing.shops.ui.rating.RatingContent
import com.norravia.listing.shops.ui.rating.ShopRatingViewModel
import com.norravia.listing.shops.ui.score.ShopScoreContentWrapper
import com.norravia.listing.shops.ui.score.ShopScoreViewModel
import com.norravia.listing.shops.ui.tabs.ShopTabItem
import com.norravia.listing.shops.ui.tabs.ShopTabsViewModel
import com.norravia.listing.shops.ui.tabs.adlist.components.CallButton
import com.norravia.listing.shops.ui.tabs.tabsSectionItems
import com.norravia.sellerreputation.score.ScoreState
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDarkSystemUI
import java.net.UnknownHostException

/**
 * Entry composable whose view models default to Hilt instances, while every content block and the
 * activity starter are lambda parameters so callers can swap them. The default tabsSectionItems
 * closure binds tabsViewModel and forwards observed-message and tab-change callbacks to viewModel.
 * The default startActivity calls Context.startActivity directly.
 */
@Composable
fun ShopScreen(
    viewModel: ShopViewModel = hiltViewModel(),
    badgesViewModel: ShopBadgesViewModel = hiltViewModel(),
    ratingViewModel: ShopRatingViewModel = hiltViewModel(),
    tabsViewModel: ShopTabsViewModel = hiltViewModel(),
    scoreViewModel: ShopScoreViewModel = hiltViewModel(),
    tabsSectionItems: LazyListScope.(
        maxHeight: Dp,
        shopModel: ShopProfileModel,
        listState: LazyListState
    ) -> Unit = { maxHeight, model, listState ->
        tabsSectionItems(
            tabsViewModel,
            listState,
            maxHeight,
            model,
            { viewModel.showObservedMessage(it) },
            { viewModel.onTabSet(it) }
        )
    },
    onCallButtonClick: (List<String>) -> Unit = {},
    badgesContent: @Composable () -> Unit = { BadgesContent(badgesViewModel) },
    ratingContent: @Composable () -> Unit = { RatingContent(ratingViewModel) },
    startActivity: (Context, Intent) -> Unit = { context, intent -> context.startActivity(intent) }
) {
    // The wrapper receives the padding, the score view model and a callback, and renders its
    // trailing lambda with errorScore, scoreRefresh and scoreContent; everything below depends on
    // those three values.
    ShopScoreContentWrapper(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 2.dp
        ),
        scoreViewModel,
        {
            // Callback handed to the score wrapper; when it fires, the tabs view model scrolls to
            // the Ratings tab.
            tabsViewModel.scrollToTab(ShopTabItem.Ratings)
        },
    ) { errorScore, scoreRefresh, scoreContent ->

        val backDispatcher =
            LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Remembered so the same host survives recomposition; ShopScreenContent renders it and
        // CollectUiEvents shows messages on it, so both must get this one instance.
        val snackbarHostState = remember { OlxSnackbarHostState() }

        // Lifecycle-aware collection stops reading the flow while the screen is below STARTED and
        // resumes with the latest value.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The refresh lambda reloads all four sources together (profile, badges, ratings, score),
        // so a retry from an error body repeats every request, not just the one that failed.
        ShopScreenContent(
            state,
            remember { viewModel.isShopObserved }.value,
            onNavigateUpClick = { backDispatcher?.onBackPressed() },
            onObserveClick = { viewModel.observeAction() },
            onShareClick = { viewModel.shareAction() },
            refresh = {
                viewModel.launchLoadProfile()
                badgesViewModel.launchLoadBadges()
                ratingViewModel.launchLoadRatings()
                scoreRefresh()
            },
            snackbarHostState = snackbarHostState,
            tabsSectionItems = tabsSectionItems,
            onCallButtonClick = onCallButtonClick,
            isCallButtonVisible = viewModel.isCallButtonVisibleStateFlow.collectAsStateWithLifecycle().value,
            badgesContent = badgesContent,
            ratingContent = ratingContent,
            scoreContent = scoreContent,
            scoreState = errorScore
        )

        // Called inside the wrapper lambda so it can reach the snackbarHostState created above.
        CollectUiEvents(viewModel, snackbarHostState, startActivity)
    }
}

/**
 * Turns each ShopViewModel.UiEvent into a side effect: observe results go to handleObservedEvent,
 * and share events launch a chooser built from the shop name and URL.
 */
@Composable
private fun CollectUiEvents(
    viewModel: ShopViewModel,
    snackbarHostState: OlxSnackbarHostState,
    startActivity: (Context, Intent) -> Unit
) {
    // Read once here because it is needed both for getString in snackbars and for building
    // intents.
    val context = LocalContext.current
    // These icons are only used in the snackbar, so they are remembered in the Composition up front
    val heartOutline = rememberVectorPainter(OlxIcons.Action.HeartOutline)
    // Painters must be created in a composable context, while the event handler below runs in a
    // coroutine, so both are prepared here and passed in.
    val heartFilled = rememberVectorPainter(OlxIcons.Action.HeartFilled)
    // handleObservedEvent is a suspend function, so this handler runs in a coroutine and waits on
    // showSnackbar.
    viewModel.uiEvents.LifecycleFlowCollector {
        when (it) {
            is ShopViewModel.UiEvent.ShowObservedMessage -> {
                handleObservedEvent(
                    it.observedEvent,
                    snackbarHostState,
                    context,
                    heartOutline,
                    heartFilled,
                    startActivity
                )
            }

            is ShopViewModel.UiEvent.Share -> {
                // The intent comes from IntentOpenHelper with the event's name and url; it goes
                // through the injectable startActivity rather than context.startActivity.
                startActivity(
                    context,
                    IntentOpenHelper.generateShareTextWithChooser(context, it.name, it.url)
                )
            }
        }
    }
}

/**
 * Stateless rendering of the screen: all data and callbacks come in as parameters, and the
 * defaults let previews call it with only a UiState. isObserved defaults to true and scoreState to
 * ScoreState.Init.
 */
@Composable
fun ShopScreenContent(
    state: ShopViewModel.UiState,
    isObserved: Boolean = true,
    onNavigateUpClick: () -> Unit = {},
    onObserveClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    refresh: () -> Unit = {},
    snackbarHostState: OlxSnackbarHostState = remember { OlxSnackbarHostState() },
    tabsSectionItems: LazyListScope.(
        maxHeight: Dp,
        shopModel: ShopProfileModel,
        listState: LazyListState
    ) -> Unit = { _, _, _ -> },
    onCallButtonClick: (List<String>) -> Unit = { },
    isCallButtonVisible: Boolean = false,
    badgesContent: @Composable () -> Unit = {},
    ratingContent: @Composable () -> Unit = {},
    scoreContent: @Composable () -> Unit = {},
    scoreState: ScoreState? = ScoreState.Init,
) {
    OlxTheme {
        // One list state is shared by the app bar, which derives title visibility from it, and the
        // list itself, so both see the same scroll position.
        val listState = rememberLazyListState()
        Scaffold(
            topBar = {
                ShopAppBar(
                    title = rememberTitle(state),
                    showTitle = rememberShowTitle(listState),
                    isObserved = isObserved,
                    onNavigateUpClick = onNavigateUpClick,
                    onObserveClick = onObserveClick,
                    onShareClick = onShareClick
                )
            },
            snackbarHost = { OlxSnackbarHost(snackbarHostState) },
            content = { innerPadding ->
                if (state is ShopViewModel.UiState.Loaded && scoreState.isLoadedOrNull()) {
                    // The list is shown only when the profile is Loaded and the score is no longer
                    // pending; isLoadedOrNull accepts null, Content or Error, so a score failure
                    // does not block the profile. Example: Loaded with ScoreState.Init falls to
                    // shopScreenBody. The call button gets the loaded model's phones list.
                    ShopContentList(
                        innerPadding = innerPadding,
                        listState = listState,
                        model = state.model,
                        tabsSectionItems = tabsSectionItems,
                        onCallButtonClick = { onCallButtonClick(state.model.phones) },
                        isCallButtonVisible = isCallButtonVisible,
                        badgesContent = badgesContent,
                        ratingContent = ratingContent,
                        scoreContent = scoreContent,
                    )
                } else {
                    // Reached for Loading, Error, and also for a Loaded profile while the score is
                    // still pending; refresh is passed so the body can offer a retry.
                    shopScreenBody(
                        innerPadding = innerPadding,
                        state = state,
                        refresh = refresh,
                    )
                }
            }
        )
    }
}

/**
 * Each preview renders a fixed UiState with the default no-op callbacks; the variants below cover
 * loading, both error kinds, and models with the logo, banner or both set to null.
 */
@Composable
@PreviewLightDarkSystemUI
@ExcludeGeneratedCoverage
fun ShopScreenContentPreview() {
    ShopScreenContent(
        ShopViewModel.UiState.Loaded(ShopProfileModel.preview)
    )
}

@Composable
@Preview
@ExcludeGeneratedCoverage
fun ShopScreenContentPreview_Loading() {
    ShopScreenContent(ShopViewModel.UiState.Loading)
}

@Composable
@Preview
@ExcludeGeneratedCoverage
fun ShopScreenContentPreview_GenericError() {
    ShopScreenContent(ShopViewModel.UiState.Error())
}

@Composable
@Preview
@ExcludeGeneratedCoverage
fun ShopScreenContentPreview_NoConnectionError() {
    // An UnknownHostException cause gives the no-connection error variant, compared with the empty
    // Error() above.
    ShopScreenContent(ShopViewModel.UiState.Error(UnknownHostException()))
}

@Composable
@Preview
@ExcludeGeneratedCoverage
fun ShopScreenContentPreview_NoLogo() {
    ShopScreenContent(
        ShopViewModel.UiState.Loaded(
            ShopProfileModel.preview.copy(logoUri = null)
        )
    )
}

@Composable
@Preview
@ExcludeGeneratedCoverage
fun ShopScreenContentPreview_NoBanner() {
    ShopScreenContent(
        ShopViewModel.UiState.Loaded(
            ShopProfileModel.preview.copy(bannerUri = null)
        )
    )
}

@Composable
@Preview
@ExcludeGeneratedCoverage
fun ShopScreenContentPreview_NoBannerAndLogo() {
    ShopScreenContent(
        ShopViewModel.UiState.Loaded(
            ShopProfileModel.preview.copy(
                bannerUri = null,
                logoUri = null
            )
        )
    )
}

/**
 * Lays out the profile as a lazy list with the call button underneath. BoxWithConstraints supplies
 * the height left after the Scaffold padding, which the list items use as the height available to
 * scroll.
 */
@Composable
private fun ShopContentList(
    innerPadding: PaddingValues,
    listState: LazyListState,
    model: ShopProfileModel,
    tabsSectionItems: LazyListScope.(
        maxHeight: Dp,
        shopModel: ShopProfileModel,
        listState: LazyListState
    ) -> Unit,
    onCallButtonClick: () -> Unit = { },
    isCallButtonVisible: Boolean = false,
    badgesContent: @Composable () -> Unit = {},
    ratingContent: @Composable () -> Unit = {},
    scoreContent: @Composable () -> Unit = {},
) {
    BoxWithConstraints(
        modifier = Modifier.padding(innerPadding)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f, fill = false) lets the list grow only as tall as its content, up to the
            // space left after the call button, so the button stays visible below rather than
            // being pushed off screen.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .testTag("shop_screen_mainList")
                    .background(tokens.global.backgroundGlobalPrimary)
                    .weight(weight = 1f, fill = false)

            ) {
                // ShopContentListItems returns a LazyListScope extension that is invoked with this
                // scope; maxHeight.value passes the height as a raw dp Float.
                ShopContentListItems(
                    model = model,
                    badgesContent = badgesContent,
                    ratingContent = ratingContent,
                    scoreContent = scoreContent,
                    tabsSectionItems = tabsSectionItems,
                    heightAvailableToScroll = this@BoxWithConstraints.maxHeight.value,
                    listState = listState
                ).invoke(this)
            }
            // Outside the LazyColumn, so it does not scroll with the list.
            CallButton(isCallButtonVisible = isCallButtonVisible, onCallButtonClick = onCallButtonClick)
        }
    }
}

/**
 * Maps an observe result to UI. A generic error shows the default error snackbar, unless the limit
 * was reached, in which case the saved-searches limit screen opens. LoginWall opens the favorites
 * login. Success shows added_to_observed with the filled heart when isObserved is true, otherwise
 * removed_from_observed with the outline heart.
 */
private suspend fun handleObservedEvent(
    observedEvent: ObservedEvent,
    snackbarHostState: OlxSnackbarHostState,
    context: Context,
    heartOutline: VectorPainter,
    heartFilled: VectorPainter,
    startActivity: (Context, Intent) -> Unit
) {
    when (observedEvent) {
        is ObservedEvent.Error.Generic ->
            if (!observedEvent.isLimitReached) {
                snackbarHostState.showSnackbar(context.getString(R.string.error_default))
            } else {
                startActivity(context, ListingActions.savedSearchesLimitOpen(context))
            }

        ObservedEvent.Error.LoginWall -> {
            startActivity(context, ListingActions.favoritesLogin(context))
        }

        is ObservedEvent.Success -> {
            snackbarHostState.showSnackbar(
                message = context.getString(
                    if (observedEvent.isObserved) R.string.added_to_observed
                    else R.string.removed_from_observed
                ),
                icon = if (observedEvent.isObserved) heartFilled else heartOutline
            )
        }
    }
}

/**
 * True for null, Content and Error, which are the states after which the score no longer holds
 * back the list; Init and any other ScoreState return false.
 */
private fun ScoreState?.isLoadedOrNull(): Boolean =
    this == null || this is ScoreState.Content || this is ScoreState.Error

// The title is shown once the shop name item is no longer visible in the list
@Composable
private fun rememberShowTitle(listState: LazyListState): Boolean {
    // derivedStateOf recomputes on layout changes but recomposes readers only when the Boolean
    // flips, not on every scroll frame. An empty visible list gives false, so the title stays
    // hidden before the first layout. The "SHOP_NAME_KEY" literal must match the key given to the
    // shop name item in the list.
    val showTitle by remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.isNotEmpty() &&
                listState.layoutInfo.visibleItemsInfo.none { it.key == "SHOP_NAME_KEY" }
        }
    }
    return showTitle
}

@Composable
private fun rememberTitle(state: ShopViewModel.UiState): String {
    // Keyed on state, so a new UiState rebuilds the derived title; any state other than Loaded
    // yields an empty title.
    val title by remember(state) {
        derivedStateOf {
            if (state is ShopViewModel.UiState.Loaded) state.model.name else ""
        }
    }
    return title
}
