/*
 * Seller account types; AccountTypeSerializer returns MISSING for any string it does not match.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable(with = AccountTypeSerializer::class)
internal enum class AccountType {
    PRIVATE_SELLER, // private-seller
    BUSINESS_SELLER, // business-seller
    MISSING,
}
