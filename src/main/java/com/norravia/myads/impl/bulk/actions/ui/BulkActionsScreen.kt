/*
 * Wraps the activity's BulkActions composable as a composable function object that renders it when
 * invoked.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.compose.runtime.Composable

internal class BulkActionsScreen(
    private val activity: BulkActionsActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.BulkActions()
    }
}
