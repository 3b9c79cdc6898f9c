/*
 * Defines the navigation routes of the ad-report flow as a sealed set of destinations, each with a
 * route template and optional typed arguments. Templates embed brace placeholders built by
 * createArgument, and createNavigationArgs returns maps from those placeholders to values so a
 * caller can fill in the template. from maps a template string back to its destination.
 */
package com.norravia.adreport

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

sealed interface AdReportDestination {
    val route: String
    /**
     * Defaults to an empty list; only DataCollection overrides it.
     */
    val navArguments: List<NamedNavArgument> get() = listOf()

    data object DataCollection : AdReportDestination {
        const val KEY_AD_ID = "adId"
        const val KEY_REASON_PATH = "reasonPath"
        const val KEY_USER_INPUT = "userInput"
        private const val BASE_ROUTE = "datacollection"
        // Resolves to "datacollection/{adId}/{reasonPath}/{userInput}".
        override val route = "$BASE_ROUTE/${createArgument(KEY_AD_ID)}/${createArgument(KEY_REASON_PATH)}/${createArgument(KEY_USER_INPUT)}"
        override val navArguments: List<NamedNavArgument>
            get() = listOf(
                navArgument(KEY_AD_ID) { type = NavType.StringType },
                navArgument(KEY_REASON_PATH) { type = NavType.StringType },
                navArgument(KEY_USER_INPUT) { type = NavType.StringType; nullable = true }
            )

        // Only userInput is URL-encoded here; adId and reasonPath go into the map unchanged.
        fun createNavigationArgs(adId: String, reasonPath: String, userInput: String?): Map<String, String?> {
            return mapOf(
                createArgument(KEY_AD_ID) to adId,
                createArgument(KEY_REASON_PATH) to reasonPath,
                createArgument(KEY_USER_INPUT) to if (userInput != null) {
                    // Form encoding turns spaces into "+", so "bad ad" becomes "bad+ad".
                    URLEncoder.encode(userInput, StandardCharsets.UTF_8.name())
                } else null
            )
        }
    }

    data object Reason : AdReportDestination {
        override val route = "reason"
    }

    data object Success : AdReportDestination {
        override val route = "success"
    }

    data object CheckEmail : AdReportDestination {
        const val KEY_EMAIL = "email"
        private const val BASE_ROUTE = "checkemail"
        /**
         * Resolves to "checkemail/{email}"; no navArguments are declared, so the empty default
         * applies.
         */
        override val route = "$BASE_ROUTE/${createArgument(KEY_EMAIL)}"

        fun createNavigationArgs(email: String): Map<String, String> {
            return mapOf(
                createArgument(KEY_EMAIL) to email
            )
        }
    }

    companion object {
        /**
         * Wraps a key in braces, e.g. "adId" becomes "{adId}".
         */
        fun createArgument(arg: String) = "{$arg}"

        /**
         * Matches only the exact template, so "reason" yields Reason but a filled route like
         * "checkemail/x" throws IllegalArgumentException.
         */
        fun from(route: String): AdReportDestination {
            return when (route) {
                Reason.route -> Reason
                DataCollection.route -> DataCollection
                Success.route -> Success
                CheckEmail.route -> CheckEmail
                else -> throw IllegalArgumentException("$route not supported")
            }
        }
    }
}
