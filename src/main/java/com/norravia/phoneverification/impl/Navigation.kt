/*
 * Defines the phone-verification screens as navigation destinations, each with a route pattern,
 * its typed arguments and a builder for a concrete route. Only Verify carries arguments: its
 * pattern has country-code and phone-number placeholders, which navigation fills from the segments
 * of the built route.
 */
package com.norravia.phoneverification.impl

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed interface Navigation {

    val route: String
    val navArguments: List<NamedNavArgument>
    fun createNavigationRoute(vararg argument: String): String

    data object EnterPhone : Navigation {
        override val route: String = "enter_phone"
        override val navArguments: List<NamedNavArgument> = emptyList()
        /**
         * Any arguments passed here are ignored, because the route has no placeholders.
         */
        override fun createNavigationRoute(vararg argument: String): String {
            return route
        }
    }

    data object Verify : Navigation {
        override val route: String = "$BASE_ROUTE/{$COUNTRY_CODE}/{$PHONE_NUMBER}"
        override val navArguments: List<NamedNavArgument> = listOf(
            navArgument(COUNTRY_CODE) { type = NavType.StringType },
            navArgument(PHONE_NUMBER) { type = NavType.StringType },
        )

        /**
         * Reads the country code first and the phone number second. Fewer than two arguments
         * throws an index exception, and extra ones are dropped. For example, ("48", "123456789")
         * gives verify/48/123456789.
         */
        override fun createNavigationRoute(vararg argument: String): String {
            return "$BASE_ROUTE/${argument[0]}/${argument[1]}"
        }

        private const val BASE_ROUTE = "verify"

        const val COUNTRY_CODE = "country_code"
        const val PHONE_NUMBER = "phone_number"
    }

    data object Success : Navigation {
        override val route: String = "success"
        override val navArguments: List<NamedNavArgument> = emptyList()
        override fun createNavigationRoute(vararg argument: String): String {
            return route
        }
    }
}
