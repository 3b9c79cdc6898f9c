/*
 * Default content that shows ManageBulkActions with the device's default locale and an unlock
 * callback that does nothing.
 */
package com.norravia.myads.impl.bulk.ui

import androidx.compose.runtime.Composable
import java.util.Locale

internal val manageBulkActionsDefaultContent: @Composable () -> Unit = {
    ManageBulkActions(
        locale = Locale.getDefault(),
        onUnlockResult = {},
    )
}
