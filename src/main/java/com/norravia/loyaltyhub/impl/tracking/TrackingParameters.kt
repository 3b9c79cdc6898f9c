/*
 * Holds the parameter keys that go with tracking events as enum constants, each carrying the
 * string sent as the key in value.
 */
package com.norravia.loyaltyhub.impl.tracking

enum class TrackingParameters(val value: String) {
    REWARDS_POINTS_BALANCE("rewards_points_balance"),
    REWARDS_FREE_DELIVERIES_TOTAL("rewards_free_deliveries_total"),
    REWARDS_FREE_DELIVERIES_BALANCE("rewards_free_deliveries_balance"),
    REWARDS_REDEEM_TYPE("rewards_redeem_type"),
    REWARDS_POINTS_HISTORY_POINTS_FOR_PURCHASES("rewards_points_history_points_for_purchases"),
    REWARDS_POINTS_HISTORY_FREE_DELIVERIES_COST("rewards_points_history_free_deliveries_cost"),
    REWARDS_POINTS_HISTORY_DONATIONS_COST("rewards_points_history_donations_cost"),
    REWARDS_POINTS_HISTORY_FREE_DELIVERIES("rewards_points_history_free_deliveries"),
    REWARDS_POINTS_HISTORY_DONATIONS("rewards_points_history_donations"),
    REWARDS_JOIN_SOURCE("rewards_join_source"),
    /**
     * The key is the lowercase form of the constant name, as with most entries here.
     */
    SIREN_ID("siren_id"),
    REWARDS_CHALLENGE_TYPE("rewards_challenge_type"),
    /**
     * Unlike its constant name, the key has no banner prefix and is sent only as verified_phone.
     */
    BANNER_VERIFIED_PHONE("verified_phone")
}
