/*
 * Hosts the activity's main bulk-actions content as a navigation destination. It forwards the
 * shared scaffold, navigation controller and start destination, and always fixes the action to
 * Extend.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction

class BulkActionsContent(
    private val activity: BulkActionsActivity,
    private val context: Context,
    private val scaffoldState: ScaffoldState,
    private val navController: NavHostController,
    private val startDestination: BulkActionsDestination,
    private val toolbarTitleState: MutableState<String?>,
) {

    @Composable
    operator fun invoke(
        animatedVisibility: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        activity.BulkAdActionActivityContent(
            context,
            scaffoldState,
            navController,
            startDestination,
            BulkAdAction.Extend,
            remember {
                { title: String ->
                    toolbarTitleState.value = title
                }
            }
        )
    }
}
