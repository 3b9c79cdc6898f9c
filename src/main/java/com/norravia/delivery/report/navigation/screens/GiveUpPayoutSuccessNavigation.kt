/*
 * Builds the success screen from the route's payout args. The nav type parses and stores them, and
 * this code reads them back from the Bundle, decodes the photo URL and passes them to the screen
 * with the my-orders callback.
 */
package com.norravia.delivery.report.navigation.screens

import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.ui.gaveUpPayment.GiveUpPaymentSuccessRoute

/**
 * Registers the give-up payout success destination, which takes the payout args as a JSON route argument.
 */
fun NavGraphBuilder.giveUpPayoutSuccess(
    onGoToMyOrders: () -> Unit,
) {
    composable(
        "giveUpPayoutSuccess/{giveUpPayoutArgs}",
        arguments = listOf(
            navArgument("giveUpPayoutArgs") {
                type = GiveUpPayoutArgsNavType(false)
            }
        ),
    ) { backStackEntry ->
        val args = requireNotNull(backStackEntry.arguments?.getParcelable<GiveUpPayoutArgs>(
            "giveUpPayoutArgs"
        ))
        // Uri.decode reverses percent-encoding, so %2F becomes /, and a null URL stays null.
        val decodedArgs = args.copy(adPhotoUrl = args.adPhotoUrl?.let { Uri.decode(it) })

        GiveUpPaymentSuccessRoute(
            args = decodedArgs,
            onGoToMyOrders = onGoToMyOrders
        )
    }
}
