/*
 * Turns each bulk-action history action into a fixed button name string. Because the when is used
 * as a value, any new enum constant stops compiling until it gets a name here.
 */
package com.norravia.myads.impl.bulk.actions.history

import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryAction

/**
 * Maps [BulkActionsHistoryAction] to the touch point button name.
 */
internal fun BulkActionsHistoryAction.toTouchPointButton(): String {
    return when (this) {
        BulkActionsHistoryAction.EXTEND_ADS -> "extend"
        BulkActionsHistoryAction.AUTO_EXTEND_ENABLE -> "autoextend_on"
        BulkActionsHistoryAction.AUTO_EXTEND_DISABLE -> "autoextend_off"
        BulkActionsHistoryAction.END_ADS -> "finish"
        BulkActionsHistoryAction.DELIVERY -> "delivery"
        BulkActionsHistoryAction.ACTIVATE_ADS -> "activate"
    }
}
