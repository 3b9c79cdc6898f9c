/*
 * Zero-argument callback that forwards a retry tap to the status view model's onRetry.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusViewModel

internal class RetryAction(
    private val statusViewModel: BulkAdActionStatusViewModel
) : () -> Unit {

    override fun invoke() {
        statusViewModel.onRetry()
    }
}
