package com.norravia.sellerreputation.ui.rate

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The rate-seller screen's two pages as navigation routes. Each names its string arguments; [createNavArguments] turns
 * a page's defaults into nav arguments, and the result page's route is filled from its input.
 */
sealed class RateSellerDestination<DEFAULTS, ARGUMENT>(
    private val name: String,
    protected val argumentNames: List<String>,
) {
    val route: String get() = name + argumentNames.joinToString("&", prefix = "?") { "$it={$it}" }

    abstract fun createNavArguments(defaults: DEFAULTS): List<NamedNavArgument>

    /** The form: rates the pending rating [Input.ratingUUID]. */
    data object Form : RateSellerDestination<Form.Input, Form.Input>("form", listOf("ratingUUID")) {
        data class Input(val ratingUUID: String)

        override fun createNavArguments(defaults: Input) = listOf(
            navArgument("ratingUUID") {
                type = NavType.StringType
                defaultValue = defaults.ratingUUID
            }
        )
    }

    /** The result: how the rating ended, with the ad, seller and next rating that its actions need. */
    data object Result : RateSellerDestination<Unit, Result.Input>(
        "result",
        listOf("result", "adId", "sellerId", "nextRatingUUID", "selectedRating"),
    ) {
        data class Input(
            val result: RateSellerResult,
            val adId: String?,
            val sellerId: String?,
            val nextRatingUUID: String?,
            val selectedRating: Int?,
        )

        override fun createNavArguments(defaults: Unit) = argumentNames.map {
            navArgument(it) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        }

        /** The route with the input's values; an absent value is left out, so its argument reads as null. */
        fun createRouteWithArguments(input: Input): String {
            val values = listOf(input.result.name, input.adId, input.sellerId, input.nextRatingUUID, input.selectedRating?.toString())
            return "result" + argumentNames.zip(values)
                .filter { it.second != null }
                .joinToString("&", prefix = "?") { "${it.first}=${Uri.encode(it.second)}" }
        }
    }
}
