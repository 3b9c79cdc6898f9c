/*
 * Loads the homepage ads in a single request. It chooses a location-aware or a plain API call
 * depending on whether the user has a stored location.
 */
package pl.velvolin.app.newhomepage.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.tracker.TrackerSession
import com.norravia.listing.AdListModel
import com.norravia.listing.AdTargeting
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.usecase.FetchAdsUseCase
import javax.inject.Inject
import javax.inject.Provider
import pl.velvolin.logic.UserManager

@StabilityInferred(parameters = 0)
class FetchHomepageUseCase @Inject constructor(
    listingApi: ListingApiService,
    adTargeting: AdTargeting,
    private val userManager: UserManager,
    private val trackerSession: Provider<TrackerSession>
) : FetchAdsUseCase(listingApi, adTargeting) {

    /**
     * Returns the ads with a null next-page key because the homepage has no further pages. Any
     * exception from the session, the location lookup or the API call becomes a failed Result
     * instead of propagating.
     */
    override suspend fun getFirstPageAds(): Result<Pair<AdListModel, String?>> {

        return runCatching {
            // fetch ads from api

            // there is no paging, so the next page param is null
            val sessionId = trackerSession.get().getSessionLong()
            // Coordinates are sent only when a raw location exists; otherwise the request goes out
            // with just the session id.
            val location = userManager.getUserRawLocation()
            val result = if (location != null) {
                listingApi.getHomescreenAds(
                    location.latitude,
                    location.longitude,
                    sessionId
                )
            } else {
                listingApi.getHomescreenAds(sessionId)
            }
            result to null
        }

    }
}
