/*
 * Enum with two verification levels: pay-in only or fully transactional.
 */
package com.norravia.delivery.domain.models.v2

enum class VerificationStatus {
    PAY_IN_ONLY,
    FULLY_TRANSACTIONAL,
}
