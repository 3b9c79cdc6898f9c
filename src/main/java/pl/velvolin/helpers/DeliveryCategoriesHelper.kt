package pl.velvolin.helpers

import com.norravia.listing.filters.interfaces.DeliveryFilterHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.features.safedeal.utils.SafeDealHelper

/**
 * Delivery for the filters: on and free as the start-up configuration's features say, and the
 * eligible categories those of the delivery service's seller configuration (one request a call;
 * a failure reaches the caller).
 */
class DeliveryCategoriesHelper @Inject constructor(
    private val configurationPreference: ConfigurationPreference,
    private val deliveryService: DeliveryService,
) : DeliveryFilterHelper {

    override fun isDeliveryEnabled(): Boolean = SafeDealHelper.isOlxDelivery(configurationPreference)

    override fun isFreeDelivery(): Boolean = SafeDealHelper.isOlxFreeDelivery(configurationPreference)

    override suspend fun getDeliveryEligibleCategories(): List<Int> = withContext(Dispatchers.IO) {
        deliveryService.getSellerConfig().categories.map { it.id }
    }
}
