/*
 * Pairs the observed-ads response with the user profile; either may be null.
 */
package pl.velvolin.data.net.responses

import com.norravia.common.util.Mockable

import pl.velvolin.data.openapi.UserProfile

@Mockable
data class UserCountersAndObserved(
    val observedAds: ObservedResponse?,
    val userProfileModel: UserProfile?
)
