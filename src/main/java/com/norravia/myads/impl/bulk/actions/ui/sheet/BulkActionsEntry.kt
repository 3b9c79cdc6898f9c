/*
 * Defines the fixed set of menu entries for bulk actions on ads. Each constant ties a navigation
 * destination to an icon, a label string and two analytics event ids. The enum holds no logic: it
 * only groups these values, so adding an action means adding a constant with all five properties.
 */
package com.norravia.myads.impl.bulk.actions.ui.sheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.ui.R

/**
 * Icons come from two resource packages: the shared UI package imported as R, and the module's own
 * package, which is referenced by its full name.
 */
internal enum class BulkActionsEntry(
    val destination: BulkActionsDestination,
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val textRes: Int,
    val trackEntryEventId: String,
    val trackEntryTpbEventId: String?,
) {
    ExtendAds(
        destination = BulkActionsDestination.Extend,
        iconRes = R.drawable.olx_ic_expand_plus,
        textRes = R.string.my_ads_bulk_actions_entry_extend_ads,
        trackEntryEventId = "bulk_action_click",
        trackEntryTpbEventId = "extend",
    ),
    /**
     * Turning auto-extend on and off are two separate entries, each with its own destination, icon
     * and event id, rather than one toggle entry.
     */
    AutoExtendEnable(
        destination = BulkActionsDestination.AutoExtendEnable,
        iconRes = com.norravia.myads.impl.R.drawable.ic_reposting_start,
        textRes = R.string.my_ads_bulk_actions_entry_autoextend_enable,
        trackEntryEventId = "bulk_action_click",
        trackEntryTpbEventId = "autoextend_on",
    ),
    AutoExtendDisable(
        destination = BulkActionsDestination.AutoExtendDisable,
        iconRes = com.norravia.myads.impl.R.drawable.ic_reposting_pause,
        textRes = R.string.my_ads_bulk_actions_entry_autoextend_disable,
        trackEntryEventId = "bulk_action_click",
        trackEntryTpbEventId = "autoextend_off"
    ),
    Activate(
        destination = BulkActionsDestination.Activate,
        iconRes = com.norravia.myads.impl.R.drawable.ic_activate,
        textRes = R.string.my_ads_activate,
        trackEntryEventId = "bulk_action_click",
        trackEntryTpbEventId = "activate",
    ),
    /**
     * Unlike the other entries, ManageDelivery uses the same value, bulk_delivery_click, for both
     * event ids.
     */
    ManageDelivery(
        destination = BulkActionsDestination.ManageDelivery,
        iconRes = R.drawable.olx_ic_delivery_thick,
        textRes = R.string.my_ads_bulk_actions_entry_manage_delivery,
        trackEntryEventId = "bulk_delivery_click",
        trackEntryTpbEventId = "bulk_delivery_click",
    ),
    EndAds(
        destination = BulkActionsDestination.End,
        iconRes = R.drawable.olx_ic_tick_thick,
        textRes = R.string.my_ads_bulk_actions_entry_finish_ads,
        trackEntryEventId = "bulk_action_click",
        trackEntryTpbEventId = "finish",
    ),
    /**
     * History is the only entry whose trackEntryTpbEventId is null, so any code reading that field
     * must handle null.
     */
    History(
        destination = BulkActionsDestination.History,
        iconRes = com.norravia.myads.impl.R.drawable.ic_delivery_history,
        textRes = R.string.my_ads_bulk_actions_entry_history,
        trackEntryEventId = "bulk_history_click",
        trackEntryTpbEventId = null,
    ),
}
