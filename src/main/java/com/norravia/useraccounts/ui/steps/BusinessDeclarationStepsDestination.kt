/*
 * Defines the screens of a business declaration flow as a sealed set of singleton destinations,
 * each giving a route pattern and the typed arguments it accepts. Routes join a base segment with
 * "{name}" placeholders made by createArgument, and navArguments declares the type, nullability
 * and default of each placeholder. Most destinations with arguments offer createNavigationArgs,
 * which returns a map keyed by the same "{name}" text that appears in route, so its keys match the
 * placeholders one for one. The BusinessData branch shares a leading mode argument whose route
 * text is fixed when the object is constructed.
 */
package com.norravia.useraccounts.ui.steps

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.norravia.useraccounts.ui.steps.confirmation.ConfirmationScreenMode
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult

internal sealed interface BusinessDeclarationStepsDestination {

    val route: String

    /**
     * Destinations without arguments, such as CountrySelection, ContactDetails and
     * AddressDeclaration, keep this empty default, so their route is matched as a plain string.
     */
    val navArguments: List<NamedNavArgument>
        get() = emptyList()

    companion object {
        // Wraps a key in braces, the placeholder form used inside route patterns; for example
        // "mode" becomes "{mode}". The same text is used as the key in every createNavigationArgs
        // map.
        fun createArgument(arg: String): String = "{$arg}"
    }

    /**
     * Base for the confirmation-style destinations; each subclass supplies a baseRoute and a
     * ConfirmationScreenMode, and inherits a route of the form "<baseRoute>/{mode}".
     */
    sealed class BusinessData : BusinessDeclarationStepsDestination {
        abstract val baseRoute: String
        abstract val mode: ConfirmationScreenMode

        // Subclasses must return baseRoute from a getter: it is read here during construction.
        override val route: String = "$baseRoute/${createArgument(KEY_MODE)}"
        /**
         * A getter, so the list is rebuilt on each read; the mode argument defaults to the
         * subclass's own mode name, for example "REFRESH" for RefreshBusinessData.
         */
        override val navArguments: List<NamedNavArgument>
            get() = listOf(
                navArgument(KEY_MODE) {
                    type = NavType.StringType
                    defaultValue = mode.name
                },
            )

        companion object {
            const val KEY_MODE = "mode"
        }
    }

    data object CountrySelection : BusinessDeclarationStepsDestination {
        override val route: String = "countryselection"
    }

    data object CountryList : BusinessDeclarationStepsDestination {
        /**
         * BASE_ROUTE and KEY_COUNTRY_HINT are const vals, inlined at compile time, so using them
         * before their declaration still yields "countrylist/{hint}".
         */
        override val route: String = "$BASE_ROUTE/${createArgument(KEY_COUNTRY_HINT)}"

        fun createNavigationArgs(
            hint: String,
        ): Map<String, String> {
            return mapOf(
                createArgument(KEY_COUNTRY_HINT) to hint
            )
        }

        override val navArguments: List<NamedNavArgument>
            get() = listOf(
                navArgument(KEY_COUNTRY_HINT) {
                    type = NavType.StringType
                },
            )

        const val KEY_COUNTRY_HINT = "hint"
        private const val BASE_ROUTE = "countrylist"
    }

    data object ContactDetails : BusinessDeclarationStepsDestination {
        override val route: String = "contactdetails"
    }

    data object TaxDeclaration : BusinessDeclarationStepsDestination {
        /**
         * Resolves to "taxdeclaration/{hasVAT}/{emptyTaxIdAllowed}/{prefilledTaxId}", in the same
         * order as the arguments below.
         */
        override val route: String =
            "$BASE_ROUTE/${createArgument(KEY_HAS_VAT)}/${createArgument(KEY_EMPTY_TAX_ID_ALLOWED)}/${
                createArgument(
                    KEY_PREFILLED_TAX_ID
                )
            }"

        override val navArguments: List<NamedNavArgument>
            get() = listOf(
                navArgument(KEY_HAS_VAT) {
                    type = NavType.BoolType
                },
                navArgument(KEY_EMPTY_TAX_ID_ALLOWED) {
                    type = NavType.BoolType
                },
                navArgument(KEY_PREFILLED_TAX_ID) {
                    type = NavType.StringType
                    // The prefilled tax id may be absent, which is why createNavigationArgs
                    // accepts a null taxId and returns a map with nullable values.
                    nullable = true
                },
            )

        /**
         * The two Boolean flags are stored as Booleans rather than text, so the map is typed
         * Map<String, Any?>.
         */
        fun createNavigationArgs(
            hasVat: Boolean,
            emptyTaxIdAllowed: Boolean,
            taxId: String?,
        ): Map<String, Any?> {
            return mapOf(
                createArgument(KEY_HAS_VAT) to hasVat,
                createArgument(KEY_EMPTY_TAX_ID_ALLOWED) to emptyTaxIdAllowed,
                createArgument(KEY_PREFILLED_TAX_ID) to taxId,
            )
        }

        const val KEY_HAS_VAT = "hasVAT"
        const val KEY_PREFILLED_TAX_ID = "prefilledTaxId"
        const val KEY_EMPTY_TAX_ID_ALLOWED = "emptyTaxIdAllowed"
        private const val BASE_ROUTE = "taxdeclaration"
    }

    data object AddressDeclaration : BusinessDeclarationStepsDestination {
        override val route: String = "addressdeclaration"
    }

    data object Form : BusinessDeclarationStepsDestination {
        /**
         * Resolves to "form/{phone}/{email}/{countryCode}/{countryName}/{emptyTaxIdAllowed}";
         * phone and email are nullable, the country fields and the flag are not.
         */
        override val route: String =
            "$BASE_ROUTE/${createArgument(KEY_PHONE)}/${createArgument(KEY_EMAIL)}/${createArgument(
                KEY_COUNTRY_CODE
            )}/${createArgument(KEY_COUNTRY_NAME)}/${createArgument(KEY_EMPTY_TAX_ID_ALLOWED)}"

        override val navArguments: List<NamedNavArgument>
            get() = listOf(
                navArgument(KEY_PHONE) {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument(KEY_EMAIL) {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument(KEY_COUNTRY_CODE) {
                    type = NavType.StringType
                },
                navArgument(KEY_COUNTRY_NAME) {
                    type = NavType.StringType
                },
                navArgument(KEY_EMPTY_TAX_ID_ALLOWED) {
                    type = NavType.BoolType
                },
            )

        /**
         * Parameters list email before phone, unlike the route; because the map is keyed by
         * placeholder text, the order of entries does not matter.
         */
        fun createNavigationArgs(
            email: String?,
            phone: String?,
            countryCode: String,
            countryName: String,
            emptyTaxIdAllowed: Boolean,
        ): Map<String, Any?> {
            return mapOf(
                createArgument(KEY_EMAIL) to email,
                createArgument(KEY_PHONE) to phone,
                createArgument(KEY_COUNTRY_CODE) to countryCode,
                createArgument(KEY_COUNTRY_NAME) to countryName,
                createArgument(KEY_EMPTY_TAX_ID_ALLOWED) to emptyTaxIdAllowed,
            )
        }

        const val KEY_PHONE = "phone"
        const val KEY_EMAIL = "email"
        const val KEY_COUNTRY_CODE = "countryCode"
        const val KEY_COUNTRY_NAME = "countryName"
        const val KEY_EMPTY_TAX_ID_ALLOWED = "emptyTaxIdAllowed"
        private const val BASE_ROUTE = "form"
    }

    data object SubmitBusinessData : BusinessData() {
        override val baseRoute: String
            get() = "submitbusinessdata"

        override val mode: ConfirmationScreenMode
            get() = ConfirmationScreenMode.SUBMIT_TAX

        /**
         * super.route reads the BusinessData field filled in during construction, giving
         * "submitbusinessdata/{mode}/{taxId}/{email}/{phone}/{countryCode}".
         */
        override val route: String =
            "${super.route}/${createArgument(KEY_TAX_ID)}/${createArgument(KEY_EMAIL)}/${createArgument(
                KEY_PHONE
            )}/${createArgument(KEY_COUNTRY_CODE)}"

        /**
         * Appends the four submit-specific arguments after the inherited mode argument, keeping
         * the list in route order.
         */
        override val navArguments: List<NamedNavArgument>
            get() = super.navArguments + listOf(
                navArgument(KEY_TAX_ID) {
                    type = NavType.StringType
                },
                navArgument(KEY_EMAIL) {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument(KEY_PHONE) {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument(KEY_COUNTRY_CODE) {
                    type = NavType.StringType
                },
            )

        fun createNavigationArgs(
            taxId: String,
            email: String?,
            phone: String?,
            countryCode: String,
        ): Map<String, String?> {
            // Supplies the mode placeholder explicitly as SUBMIT_TAX's name, so all five
            // placeholders in route have an entry even though mode also has a default.
            return mapOf(
                createArgument(KEY_MODE) to mode.name,
                createArgument(KEY_TAX_ID) to taxId,
                createArgument(KEY_EMAIL) to email,
                createArgument(KEY_PHONE) to phone,
                createArgument(KEY_COUNTRY_CODE) to countryCode,
            )
        }

        const val KEY_TAX_ID = "taxId"
        const val KEY_EMAIL = "email"
        const val KEY_PHONE = "phone"
        const val KEY_COUNTRY_CODE = "countryCode"
    }

    data object Result : BusinessDeclarationStepsDestination {
        override val route: String =
            "$BASE_ROUTE/${createArgument(KEY_RESULT_TYPE)}"

        override val navArguments: List<NamedNavArgument>
            get() = listOf(
                navArgument(KEY_RESULT_TYPE) {
                    type = NavType.StringType
                    // With a default of SUCCESS's name, the result type falls back to the success
                    // case when no value is supplied.
                    defaultValue = BusinessDeclarationResult.SUCCESS.name
                },
            )

        fun createNavigationArgs(
            result: BusinessDeclarationResult,
        ): Map<String, String> {
            // Stores the enum constant's name, the same string form the StringType argument and
            // its default use.
            return mapOf(
                createArgument(KEY_RESULT_TYPE) to result.name,
            )
        }

        const val KEY_RESULT_TYPE = "resultType"
        private const val BASE_ROUTE = "result"
    }

    /**
     * Takes its route "refreshbusinessdata/{mode}" and its mode argument wholly from BusinessData
     * and declares no createNavigationArgs.
     */
    data object RefreshBusinessData : BusinessData() {
        override val baseRoute: String
            get() = "refreshbusinessdata"

        override val mode: ConfirmationScreenMode
            get() = ConfirmationScreenMode.REFRESH
    }

    data object AcknowledgeBusinessData : BusinessData() {
        override val baseRoute: String
            get() = "acknowledgebusinessdata"

        override val mode: ConfirmationScreenMode
            get() = ConfirmationScreenMode.ACKNOWLEDGE

        fun createNavigationArgs(
        ): Map<String, ConfirmationScreenMode> {
            // Maps the single mode placeholder to this object's ACKNOWLEDGE mode; the route has no
            // other placeholders.
            return mapOf(
                createArgument(KEY_MODE) to mode,
            )
        }
    }
}
