/*
 * Account status with exactly two values: NOT_NEEDED or PENDING.
 */
package com.norravia.delivery.domain.models.v2

enum class AccountStatus {
    NOT_NEEDED,
    PENDING
}
