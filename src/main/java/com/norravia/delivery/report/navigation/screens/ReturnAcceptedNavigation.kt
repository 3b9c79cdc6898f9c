/*
 * Registers the return-accepted destination: the route carries the args as a JSON string, a custom
 * NavType decodes it into the Bundle, and the composable reads it back.
 */
package com.norravia.delivery.report.navigation.screens

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.ui.returnAccepted.ReturnAcceptedRoute
import kotlinx.serialization.json.Json

fun NavGraphBuilder.returnAccepted(
    onGoToMyOrders: () -> Unit,
) {
    composable(
        route = "returnAccepted/{returnAcceptedArgs}",
        arguments = listOf(
            navArgument("returnAcceptedArgs") {
                // Args are parsed from JSON in the route and kept as a Parcelable in the bundle
                type = object : NavType<ReturnAcceptedArgs>(false) {
                    override fun get(bundle: Bundle, key: String): ReturnAcceptedArgs? =
                        bundle.getParcelable(key)

                    // Decodes the JSON from the route segment; malformed JSON throws during
                    // navigation.
                    override fun parseValue(value: String): ReturnAcceptedArgs =
                        Json.decodeFromString(ReturnAcceptedArgs.serializer(), value)

                    // Stores the parsed value so the destination block can read it with
                    // getParcelable under the same key.
                    override fun put(bundle: Bundle, key: String, value: ReturnAcceptedArgs) {
                        bundle.putParcelable(key, value)
                    }
                }
            }
        )
    ) { backStackEntry ->
        val args: ReturnAcceptedArgs = requireNotNull(
            backStackEntry.arguments?.getParcelable<ReturnAcceptedArgs>("returnAcceptedArgs")
        )

        // The photo URL is decoded with Uri.decode before the screen receives a copy of the args;
        // a null URL stays null.
        val adPhotoUrl = args.adPhotoUrl

        ReturnAcceptedRoute(
            args = args.copy(
                adPhotoUrl = adPhotoUrl?.let { Uri.decode(it) }),
            onGoToMyOrders = onGoToMyOrders,
        )
    }
}
