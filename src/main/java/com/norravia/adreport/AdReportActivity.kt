/*
 * Hosts the ad-report flow, in which a Compose navigation graph moves from the reason list to data
 * collection and then to either an email check or a success screen. View model events and screen
 * callbacks both drive the navigation. Each change of the current back stack entry records a page
 * view and picks which close event the next cancel will send. Cancel buttons, system back and the
 * finish callback all exit through processCancelAction, which tracks that close event and finishes
 * the activity. The opening click event and the reason load run only on first creation.
 */
package com.norravia.adreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norravia.adreport.views.AdReportCheckEmailScreen
import com.norravia.adreport.views.AdReportSuccessScreen
import com.norravia.adreport.views.MultiReportMainView
import com.norravia.adreport.views.datacollection.AdReportDataCollectionScreen
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.LifecycleFlowCollector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
public class AdReportActivity : Hilt_AdReportActivity() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to the activity, so the reason screen and the event collector share one instance, and
     * it outlives recreation.
     */
    private val viewModel: AdReportViewModel by viewModels()
    /**
     * Set by onDestinationChanged whenever the current back stack entry changes and read by
     * processCancelAction, so a cancel reports the close event of the screen being shown.
     */
    private lateinit var closeEvent: String

    /**
     * Enabled from construction, so it takes every back press that reaches the dispatcher while
     * the activity lives.
     */
    private val adReportBackPressedHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            processCancelAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {

            val navController = rememberNavController()

            // Keyed on the controller, so the collector starts once per controller. Each emitted
            // entry, the start destination included, is mapped from its route, and requireNotNull
            // throws if an entry has no route.
            LaunchedEffect(navController) {
                navController.currentBackStackEntryFlow.collect { backStackEntry ->
                    onDestinationChanged(
                        destination = AdReportDestination.from(requireNotNull(backStackEntry.destination.route))
                    )
                }
            }

            // ShowDataCollection carries the ad, reason path and user input into the data
            // collection route, while Success clears the stack before showing the thank-you
            // screen.
            LifecycleFlowCollector(viewModel.event) { action ->
                when (action) {
                    is AdReportViewModel.Event.ShowDataCollection -> {
                        navigateTo(
                            navController = navController,
                            AdReportDestination.DataCollection,
                            args = AdReportDestination.DataCollection.createNavigationArgs(
                                adId = action.adId,
                                reasonPath = action.reasonPath,
                                userInput = action.userInput
                            )
                        )
                    }

                    AdReportViewModel.Event.Success -> {
                        // Popping the start destination inclusively removes Reason and everything
                        // above it, so Success becomes the only entry and the earlier report
                        // screens can't be reached again by navigation.
                        navController.popBackStack(startDestination, true)
                        navController.navigate(route = AdReportDestination.Success.route)
                    }
                }
            }

            OlxTheme {
                NavHost(
                    navController = navController,
                    startDestination = startDestination
                ) {
                    composable(
                        route = AdReportDestination.Reason.route
                    ) {
                        MultiReportMainView(
                            cancelAction = {
                                processCancelAction()
                            },
                            viewModel = viewModel
                        )
                    }
                    composable(route = AdReportDestination.DataCollection.route) {
                        // Both completion callbacks clear the stack down to and including Reason
                        // before navigating, for the same reason as the Success event. onFinish
                        // exits through the tracked close.
                        AdReportDataCollectionScreen(
                            onCheckEmail = { email ->
                                navController.popBackStack(startDestination, true)
                                navigateTo(
                                    navController = navController,
                                    destination = AdReportDestination.CheckEmail,
                                    args = AdReportDestination.CheckEmail.createNavigationArgs(
                                        email = email
                                    )
                                )
                            },
                            onSuccess = {
                                navController.popBackStack(startDestination, true)
                                navigateTo(
                                    navController = navController,
                                    destination = AdReportDestination.Success
                                )
                            },
                            onFinish = {
                                processCancelAction()
                            }
                        )
                    }
                    composable(route = AdReportDestination.Success.route) {
                        AdReportSuccessScreen(
                            onCancelClick = {
                                processCancelAction()
                            }
                        )
                    }
                    composable(route = AdReportDestination.CheckEmail.route) {
                        // The email comes from the route argument filled in by navigateTo. A
                        // missing argument throws rather than showing an empty address.
                        val email = requireNotNull(it.arguments?.getString("email"))
                        AdReportCheckEmailScreen(
                            email = email,
                            onCancelClick = {
                                processCancelAction()
                            }
                        )
                    }
                }
                // Composed after the NavHost, so it takes back presses ahead of the host's own
                // handling and system back goes through the same tracked close as the cancel buttons.
                BackHandler {
                    processCancelAction()
                }
            }
        }

        // A null bundle means first creation rather than recreation after a configuration change,
        // so the click event and the reason load aren't repeated while the view model keeps its
        // state.
        if (savedInstanceState == null) {
            trackEvent("ad_report_click")
            viewModel.loadReasons()
        }

        // Registered after setContent; back presses that reach it go through the same tracked
        // close as the cancel buttons.
        onBackPressedDispatcher.addCallback(adReportBackPressedHandler)
    }

    /**
     * Builds a concrete route by plain text replacement, putting the value's string form in place
     * of every occurrence of each key. The keys must therefore match the placeholder text in the
     * route exactly. With no args, as for Success, the route is used unchanged.
     */
    private fun navigateTo(
        navController: NavHostController,
        destination: AdReportDestination,
        args: Map<String, Any?> = emptyMap()
    ) {
        // Substitute each route placeholder with its argument value
        var path = destination.route
        args.forEach { (key, value) ->
            path = path.replace(key, value.toString())
        }
        navController.navigate(path)
    }

    /**
     * For example, on CheckEmail a later cancel sends ad_report_email_close and the page is
     * tracked as ad_report_email. Reason and DataCollection share one close event but report
     * different pages. Both whens cover all four destinations.
     */
    private fun onDestinationChanged(destination: AdReportDestination) {
        closeEvent = when (destination) {
            AdReportDestination.Reason -> "ad_report_close"
            AdReportDestination.DataCollection -> "ad_report_close"
            AdReportDestination.CheckEmail -> "ad_report_email_close"
            AdReportDestination.Success -> "ad_report_thank_you_close"
        }
        val pageName = when (destination) {
            AdReportDestination.Reason -> "ad_abuse"
            AdReportDestination.DataCollection -> "ad_report_details"
            AdReportDestination.CheckEmail -> "ad_report_email"
            AdReportDestination.Success -> "ad_report_thank_you"
        }
        tracker.trackPage(pageName)
    }

    /**
     * Relies on closeEvent having been set by a destination change before any cancel arrives.
     */
    private fun processCancelAction() {
        trackEvent(closeEvent)
        finish()
    }

    /**
     * Computed on each read. The NavHost and every popBackStack call use it, so they all treat
     * Reason as the root.
     */
    private val startDestination: String
        get() = AdReportDestination.Reason.route

    /**
     * Every tracked event carries the view model's ad id as a parameter.
     */
    private fun trackEvent(eventName: String) {
        tracker.event(eventName) {
            adId(viewModel.adId)
        }
    }

    public companion object {
        /**
         * Launches the flow for one ad, passing its id in the "adId" extra.
         */
        public fun startActivity(context: Context, adId: String) {
            Intent(context, AdReportActivity::class.java).apply {
                putExtra("adId", adId)
            }.also(context::startActivity)
        }
    }
}
