/*
 * Fetches one ad through the listing API and turns it into an AdDetailsInfo with the ad's id,
 * title, first photo URL at the requested size and category. Failures come back as a Result rather
 * than being thrown.
 */
package pl.velvolin.sellerreputation.feedback.usecase

import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.extension.categoryId
import com.norravia.common.util.Mockable
import com.norravia.listing.api.ListingApiService
import com.norravia.sellerreputation.feedback.AdDetailsInfo
import javax.inject.Inject

@Mockable
class FeedbackAdDetailsUseCase @Inject constructor(private val listingApiService: ListingApiService) {

    suspend fun execute(params: Params): Result<AdDetailsInfo> {
        return try {
            val listResponse = listingApiService.getAds(arrayOf(params.adId))
            // A missing body or data list gives a failure holding an IllegalStateException.
            listResponse.body()?.data?.let { adDetailsToConvert ->
                // The response may hold other ads besides the requested one, so pick it by id
                val adDetails = adDetailsToConvert.first { it.id == params.adId }
                Result.success(
                    AdDetailsInfo(
                        id = adDetails.id,
                        title = adDetails.title,
                        imageUrl = adDetails.photos?.firstOrNull()?.getUrlFor(params.photoSize),
                        categoryId = adDetails.categoryId
                    )
                )
            } ?: Result.failure(IllegalStateException("Ad details null"))
        } catch (e: Throwable) {
            // If the requested id is absent from the returned list, first throws and the error
            // ends up here as a failure.
            Result.failure(e as Exception)
        }
    }

    data class Params(
        val adId: String,
        val photoSize: PhotoSize
    )
}
