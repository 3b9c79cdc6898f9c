package com.norravia.delivery

/**
 * Whether the buyer already talks with the seller about the ad.
 */
interface DoesConversationExist {
    suspend operator fun invoke(adId: String, buyerId: String): Boolean
}
