/*
 * Defines the string constants used as tracking identifiers: page names prefixed P_, event names
 * prefixed E_, and parameter keys with no prefix that go with those events. Each is a const val,
 * so the string is inlined where it is used. Changing a value changes what gets recorded, yet
 * callers still compile unchanged.
 */
package com.norravia.loyaltyhub.impl.tracking

internal object TrackingNames {
    // PAGE NAMES
    const val P_REWARDS_HOME_PAGE = "rewards_home_page"
    const val P_REWARDS_POINTS_HISTORY_PAGE = "rewards_points_history_page"
    const val P_REWARDS_JOIN = "rewards_join"
    const val P_REWARDS_QUIT_CONFIRMATION = "rewards_quit_confirmation"
    const val P_REWARDS_QUIT_SUCCESS = "rewards_quit_success"

    /**
     * Pages shown before and after a redeem is confirmed.
     */
    const val P_REWARDS_REDEEM_CONFIRMATION = "rewards_redeem_confirmation"
    const val P_REWARDS_REDEEM_CONFIRMATION_SUCCESS = "rewards_redeem_confirmation_success"

    // EVENT NAMES
    // CTA
    const val E_SERVICE_FEE_INFO_CLICK = "service_fee_info_click"
    const val E_REWARDS_JOIN_CLICK = "rewards_join_click"

    /**
     * Quit flow: the first action, then cancel, close or confirm on the confirmation page.
     */
    const val E_REWARDS_QUIT = "rewards_quit"
    const val E_REWARDS_QUIT_CONFIRMATION_CANCEL = "rewards_quit_confirmation_cancel"
    const val E_REWARDS_QUIT_CONFIRMATION_CLOSE = "rewards_quit_confirmation_close"
    const val E_REWARDS_QUIT_CONFIRMATION_CLICK = "rewards_quit_confirmation_click"

    /**
     * Redeem events follow the same four-name pattern as quit.
     */
    const val E_REWARDS_REDEEM = "rewards_redeem"
    const val E_REWARDS_REDEEM_CONFIRMATION_CANCEL = "rewards_redeem_confirmation_cancel"
    const val E_REWARDS_REDEEM_CONFIRMATION_CLOSE = "rewards_redeem_confirmation_close"
    const val E_REWARDS_REDEEM_CONFIRMATION_CLICK = "rewards_redeem_confirmation_click"

    const val E_REWARDS_JOIN_T_AND_C = "rewards_join_t_and_c"
    const val E_REWARDS_JOIN_SUCCESS = "rewards_join_success"


    // EVENT PARAMS NAMES
    const val SIREN_ID = "siren_id"

    const val REWARDS_JOIN_SOURCE = "rewards_join_source"
    const val REWARDS_REDEEM_TYPE = "rewards_redeem_type"

    /**
     * Current balances, plus a total of free deliveries reported alongside the remaining
     * free-delivery balance.
     */
    const val REWARDS_POINTS_BALANCE = "rewards_points_balance"
    const val REWARDS_FREE_DELIVERIES_BALANCE = "rewards_free_deliveries_balance"
    const val REWARDS_FREE_DELIVERIES_TOTAL = "rewards_free_deliveries_total"

    /**
     * History keys come in pairs: an entry type and its cost.
     */
    const val REWARDS_POINTS_HISTORY_DONATIONS = "rewards_points_history_donations"
    const val REWARDS_POINTS_HISTORY_DONATIONS_COST = "rewards_points_history_donations_cost"

    const val REWARDS_POINTS_HISTORY_FREE_DELIVERIES = "rewards_points_history_free_deliveries"
    const val REWARDS_POINTS_HISTORY_FREE_DELIVERIES_COST =
        "rewards_points_history_free_deliveries_cost"

    /**
     * Points earned from purchases have no cost key, unlike the spending entries above.
     */
    const val REWARDS_POINTS_HISTORY_POINTS_FOR_PURCHASES =
        "rewards_points_history_points_for_purchases"
}
