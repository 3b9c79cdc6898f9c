/*
 * Two-state enum: verification is either NOT_NEEDED or PENDING.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

enum class VerificationStatus {
    NOT_NEEDED,
    PENDING
}
