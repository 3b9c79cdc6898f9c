/*
 * Works out the current user's pending order count by choosing one source from the delivery type
 * and an experiment. get() checks Ukraine first, then the experiment's B variant, then Romania,
 * and otherwise returns empty counters. The Ukraine path counts waiting seller transactions, the
 * unified path asks the order counters service, and the Romania path calls an optional injected
 * function. Errors on the Ukraine and unified paths give zero or default counters.
 */
package pl.norravia.myolx.data

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.enums.DeliveryType
import com.norravia.delivery.confirmation.ordercounters.OrderCounters
import com.norravia.delivery.confirmation.ordercounters.OrderCountersService
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.helpers.managers.UserNameProvider

@StabilityInferred(parameters = 0)
class OrderCountersProvider @Inject constructor(
    @Named("delivery_type") private val deliveryType: Provider<DeliveryType>,
    private val experimentHelper: ExperimentHelper,
    private val userNameProvider: UserNameProvider,
    private val deliveryService: DeliveryService,
    private val unifiedOrderCounterService: OrderCountersService,
    @Named("number_of_pending_transactions")
    private val legacyRoPendingOrders: Optional<suspend () -> Int>,
) {

    private suspend fun getRomania(): OrderCounters {
        // If getOrNull gives no function, or the function returns null, the count is 0; errors it
        // throws are not caught here.
        val pendingCount = legacyRoPendingOrders.getOrNull()?.invoke() ?: 0
        return OrderCounters(pendingCount)
    }

    private suspend fun getUkraine(): OrderCounters {
        // Any failure while fetching transactions falls back to zero pending orders
        val pendingCount = runCatching {
            val numericUserId = userNameProvider.getNumericUserId()
            // An empty numeric id skips the service call, and the count falls back to 0.
            if (numericUserId.isEmpty()) return@runCatching null
            // Only the user's transactions as seller with the waiting short status are counted,
            // and the role is sent as the lowercase enum name. A null response or a null pending
            // value gives 0.
            deliveryService.getTransactions(
                numericUserId,
                Transaction.StatusShort.waiting,
                UserType.SELLER.name.lowercase(),
                0,
                0,
            )?.pending
        }.getOrNull() ?: 0
        return OrderCounters(pendingCount)
    }

    private suspend fun getUnified(): OrderCounters =
        runCatching { unifiedOrderCounterService.getPendingOrdersCount() }.getOrElse { OrderCounters() }

    /**
     * The order of the branches decides the source: Ukraine wins even in the B variant. A Romania
     * user in the B variant gets the unified count.
     */
    suspend fun get(): OrderCounters = when {
        deliveryType.get() == DeliveryType.Ukraine -> getUkraine()
        experimentHelper.isBVariantOfABExperiment("MOU-616") -> getUnified()
        deliveryType.get() == DeliveryType.Romania -> getRomania()
        else -> OrderCounters()
    }
}
