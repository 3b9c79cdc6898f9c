/*
 * Forwards each chosen bulk ad action to the activity's navigation handler, packaged as a
 * single-argument function object.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction

internal class BulkAdNavigationHandler(
    private val activity: BulkActionsActivity
) : (BulkAdAction) -> Unit {
    override fun invoke(action: BulkAdAction) {
        activity.onBulkAdActionNavigation(action)
    }
}
