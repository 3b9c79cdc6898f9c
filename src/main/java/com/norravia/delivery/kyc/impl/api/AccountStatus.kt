/*
 * Enumerates the account statuses a response can carry; AccountStatusSerializer does the decoding.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable(with = AccountStatusSerializer::class)
internal enum class AccountStatus {
    ACCOUNT_CREATION_PENDING, ACCOUNT_NON_EXISTENT, ACCOUNT_NOT_SUPPORTED, BLOCKED, CLOSED, FULLY_TRANSACTIONAL, PAY_IN_ONLY, UNKNOWN, ;
}
