/*
 * Holds the tracking parameter keys, event names, page-view names and touch-point button values
 * for bulk actions. It also adds two TrackerData extensions that write a value into the payload
 * only when it is non-null.
 */
package com.norravia.myads.impl.bulk.actions.tracking

import com.norravia.common.tracker.TrackerData

/**
 * Parameter keys for ad counts, not event names.
 */
const val PARAM_IN_PROGRESS_ADS = "ads_in_progress_count"
const val PARAM_REJECTED_ADS = "ads_rejected_count"
const val PARAM_UPDATED_ADS = "ads_updated_count"

const val MY_ADS_MANAGE_CLICK = "my_ads_manage_click"
/**
 * Both constants hold the same string, so the value works as a touch-point button and as an event
 * name.
 */
const val TPB_BULK_DELIVERY = "bulk_delivery_click"
const val BULK_DELIVERY_CLICK = "bulk_delivery_click"

const val BULK_ACTIONS_DELIVERY_STATUS_ENABLE = "bulk_actions_filter_ads_enabled"
const val BULK_ACTIONS_DELIVERY_STATUS_DISABLE = "bulk_actions_filter_ads_disabled"
const val BULK_ACTIONS_MANAGE_DELIVERY_PV = "bulk_actions_manage_delivery"
const val BULK_ACTIONS_ONBOARDING_CTA = "bulk_actions_onboarding_click"
const val BULK_ACTION_UPDATE_CLICK = "bulk_action_update_click"
const val BULK_ACTION_CLICK = "bulk_action_click"
const val BULK_ACTION_ERROR = "bulk_action_error"
/**
 * Parameter key for error events, unlike the event names around it.
 */
const val BULK_ACTION_ERROR_TYPE = "error_type"
const val BULK_ACTION_PV = "bulk_action"
const val BULK_HISTORY_IN_PROGRESS_CLICK = "bulk_history_inprogress_click"
const val BULK_HISTORY_COMPLETED_CLICK = "bulk_history_completed_click"
const val BULK_ACTION_HISTORY_CLICK = "bulk_history_click"
const val BULK_ACTION_HISTORY_PV = "bulk_history"

const val BULK_ACTION_STATUS_SUCCESS_PV = "bulk_action_update_finished"

const val BULK_ACTION_ERROR_LIST_PV = "bulk_action_update_errors"

/**
 * Touch-point values naming each bulk action.
 */
const val TPB_BULK_ACTION_ACTIVATE = "activate"
const val TPB_BULK_ACTION_END = "finish"
const val TPB_BULK_ACTION_DELIVERY = "delivery"
const val TPB_BULK_ACTION_AUTO_EXTEND_ENABLE = "autoextend_on"
const val TPB_BULK_ACTION_AUTO_EXTEND_DISABLE = "autoextend_off"
const val TPB_BULK_ACTION_EXTEND = "extend"

/**
 * A null type leaves the data map unchanged, so the key is left out rather than stored as null.
 */
fun TrackerData.bulkActionsUserTradingType(type: String?) {
        type?.let {
                data["user_trading_type"] = it
        }
}

/**
 * For example, adsCount(3) stores 3 under ads_count, and adsCount(null) writes nothing.
 */
fun TrackerData.adsCount(type: Int?) {
        type?.let {
                data["ads_count"] = it
        }
}
