/*
 * Lists the screens of the loyalty hub flow, and each entry can carry the navigation arguments
 * that its destination declares.
 */
package com.norravia.loyaltyhub.impl

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

enum class Navigation(val navArgs: List<NamedNavArgument> = emptyList()) {
    HUB,
    ACTIVE_REWARDS,
    HOW_IT_WORKS,
    CHALLENGES_LIST,
    CHALLENGE_DETAILS,
    REDEEM_ITEM,
    /**
     * Only this destination declares an argument, the string expirationDate; every other entry
     * uses the empty default list.
     */
    REDEEM_ITEM_SUCCESS(
        listOf(
            navArgument("expirationDate") { type = NavType.StringType }
        )
    ),
    OPT_IN,
    WELCOME,
    OPT_OUT,
    OPT_OUT_SUCCESS,
    SHOW_HISTORY
}
