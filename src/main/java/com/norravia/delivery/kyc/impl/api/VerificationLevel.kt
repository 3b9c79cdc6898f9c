/*
 * Names two verification levels: FULL and OCCASIONAL.
 */
package com.norravia.delivery.kyc.impl.api

enum class VerificationLevel {
    FULL,
    OCCASIONAL,
}
