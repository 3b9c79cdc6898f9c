/*
 * Adds guarded navigation to NavController, so an unknown action or one that leads back to the
 * current screen does nothing instead of navigating.
 */
@file:JvmName("NavigationExtensionsKt")

package pl.velvolin.activities

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigates only if the action is known and does not lead to the current destination.
 */
fun NavController.navigateSafe(
    @IdRes actionId: Int, args: Bundle? = null, navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {

    // The current destination's own actions are checked first and the graph's actions are the
    // fallback. With no current destination, only the graph is searched.
    val action = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
    if (action != null && currentDestination?.id != action.destinationId) {
        navigate(actionId, args, navOptions, navExtras)
    }
}

fun NavController.navigateSafe(navDirections: NavDirections) {
    // Only the id and arguments are forwarded, and options and extras stay null.
    return navigateSafe(navDirections.actionId, navDirections.arguments)
}
