/*
 * Holds the screen's navigation dependencies and, when invoked inside a composition, renders a
 * navigation host whose graph is built by BulkActionsNavGraph from those same dependencies. The
 * scaffold state, toolbar title and dark-toolbar flag are shared holders passed through unchanged,
 * so code in the graph can show snackbars and change the enclosing toolbar. The host opens on the
 * route of the given start destination.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel

internal class BulkActionsNavHost(
    private val navController: NavHostController,
    private val startDestination: BulkActionsDestination,
    private val activity: BulkActionsActivity,
    private val context: Context,
    private val scaffoldState: ScaffoldState,
    private val toolbarTitle: MutableState<String?>,
    private val filtersViewModel: FiltersViewModel,
    private val isToolbarAlwaysDark: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding supplied by the enclosing scaffold is applied to the whole host, so each
        // destination is laid out inside that padded area.
        NavHost(
            navController = navController,
            startDestination = startDestination.route,
            modifier = Modifier.padding(paddingValues = paddingValues),
            builder = BulkActionsNavGraph(
                activity = activity,
                context = context,
                scaffoldState,
                navController,
                startDestination,
                toolbarTitle,
                filtersViewModel,
                isToolbarAlwaysDark
            )
        )
    }
}
