package pl.velvolin.features.safedeal.ui.config

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.UpdateShippingMethodRequest
import pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.helpers.managers.UserNameProvider

@StabilityInferred(parameters = 1)
@Mockable
class DeliveryProviderConfigUseCase @Inject constructor(
    private val userNameProvider: UserNameProvider,
    private val service: DeliveryService
) {

    /**
     * Looks up the current numeric user id and fetches that seller's shipping methods. Any
     * exception is returned as a failed Result rather than thrown. The Boolean sort puts entries
     * with editable == false before editable ones, and keeps the service's order within each
     * group.
     */
    suspend fun loadShippingMethodsConfig(): Result<List<ShippingMethodConfig>> {
        return runCatching {
            service.getSellerShippingMethodsConfig(userNameProvider.getNumericUserId())
                .sortedBy { it.editable }
        }
    }

    suspend fun updateShippingMethodsConfig(shippingMethod: ShippingMethodConfig): Result<Unit> {
        return runCatching {
            val numericUserId = userNameProvider.getNumericUserId()
            // Only the shipping id and enabled flag reach the update request; other fields of the
            // passed config are not sent.
            val request = UpdateShippingMethodRequest(shippingMethod.shippingId, shippingMethod.enabled)
            service.updateSellerShippingMethodsConfig(numericUserId, request)
        }
    }
}
