package com.norravia.delivery.checkout

/**
 * The kind of discount a formatted cost carries.
 */
enum class FormattedDiscountType {
    REWARD,
    CAMPAIGN,
}
