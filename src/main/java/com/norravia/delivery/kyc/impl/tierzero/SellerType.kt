/*
 * Two fixed values; AccountCreationState keeps this nullable, defaulting to null.
 */
package com.norravia.delivery.kyc.impl.tierzero

enum class SellerType {
    PRIVATE,
    BUSINESS
}
