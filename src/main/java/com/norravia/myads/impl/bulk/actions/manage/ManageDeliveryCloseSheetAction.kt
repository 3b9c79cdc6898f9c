/*
 * Passes false to toggleSheet, the value the other handlers use to close the sheet.
 */
package com.norravia.myads.impl.bulk.actions.manage

internal class ManageDeliveryCloseSheetAction(
    private val toggleSheet: (Boolean) -> Unit,
): Function0<Unit> {

    override fun invoke() {
        toggleSheet(false)
    }
}
