/*
 * Registers the "HUB" navigation destination, which shows the loyalty hub as a scrolling list of
 * balance, active rewards, challenges, redeemable items, how-it-works and opt-out sections under a
 * collapsing toolbar. The section view models are passed in, and their flows are collected as
 * Compose state, while a loading flag swaps the whole list for a progress indicator. One-shot
 * events from the hub and redeemable-items view models are collected in a LaunchedEffect and
 * turned into navigation or a scroll reset. Some selections are stored through parcelableSelected
 * before navigating. The toolbar helper at the bottom turns the list's scroll position into a
 * collapse value.
 */
package com.norravia.loyaltyhub.impl.hub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.design.components.OlxCollapsingToolbar
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.expandedToolbarHeight
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.hub.section.activerewards.ActiveRewardsSection
import com.norravia.loyaltyhub.impl.hub.section.activerewards.ActiveRewardsViewModel
import com.norravia.loyaltyhub.impl.hub.section.balance.Balance
import com.norravia.loyaltyhub.impl.hub.section.balance.BalanceViewModel
import com.norravia.loyaltyhub.impl.hub.section.challenges.ChallengesSection
import com.norravia.loyaltyhub.impl.hub.section.challenges.ChallengesViewModel
import com.norravia.loyaltyhub.impl.hub.section.howitworks.HowItWorksSection
import com.norravia.loyaltyhub.impl.hub.section.optout.OptOut
import com.norravia.loyaltyhub.impl.hub.section.redeemableitems.RedeemableItemsSectionViewModel
import com.norravia.loyaltyhub.impl.hub.section.redeemableitems.Rewards
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import com.norravia.ui.R
import kotlinx.coroutines.launch

/**
 * The view models and navController are captured by the destination lambda, so every composition
 * of this destination uses these same instances.
 */
fun NavGraphBuilder.hubComposable(
    loyaltyHubViewModel: LoyaltyHubViewModel,
    challengesViewModel: ChallengesViewModel,
    activeRewardsViewModel: ActiveRewardsViewModel,
    balanceViewModel: BalanceViewModel,
    redeemableItemsSectionViewModel: RedeemableItemsSectionViewModel,
    navController: NavController,
) {
    // Each route navigated to below is a plain string and must match a destination registered on
    // the same graph, otherwise navigate throws.
    composable("HUB") {

        // The list state sits above the loading branch so the ResetScroll handler and the toolbar
        // share one state object while the spinner and the list take turns.
        val lazyListState = rememberLazyListState()

        // A remember with no keys runs its block only when this destination enters composition, so
        // the page event is sent once per entry rather than on every recomposition.
        remember {
            loyaltyHubViewModel.trackingHelper.handleTrackingEvent(TrackingEvent(TrackingEventType.Page.REWARDS_HOME_PAGE))
        }

        // Keyed on Unit, the effect starts when the destination enters composition and is
        // cancelled when it leaves. Each collect suspends indefinitely, so the two collectors need
        // separate child launches to run at the same time.
        LaunchedEffect(key1 = Unit) {
            launch {
                redeemableItemsSectionViewModel.eventsFlow.collect {
                    // The emitted item is stored on the hub view model before the REDEEM_ITEM
                    // navigation.
                    loyaltyHubViewModel.parcelableSelected(it)
                    navController.navigate("REDEEM_ITEM")
                }
            }
            launch {
                loyaltyHubViewModel.events.collect { event ->
                    when (event) {
                        LoyaltyHubViewModel.Event.NavToLoginScreen -> {
                            // Pops the current top entry, normally this hub, before OPT_IN is
                            // pushed, so the new screen takes the hub's place on the back stack.
                            navController.popBackStack()
                            navController.navigate("OPT_IN")
                        }
                        // animateScrollToItem suspends until the animation ends, so this collector
                        // takes the next event only after the scroll has finished.
                        LoyaltyHubViewModel.Event.ResetScroll -> { lazyListState.animateScrollToItem(0) }
                    }
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // While this is true, none of the section flows in the else branch are collected,
            // because that branch is not composed.
            if (loyaltyHubViewModel.isLoading.collectAsStateWithLifecycle().value) {
                OlxProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = expandedToolbarHeight)
                )
            } else {
                val challenges =
                    challengesViewModel.challenges.collectAsStateWithLifecycle().value

                // This keyless remember captures the challenges from the first composition of this
                // branch. If the list holds three challenges then, three REWARDS_CHALLENGE events
                // are sent, and later list changes send none. The block runs again only if loading
                // hides and then re-shows the branch.
                remember {
                    challenges.forEach {
                        loyaltyHubViewModel.trackingHelper.handleTrackingEvent(
                            TrackingEvent(
                                eventType = TrackingEventType.Click.REWARDS_CHALLENGE,
                                params = mapOf(
                                    TrackingParameters.REWARDS_CHALLENGE_TYPE to it.type.typeName
                                )
                            )
                        )
                    }
                }

                val activeRewardsLimited =
                    activeRewardsViewModel.activeRewardsLimited.collectAsStateWithLifecycle().value

                // This is kept as State and read through .value later, inside the list content.
                val variant = loyaltyHubViewModel.variant.collectAsStateWithLifecycle()

                LazyColumn(
                    modifier = Modifier
                        .background(LocalOlxColors.current.olxGrey2Opaque)
                        .padding(horizontal = 16.dp),
                    state = lazyListState,
                    contentPadding = PaddingValues(
                        top = expandedToolbarHeight + 24.dp,
                        bottom = 24.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Balance is always item 0, which is the item ResetScroll scrolls to and whose
                    // offset the toolbar follows.
                    item {
                        Balance(
                            balance = balanceViewModel.balance.collectAsStateWithLifecycle().value,
                            showHistoryEnabled = true,
                            onShowHistory = { navController.navigate("SHOW_HISTORY") }
                        )
                    }

                    // An empty section emits no item, so later item indices shift, while item 0
                    // stays fixed.
                    if (activeRewardsLimited.isNotEmpty()) {
                        item {
                            ActiveRewardsSection(
                                activeRewardsLimited = activeRewardsLimited,
                                activeRewardsSize = activeRewardsViewModel.activeRewardsSize.collectAsStateWithLifecycle().value,
                                onShowAll = { navController.navigate("ACTIVE_REWARDS") },
                                currencyMap = loyaltyHubViewModel.currencyMap,
                                locale = loyaltyHubViewModel.locale
                            )
                        }
                    }

                    if (challenges.isNotEmpty()) {
                        item {
                            ChallengesSection(
                                challenges = challenges,
                                locale = loyaltyHubViewModel.locale,
                                onChallengeClicked = { challenge ->
                                    loyaltyHubViewModel.trackingHelper.handleTrackingEvent(
                                        TrackingEvent(
                                            eventType = TrackingEventType.Click.REWARDS_CHALLENGE_CLICK,
                                            params = mapOf(
                                                TrackingParameters.REWARDS_CHALLENGE_TYPE to challenge.type.typeName
                                            )
                                        )
                                    )
                                    loyaltyHubViewModel.parcelableSelected(challenge)
                                    navController.navigate("CHALLENGE_DETAILS")
                                },
                                onSeeAllClicked = {
                                    navController.navigate("CHALLENGES_LIST")
                                },
                            )
                        }
                    }

                    item {
                        Rewards(
                            redeemableItemsMap = redeemableItemsSectionViewModel.redeemableItems.collectAsStateWithLifecycle().value,
                            onActivate = {
                                redeemableItemsSectionViewModel.input(
                                    RedeemableItemsSectionViewModel.Input.RedeemItem(
                                        it,
                                        balanceViewModel.balance.value
                                    )
                                )
                            },
                            onWhatIsServiceFeeTextClick = {
                                redeemableItemsSectionViewModel.input(
                                    RedeemableItemsSectionViewModel.Input.WhatIsSFClick(
                                        balanceViewModel.balance.value
                                    )
                                )
                            },
                            currencyMap = loyaltyHubViewModel.currencyMap,
                            locale = loyaltyHubViewModel.locale
                        )
                    }

                    // The how-it-works item is added only while the variant is non-null, and it is
                    // re-evaluated when that State changes.
                    variant.value?.let {
                        item {
                            HowItWorksSection(
                                variant = it,
                                onLearnMore = { navController.navigate("HOW_IT_WORKS") }
                            )
                        }
                    }

                    item {
                        // The view model is notified before the OPT_OUT navigation is pushed.
                        OptOut {
                            loyaltyHubViewModel.onOptOutPressed()
                            navController.navigate("OPT_OUT")
                        }
                    }

                }
            }

            // The toolbar is the Box's last child, so it is drawn on top of the list.
            OlxCollapsingToolbar(
                lazyListState,
                stringResource(id = R.string.loyalty_hub_actionbar_title)
            )

        }
    }
}

@Composable
fun BoxScope.OlxCollapsingToolbar(lazyListState: LazyListState, title: String) {
    // Scroll offset is only reported while the first item is visible
    val state by remember {
        // derivedStateOf recomposes readers only when the result changes. Scrolling at index 0
        // with an offset going from 120 to 180 updates the toolbar each time, but once index 2 is
        // first visible the value stays null and further scrolling causes no recomposition.
        derivedStateOf {
            if (lazyListState.firstVisibleItemIndex == 0) {
                lazyListState.firstVisibleItemScrollOffset
            } else {
                // With the first item scrolled away, the toolbar receives null instead of an
                // offset.
                null
            }
        }
    }

    // This call resolves to the design-system overload with named parameters, not to this BoxScope
    // function.
    OlxCollapsingToolbar(
        titleText = title,
        scrollValue = state,
        backButtonIcon = R.drawable.olx_ic_chevron_left_thick
    )
}
