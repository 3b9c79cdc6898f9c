/*
 * Builds the section flow's navigation graph by registering the input and summary pages under the
 * routes from Destination. The caller supplies each page's content and may append more pages.
 * Moving forward plays the forward transition helpers, and popping back plays the backward ones.
 */
package com.norravia.delivery.sectionflow.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/**
 * startDestination defaults to the input route, and any other value has to match a route
 * registered in this graph.
 */
@Composable
fun SectionFlowNavHost(
    navController: NavHostController,
    startDestination: String = Destination.Input.route,
    modifier: Modifier,
    inputPageContent: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit),
    summaryPageContent: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit),
    additionalPageContent: NavGraphBuilder.() -> Unit = {}
) {
    // The input page sets no enterTransition, so it keeps the host's default. The summary page
    // declares its orderId argument, so the entry passed to summaryPageContent carries it as a
    // string. additionalPageContent runs last on the same builder.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = {
            composable(
                route = Destination.Input.route,
                exitTransition = { forwardTransitionSharedAxisXOut() },
                popEnterTransition = { backwardsTransitionSharedAxisXIn() },
                popExitTransition = { backwardsTransitionSharedAxisXOut() },
                content = inputPageContent
            )
            composable(
                route = Destination.Summary.route,
                arguments = Destination.Summary.navArguments,
                enterTransition = { forwardTransitionSharedAxisXIn() },
                exitTransition = { forwardTransitionSharedAxisXOut() },
                popEnterTransition = { backwardsTransitionSharedAxisXIn() },
                popExitTransition = { backwardsTransitionSharedAxisXOut() },
                content = summaryPageContent
            )
            additionalPageContent(this)
        }
    )
}
