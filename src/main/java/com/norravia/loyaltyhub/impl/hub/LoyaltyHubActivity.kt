/*
 * Hosts the loyalty hub as one activity whose Compose navigation graph shares a single set of
 * activity-scoped view models across its destinations. onCreate first hands the four section view
 * models to the hub view model, then builds the UI, where a long-lived effect copies each balance
 * emission into the hub's tracking parameters. Each destination builder gets only the view models,
 * nav controller, locale data and callbacks it needs. Actions that leave the hub start other
 * activities through Actions, while moves inside it go through the nav controller. A snackbar host
 * sits over the graph and is driven by a string-resource callback that is passed only to the
 * opt-out flow.
 */
package com.norravia.loyaltyhub.impl.hub

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.norravia.actions.Actions
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.loyaltyhub.impl.activerewards.activeRewardsFlow
import com.norravia.loyaltyhub.impl.challenge.ChallengeScreenActions
import com.norravia.loyaltyhub.impl.challenge.challengeFlow
import com.norravia.loyaltyhub.impl.history.transactionHistoryFlow
import com.norravia.loyaltyhub.impl.howitworks.howItWorks
import com.norravia.loyaltyhub.impl.hub.section.activerewards.ActiveRewardsViewModel
import com.norravia.loyaltyhub.impl.hub.section.balance.BalanceViewModel
import com.norravia.loyaltyhub.impl.hub.section.challenges.ChallengesViewModel
import com.norravia.loyaltyhub.impl.hub.section.redeemableitems.RedeemableItemsSectionViewModel
import com.norravia.loyaltyhub.impl.optin.optInFlow
import com.norravia.loyaltyhub.impl.optout.optOutFlow
import com.norravia.loyaltyhub.impl.redeem.redeemItemFlow
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoyaltyHubActivity : Hilt_LoyaltyHubActivity() {

    @Inject
    lateinit var locale: Locale

    /**
     * viewModels() scopes each instance to this activity, so every destination below sees the same
     * objects and their state survives configuration changes.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by viewModels()
    private val redeemableItemsSectionViewModel: RedeemableItemsSectionViewModel by viewModels()
    private val activeRewardsViewModel: ActiveRewardsViewModel by viewModels()
    private val challengesViewModel: ChallengesViewModel by viewModels()
    private val balanceViewModel: BalanceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before any content is composed, so the hub view model already holds the
        // sections when the first screen reads it; the list order is the order the view model
        // receives them in.
        loyaltyHubViewModel.setSectionVMs(
            listOf(
                redeemableItemsSectionViewModel,
                activeRewardsViewModel,
                challengesViewModel,
                balanceViewModel,
            )
        )

        withOlxTheme {
            // The Unit key starts this effect once when the content enters composition, and it is
            // not restarted on recomposition; the collect inside keeps running until the
            // composition leaves and cancels the scope.
            LaunchedEffect(Unit) {
                launch {
                    balanceViewModel.balance.collect {
                        // Each emission passes the latest balance as its string form, so a balance
                        // of 1200 is sent as "1200".
                        loyaltyHubViewModel.trackingHelper.addTrackingParameter(
                            TrackingParameters.REWARDS_POINTS_BALANCE,
                            it.toString()
                        )
                    }
                }
            }

            val navController = rememberNavController()
            val snackBarHostState = remember { OlxSnackbarHostState() }
            val coroutineScope = rememberCoroutineScope()
            val context = LocalContext.current
            // remember builds this lambda once, so the NavHost builders get a stable instance; it
            // keeps the scope and context from the first composition and takes a string resource
            // id, not text.
            val showSnackbar: (text: Int) -> Unit = remember {
                {
                    // The call is launched in the composition's scope because it runs inside a
                    // coroutine; leaving the composition cancels any snackbar still waiting.
                    coroutineScope.launch {
                        snackBarHostState.showSnackbar(
                            message = context.getString(it)
                        )
                    }
                }
            }

            Scaffold(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The start route must be one of the routes registered by the builders below,
                    // or the graph cannot start.
                    NavHost(
                        navController = navController,
                        startDestination = "HUB"
                    ) {
                        hubComposable(
                            loyaltyHubViewModel = loyaltyHubViewModel,
                            challengesViewModel = challengesViewModel,
                            activeRewardsViewModel = activeRewardsViewModel,
                            balanceViewModel = balanceViewModel,
                            redeemableItemsSectionViewModel = redeemableItemsSectionViewModel,
                            navController = navController,
                        )

                        // This flow takes its locale from the hub view model, while challengeFlow
                        // and redeemItemFlow get the locale field injected into this activity.
                        activeRewardsFlow(
                            activeRewardsViewModel = activeRewardsViewModel,
                            currencyMap = loyaltyHubViewModel.currencyMap,
                            locale = loyaltyHubViewModel.locale
                        )

                        challengeFlow(
                            loyaltyHubViewModel = loyaltyHubViewModel,
                            locale = locale,
                            onChallengeAction = {
                                when (it) {
                                    // Every branch except Close starts another activity and leaves
                                    // this one on the back stack; Close only pops the nav stack
                                    // inside the hub.
                                    ChallengeScreenActions.PostAd ->
                                        startActivity(Actions.adPostOpen(this@LoyaltyHubActivity))

                                    ChallengeScreenActions.SearchOnOlx ->
                                        startActivity(Actions.homepageWithSearchOpenDelivery(this@LoyaltyHubActivity))

                                    // The "active" argument is passed as given to the my-ads
                                    // screen.
                                    ChallengeScreenActions.SeeAllAds ->
                                        startActivity(Actions.myAdsOpen(this@LoyaltyHubActivity, "active"))

                                    ChallengeScreenActions.Close -> navController.popBackStack()
                                }
                            }
                        )

                        // Start shopping here opens the homepage with search. The same holds for
                        // transaction history.
                        howItWorks(
                            loyaltyHubViewModel = loyaltyHubViewModel,
                            navController = navController,
                            onStartShopping = {
                                startActivity(Actions.homepageWithSearchOpenDelivery(this@LoyaltyHubActivity))
                            },
                        )

                        // This flow gets the balance view model as well as the hub view model, so
                        // it reads the same balance instance that the tracking effect above
                        // collects.
                        transactionHistoryFlow(
                            loyaltyHubViewModel = loyaltyHubViewModel,
                            balanceViewModel = balanceViewModel,
                            onStartShopping = {
                                startActivity(Actions.homepageWithSearchOpenDelivery(this@LoyaltyHubActivity))
                            },
                        )

                        // Redeeming gets the nav controller along with the balance view model and
                        // currency data, so it can move between destinations of this graph.
                        redeemItemFlow(
                            loyaltyHubViewModel = loyaltyHubViewModel,
                            balanceViewModel = balanceViewModel,
                            navController = navController,
                            locale = locale,
                            currencyMap = loyaltyHubViewModel.currencyMap,
                        )

                        optInFlow(
                            loyaltyHubViewModel = loyaltyHubViewModel,
                            navController = navController,
                        )

                        // This is the only flow that gets showSnackbar, and it also receives the
                        // balance and active-rewards view models.
                        optOutFlow(
                            loyaltyHubViewModel = loyaltyHubViewModel,
                            balanceViewModel = balanceViewModel,
                            activeRewardsViewModel = activeRewardsViewModel,
                            showSnackbar = showSnackbar,
                            navController = navController,
                        )
                    }

                    // The host is the last child of the Box, so it is drawn above the NavHost and
                    // sits at the bottom centre of the padded area.
                    OlxSnackbarHost(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        hostState = snackBarHostState
                    )
                }
            }
        }
    }
}
