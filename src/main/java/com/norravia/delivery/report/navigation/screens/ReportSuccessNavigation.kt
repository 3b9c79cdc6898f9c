/*
 * Registers the report-success destination. The custom NavType decodes a JSON-encoded
 * ReportSuccessArgs from the route and stores it in the entry's Bundle as a Parcelable. The args
 * are then read back to build ReportSuccessRoute, with its callbacks wired to the caller's
 * handlers.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.ui.reportSuccess.ReportSuccessRoute
import kotlinx.serialization.json.Json

/**
 * The caller supplies the navigation actions; this destination only forwards them, binding contact
 * to the args' adId and buyerId.
 */
fun NavGraphBuilder.reportSuccess(
    onContactUser: (adId: String, buyerId: String) -> Unit,
    onGoToMyOrders: () -> Unit,
) {
    composable(
        route = "reportSuccess/{reportSuccessArgs}",
        arguments = listOf(
            navArgument("reportSuccessArgs") {
                // The route carries the args as JSON; the back stack keeps them as a Parcelable
                type = object : NavType<ReportSuccessArgs>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): ReportSuccessArgs? =
                        bundle.getParcelable(key)

                    // Runs on the route segment's text; malformed JSON or mismatched fields make
                    // decodeFromString throw rather than return null.
                    override fun parseValue(value: String): ReportSuccessArgs =
                        Json.decodeFromString(ReportSuccessArgs.serializer(), value)

                    override fun put(bundle: Bundle, key: String, value: ReportSuccessArgs) {
                        bundle.putParcelable(key, value)
                    }
                }
            }
        )
    ) {
        // Reads back what put stored under the same key; if it is absent, requireNotNull throws
        // IllegalArgumentException with this message.
        val args = requireNotNull(
            it.arguments?.getParcelable<ReportSuccessArgs>("reportSuccessArgs")
        ) { "Required value was null." }

        // remember keeps one lambda per onContactUser and args pair, so recomposing with equal
        // data-class args reuses the same callback.
        ReportSuccessRoute(
            onChatWithSeller = remember(onContactUser, args) { { onContactUser(args.adId, args.buyerId) } },
            onGoToMyOrders = onGoToMyOrders
        )
    }
}
