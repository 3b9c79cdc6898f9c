/*
 * Compose preview that renders OwnerActions with a fixed action list shaped like an active,
 * non-partner ad.
 */
package com.norravia.myads.impl.actions

import androidx.compose.runtime.Composable
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.model.MyAdModel

@Composable
private fun OwnerActionsPreview() {
    // The REFRESH entry passes a ready-formatted cost string, and the click handler does nothing.
    OwnerActions(
        actions =
            listOf(
                MyAdModel.ActionDefinition(type = ActionType.GO_TO_STATS),
                MyAdModel.ActionDefinition(type = ActionType.EDIT),
                MyAdModel.ActionDefinition(type = ActionType.DEACTIVATE),
                MyAdModel.ActionDefinition(type = ActionType.PROMOTE),
                MyAdModel.ActionDefinition(type = ActionType.REFRESH, cost = "9,1 zł"),
                MyAdModel.ActionDefinition(type = ActionType.REPOSTING_ENABLE)
            ),
        onAllActionsClick = {}
    )
}
