/*
 * Builds the shared Json instance for this API and registers which concrete classes may be decoded
 * wherever a Chunk or SubmittedChunk is declared.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

internal val kycJson = Json {
    // Keys the model classes don't declare are skipped instead of failing decoding.
    ignoreUnknownKeys = true
    // Lenient mode also accepts loosely formatted input such as unquoted keys or string values.
    isLenient = true
    serializersModule = kotlinx.serialization.modules.SerializersModule {
        // Each subclass is picked by its serial name in the discriminator field, by default type,
        // so an unregistered name fails decoding.
        polymorphic(Chunk::class) {
            subclass(BusinessSellerAccountCreation::class)
            subclass(PrivateSellerAccountCreation::class)
            subclass(AccountTypeChunk::class)
        }
        polymorphic(SubmittedChunk::class) {
            subclass(SubmittedPrivateSellerTierZero::class)
            subclass(SubmittedPrivateSellerTierOne::class)
            subclass(SubmittedConsentChunk::class)
            subclass(SubmittedAccountChunk::class)
            subclass(SubmittedBusinessSellerTierZero::class)
            subclass(SubmittedBusinessSellerTierOne::class)
            subclass(SubmittedBankingAddress::class)
            subclass(SubmittedPennyTransfer::class)
            subclass(SubmittedBusinessDocuments::class)
            subclass(SubmittedPrivateDocuments::class)
        }
    }
}
const val PRIVATE_SELLER = "private-seller"
const val BUSINESS_SELLER = "business-seller"
