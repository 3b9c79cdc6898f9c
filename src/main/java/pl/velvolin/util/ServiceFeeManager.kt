/*
 * Fetches an ad's cost details through AdService and turns them into a fee string with getFeeCost.
 * It does so only for a non-empty ad id under the Poland delivery type and returns null otherwise.
 */
package pl.velvolin.util

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.enums.DeliveryType
import com.norravia.common.models.cost.getFeeCost
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.cancellation.CancellationException
import pl.velvolin.fragments.advert.contact.service.AdService

@StabilityInferred(parameters = 0)
class ServiceFeeManager @Inject constructor(
    private val adService: AdService,
    @Named("delivery_type") val deliveryType: DeliveryType
) {

    suspend fun getServiceFeeInCents(adId: String?): String? {
        return if (adId.isNullOrEmpty() || deliveryType != DeliveryType.Poland) {
            null
        } else {
            try {
                getFeeCost(adService.getAdCostDetails(adId))
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so the calling coroutine still stops; any other failure
                // is reported as null.
                throw cancellation
            } catch (throwable: Throwable) {
                null
            }
        }
    }
}
