package com.norravia.myads.impl.bulk.actions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The list type and the bulk action that a bulk-action destination reads; the activity's graph gives them their
 * values from its intent.
 */
fun bulkAdActionNavArguments(): List<NamedNavArgument> = listOf(
    navArgument("my_ad_list_type") {
        type = NavType.StringType
        nullable = true
    },
    navArgument("bulk_ad_action") {
        type = NavType.StringType
        nullable = true
    },
)
