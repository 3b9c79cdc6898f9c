/*
 * Registers the cancel-report success destination. Its one route argument is parsed from JSON,
 * stored in the entry's Bundle as a Parcelable, then read back and passed to the screen.
 */
package com.norravia.delivery.report.navigation.screens

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.ui.cancelReportSuccess.CancelReportSuccessRoute
import kotlinx.serialization.json.Json

fun NavGraphBuilder.cancelReportSuccess(
    onGoToMyOrders: (String?) -> Unit
) {
    composable(
        route = "cancelReportSuccess/{cancelReportSuccessArgs}",
        arguments = listOf(navArgument("cancelReportSuccessArgs") {
            // A custom type is needed because the argument is a whole object rather than a
            // primitive, and null is rejected.
            type = object : NavType<CancelReportSuccessArgs>(isNullableAllowed = false) {
                override fun get(bundle: Bundle, key: String): CancelReportSuccessArgs? =
                    bundle.getParcelable(key)

                // Turns the route segment, a JSON text of every field, into the args.
                override fun parseValue(value: String): CancelReportSuccessArgs =
                    Json.decodeFromString(CancelReportSuccessArgs.serializer(), value)

                override fun put(
                    bundle: Bundle,
                    key: String,
                    value: CancelReportSuccessArgs
                ) = bundle.putParcelable(key, value)
            }
        }),
    ) { backStackEntry ->
        val cancelReportSuccessArgs = requireNotNull(
            backStackEntry.arguments?.getParcelable<CancelReportSuccessArgs>("cancelReportSuccessArgs")
        )
        // Uri-decodes the photo URL so a percent-encoded URL from the route reaches the screen in
        // plain form, while a null URL stays null.
        CancelReportSuccessRoute(
            args = cancelReportSuccessArgs.copy(adPhotoUrl = cancelReportSuccessArgs.adPhotoUrl?.let { Uri.decode(it) }),
            onGoToMyOrders = onGoToMyOrders
        )
    }
}
