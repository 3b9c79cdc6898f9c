/*
 * Enumerates account states; kotlinx.serialization encodes and decodes them through
 * AccountStatusSerializer rather than its default enum format.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.Serializable

@Serializable(with = AccountStatusSerializer::class)
enum class AccountStatus {
    ACCOUNT_NON_EXISTENT,
    ACCOUNT_CREATION_PENDING,
    PAY_IN_ONLY,
    FULLY_TRANSACTIONAL,
    PERMANENTLY_BLOCKED,
    UNKNOWN
}
