/*
 * Runs a two-screen Compose flow to rate a seller: a form screen, then a result screen, both for
 * one rating UUID taken from the launching intent. createIntent stores the UUID under the extra
 * that ratingUUID reads. The activity must be started with that extra, or reading it throws. When
 * the form reports a submission, the activity sets RESULT_OK, pops the form and navigates to the
 * result route with the outcome encoded as route arguments. Each screen logs a page view through
 * the tracker on every lifecycle resume.
 */
package com.norravia.sellerreputation.ui.rate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.design.utils.OnLifecycleResume
import com.norravia.sellerreputation.data.model.RatingSubmitResultModel
import com.norravia.sellerreputation.ui.RatingsTracker
import com.norravia.sellerreputation.ui.rate.form.RateSellerFormScreen
import com.norravia.sellerreputation.ui.rate.result.RateSellerResultScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateSellerActivity : Hilt_RateSellerActivity() {

    @Inject
    lateinit var tracker: RatingsTracker

    companion object {
        fun createIntent(context: Context, ratingUUID: String): Intent {
            val intent = Intent(context, RateSellerActivity::class.java)
            intent.putExtra("ratingUUID", ratingUUID)
            return intent
        }
    }

    /**
     * Lets each destination supply its own route and argument definitions built from defaults.
     * DEFAULTS is the destination's input type, and Unit for Result.
     */
    private fun <DEFAULTS, ARGUMENT> NavGraphBuilder.composable(
        destination: RateSellerDestination<DEFAULTS, ARGUMENT>,
        defaults: DEFAULTS,
        content: @Composable AnimatedContentScope.(@JvmSuppressWildcards NavBackStackEntry) -> Unit
    ) {
        composable(
            route = destination.route,
            arguments = destination.createNavArguments(defaults),
            content = content
        )
    }

    /**
     * This is evaluated on every access, not cached. requireNotNull throws
     * IllegalArgumentException if the extra is missing.
     */
    private val ratingUUID
        get() = requireNotNull(intent.getStringExtra("ratingUUID"))

    @Composable
    private fun trackFormPage() {
        OnLifecycleResume {
            tracker.pageRateSeller(ratingUUID)
        }
    }

    /**
     * "result" must exactly match a RateSellerResult constant name or valueOf throws.
     * "selectedRating" is stored as a string: absent gives null, and non-numeric text makes toInt
     * throw NumberFormatException.
     */
    @Composable
    private fun trackResultPage(arguments: Bundle) {
        OnLifecycleResume {
            val rateSellerResult =
                RateSellerResult.valueOf(requireNotNull(arguments.getString("result")))
            val selectedRating =
                arguments.getString("selectedRating")?.toInt()
            tracker.pageRateSellerResult(rateSellerResult, ratingUUID, selectedRating)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.withOlxTheme {
            val navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = RateSellerDestination.Form.route
            ) {
                // The form route's argument defaults carry the intent's ratingUUID.
                composable(
                    destination = RateSellerDestination.Form,
                    defaults = RateSellerDestination.Form.Input(
                        ratingUUID
                    )
                ) {
                    RateSellerFormScreen(
                        onSubmitResult = { result: RateSellerResult, selectedRating: Int?, data: RatingSubmitResultModel? ->
                            setResult(RESULT_OK)
                            navController.popBackStack()
                            navController.navigate(
                                RateSellerDestination.Result.createRouteWithArguments(
                                    RateSellerDestination.Result.Input(
                                        result = result,
                                        adId = data?.adID,
                                        sellerId = data?.sellerID,
                                        nextRatingUUID = data?.nextRatingUUID,
                                        selectedRating = selectedRating
                                    )
                                )
                            )
                        },
                        onFinish = ::finish
                    )
                    trackFormPage()
                }
                composable(
                    destination = RateSellerDestination.Result,
                    defaults = Unit
                ) {
                    RateSellerResultScreen(onFinish = ::finish)
                    // The arguments bundle is required here because the route arguments built
                    // above are the only source of the result and rating that the tracker reports.
                    trackResultPage(requireNotNull(it.arguments))
                }
            }
        }
    }
}
