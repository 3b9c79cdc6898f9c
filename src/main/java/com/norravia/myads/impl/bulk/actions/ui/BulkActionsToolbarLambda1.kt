package com.norravia.myads.impl.bulk.actions.ui

import androidx.compose.runtime.Composable

import com.norravia.myads.impl.bulk.actions.BulkActionsDestination

// Toolbar with sample data, used for previews
val BulkActionsToolbarLambda1: @Composable () -> Unit =
    {

        BulkActionsToolbar(
            showMenu = true,
            selectedCountLabel = "8 selected",
            onExit = {},
            menuItems = BulkActionsDestination.Filters.menuItems,
            onMenuItemClick = {},
        )
    }
