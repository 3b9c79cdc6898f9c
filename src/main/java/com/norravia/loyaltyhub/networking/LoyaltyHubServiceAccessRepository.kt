package com.norravia.loyaltyhub.networking

import java.util.Optional
import javax.inject.Inject

class LoyaltyHubServiceAccessRepository @Inject constructor(
    private val loyaltyHubServiceAccess: Optional<LoyaltyHubServiceAccess>,
) {
    // Access is granted when the service call completes without throwing.
    suspend fun getAccessStatus(userId: String): Boolean = runCatching {
        // A missing service throws here, so it reads as no access, like any failed call.
        check(loyaltyHubServiceAccess.isPresent)
        loyaltyHubServiceAccess.get().getLoyaltyHubAccess(userId)
    }.isSuccess
}
