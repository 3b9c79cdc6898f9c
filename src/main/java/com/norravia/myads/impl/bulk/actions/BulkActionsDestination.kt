/*
 * Describes each screen of the bulk ad actions navigation graph as an object carrying its route
 * template, typed arguments, toolbar menu and toolbar styling. Screens built from arguments get a
 * concrete route from createNavigationRoute, whose path segments must line up in order with the
 * placeholders in route. A private registry of all ten destinations lets the NavBackStackEntry
 * extensions at the bottom map the current entry back to its destination by exact route-template
 * match. From that match they read the toolbar title and menu; an entry matching none yields a
 * null title and an empty menu.
 */
package com.norravia.myads.impl.bulk.actions

import androidx.annotation.StringRes
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.norravia.ui.R

interface BulkActionsDestination {
    /**
     * Route template as registered in the graph; the lookup at the bottom compares it verbatim
     * with the entry's destination route, so it must stay unique among the registered
     * destinations.
     */
    val route: String
    /**
     * Typed declarations for the placeholders that appear in route.
     */
    val navArguments: List<NamedNavArgument>
    val menuItems: List<Menu>

    val isToolbarAlwaysDark: Boolean
    /**
     * Nullable so a destination can show no title; objects that always have one narrow the
     * override to a non-null Int.
     */
    val toolbarTitle: Int?

    enum class Menu(@StringRes val textRes: Int) {
        ClearFilters(R.string.bulk_delivery_clear_filters)
    }

    data object History : BulkActionsDestination {
        override val route: String = "history"
        override val navArguments: List<NamedNavArgument> = emptyList()
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = false
        @StringRes
        override val toolbarTitle: Int = R.string.bulk_actions_history_title

        /**
         * Takes no arguments, so the concrete route is the template itself.
         */
        fun createNavigationRoute(): String = route
    }

    data object Filters : BulkActionsDestination {
        override val route: String = "filters"
        override val navArguments: List<NamedNavArgument> = emptyList()
        /**
         * The only destination here with a toolbar action.
         */
        override val menuItems: List<Menu> = listOf(Menu.ClearFilters)

        override val isToolbarAlwaysDark: Boolean = true
        @StringRes
        override val toolbarTitle: Int = R.string.bulk_delivery_filters_title

        fun createNavigationRoute(): String = route
    }

    data object ManageDelivery : BulkActionsDestination {
        private const val BASE_ROUTE = "manage"

        override val route: String = "$BASE_ROUTE/{list_type}"
        override val navArguments: List<NamedNavArgument> = listOf(
            navArgument("my_ad_list_type") {
                type = NavType.StringType
            }
        )
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = false
        @StringRes
        override val toolbarTitle: Int = R.string.bulk_delivery_manage_title
    }

    data object Status : BulkActionsDestination {
        /**
         * Prefix shared by the template and by the concrete route built below, so both start with
         * the same segment.
         */
        private const val BASE_ROUTE = "status"

        /**
         * Four path segments in a fixed order; createNavigationRoute must emit its values in
         * exactly this order.
         */
        override val route: String =
            "$BASE_ROUTE/{status_id}/{is_manage_delivery}/{hasUpNav}/{isAfterAction}"
        /**
         * The BoolType arguments are parsed from path text, which createNavigationRoute supplies
         * through Boolean string interpolation as true or false.
         */
        override val navArguments: List<NamedNavArgument> = listOf(
            navArgument("status_id") {
                type = NavType.StringType
            },
            navArgument("is_manage_delivery") {
                type = NavType.BoolType
            },
            navArgument("hasUpNav") {
                type = NavType.BoolType
            },
            navArgument("isAfterAction") {
                type = NavType.BoolType
            }
        )
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = false
        @StringRes
        override val toolbarTitle: Int? = null

        fun createNavigationRoute(
            statusId: String,
            isManageDelivery: Boolean,
            hasUpNav: Boolean,
            isAfterAction: Boolean
        ): String {
            // Example: createNavigationRoute("42", true, false, true) gives
            // "status/42/true/false/true", which fills the template with status_id "42",
            // is_manage_delivery true, hasUpNav false and isAfterAction true.
            return "$BASE_ROUTE/$statusId/$isManageDelivery/$hasUpNav/$isAfterAction"
        }
    }

    data object AutoExtendDisable : BulkActionsDestination {
        private const val BASE_ROUTE = "autoExtendDisable"

        override val route: String = "$BASE_ROUTE/{list_type}"
        /**
         * Shares its argument declarations with the other bulk ad action screens through
         * bulkAdActionNavArguments.
         */
        override val navArguments: List<NamedNavArgument> = bulkAdActionNavArguments()
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = true
        @StringRes
        override val toolbarTitle: Int = R.string.my_ads_bulk_actions_entry_autoextend_disable
    }

    data object AutoExtendEnable : BulkActionsDestination {
        private const val BASE_ROUTE = "autoExtendEnable"

        override val route: String = "$BASE_ROUTE/{list_type}"
        override val navArguments: List<NamedNavArgument> = bulkAdActionNavArguments()
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = true
        @StringRes
        override val toolbarTitle: Int = R.string.my_ads_bulk_actions_entry_autoextend_enable
    }

    data object Activate : BulkActionsDestination {
        private const val BASE_ROUTE = "activate"

        override val route: String = "$BASE_ROUTE/{list_type}"
        override val navArguments: List<NamedNavArgument> = bulkAdActionNavArguments()
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = true
        @StringRes
        override val toolbarTitle: Int = R.string.my_ads_activate
    }

    data object Extend : BulkActionsDestination {
        private const val BASE_ROUTE = "extend"

        override val route: String = "$BASE_ROUTE/{list_type}"
        override val navArguments: List<NamedNavArgument> = bulkAdActionNavArguments()
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = true
        @StringRes
        override val toolbarTitle: Int = R.string.my_ads_bulk_actions_entry_extend_ads
    }

    data object End : BulkActionsDestination {
        private const val BASE_ROUTE = "end"

        override val route: String = "$BASE_ROUTE/{list_type}"
        override val navArguments: List<NamedNavArgument> = bulkAdActionNavArguments()
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = true
        @StringRes
        override val toolbarTitle: Int = R.string.my_ads_bulk_actions_entry_finish_ads
    }

    data object ErrorList : BulkActionsDestination {
        private const val BASE_ROUTE = "errorList"

        /**
         * Same segments as Status, minus is_manage_delivery.
         */
        override val route: String =
            "$BASE_ROUTE/{status_id}/{hasUpNav}/{isAfterAction}"
        override val navArguments: List<NamedNavArgument> = listOf(
            navArgument("status_id") {
                type = NavType.StringType
            },
            navArgument("hasUpNav") {
                type = NavType.BoolType
            },
            navArgument("isAfterAction") {
                type = NavType.BoolType
            }
        )
        override val menuItems: List<Menu> = emptyList()

        override val isToolbarAlwaysDark: Boolean = false
        @StringRes
        override val toolbarTitle: Int = R.string.bulk_ad_actions_error_list_title

        fun createNavigationRoute(
            statusId: String,
            hasUpNav: Boolean,
            isAfterAction: Boolean
        ): String {
            // Example: createNavigationRoute("42", false, true) gives "errorList/42/false/true",
            // matching status_id, hasUpNav and isAfterAction in order.
            return "$BASE_ROUTE/$statusId/$hasUpNav/$isAfterAction"
        }
    }
}

/**
 * Registry consulted by the lookup below; a destination left out of it gets no title or menu from
 * the extensions. List order would decide the match only if two routes were equal, which none of
 * these are.
 */
private val bulkActionsDestinations: List<BulkActionsDestination> = listOf(
    BulkActionsDestination.History,
    BulkActionsDestination.Filters,
    BulkActionsDestination.ManageDelivery,
    BulkActionsDestination.Status,
    BulkActionsDestination.AutoExtendDisable,
    BulkActionsDestination.AutoExtendEnable,
    BulkActionsDestination.Activate,
    BulkActionsDestination.Extend,
    BulkActionsDestination.End,
    BulkActionsDestination.ErrorList,
)

/**
 * destination.route holds the graph's template string, not the filled-in path, so this compares
 * templates: an entry opened with "status/42/true/false/true" still reports the Status template as
 * its route and matches Status.
 */
private fun NavBackStackEntry.bulkActionsDestination(): BulkActionsDestination? =
    bulkActionsDestinations.firstOrNull { it.route == destination.route }

/** The toolbar title of the entry's destination, null where it has none. */
fun NavBackStackEntry.getToolbarTitle(): Int? = bulkActionsDestination()?.toolbarTitle

/** The toolbar menu of the entry's destination. */
fun NavBackStackEntry.getMenuItems(): List<BulkActionsDestination.Menu> = bulkActionsDestination()?.menuItems.orEmpty()
