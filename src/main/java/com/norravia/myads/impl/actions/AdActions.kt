package com.norravia.myads.impl.actions

import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.model.MyAdModel

/**
 * An ad's actions as its card lays them out: the promotion slot and the refresh slot (the first two
 * types present in [typeOrder]), one tertiary action, and all the others.
 */
data class AdActions(
    val promoScope: MyAdModel.ActionDefinition?,
    val promoScopeRefresh: MyAdModel.ActionDefinition?,
    val tertiaryAction: MyAdModel.ActionDefinition?,
    val all: List<MyAdModel.ActionDefinition>
)

/**
 * The action types that may take the promotion slots, by rank: a paid feature first, then the
 * refresh.
 */
internal val typeOrder: List<ActionType> = listOf(
    ActionType.PROMOTE,
    ActionType.ACTIVATE,
    ActionType.REFRESH_FOR_FREE,
    ActionType.REFRESH
)
