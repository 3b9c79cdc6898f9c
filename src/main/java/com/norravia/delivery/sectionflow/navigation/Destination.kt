/*
 * Describes the section flow's two pages as route patterns with their argument declarations, and
 * builds the concrete route used to navigate to each. The graph registers route and navArguments,
 * while callers pass an order id to createNavigationRoute and navigate with the result.
 */
package com.norravia.delivery.sectionflow.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

internal sealed interface Destination {
    fun createNavigationRoute(argument: String): String
    val route: String
    val navArguments: List<NamedNavArgument>

    data object Input : Destination {
        // The input page takes no argument, so the plain route is used.
        override fun createNavigationRoute(argument: String) = route
        override val navArguments: List<NamedNavArgument> = emptyList()
        override val route: String = "input"
    }

    data object Summary : Destination {
        /**
         * For the argument "42" this yields "summary/42", which matches the {orderId} placeholder
         * in route.
         */
        override fun createNavigationRoute(argument: String) = "$BASE_ROUTE/$argument"
        override val route: String = "$BASE_ROUTE/{$ARG_ORDER_ID}"
        override val navArguments: List<NamedNavArgument> =
            listOf(
                navArgument(ARG_ORDER_ID) {
                    type = NavType.StringType
                }
            )

        const val ARG_ORDER_ID: String = "orderId"
        private const val BASE_ROUTE: String = "summary"
    }
}
