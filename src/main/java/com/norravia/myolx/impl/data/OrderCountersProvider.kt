/*
 * Chooses how to count pending orders from the delivery type read on each call. Ukraine uses a
 * main-module use case, Poland a unified order counters service, Romania an optional legacy
 * suspend function, and any other type gets a default OrderCounters. A missing legacy function, a
 * null use-case result and a thrown service error all fall back to 0 or a default OrderCounters.
 */
package com.norravia.myolx.impl.data

import com.norravia.common.core.getOrNull
import com.norravia.common.enums.DeliveryType
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.delivery.confirmation.ordercounters.OrderCountersService
import com.norravia.myolx.MainModuleUseCasesProvider
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

internal class OrderCountersProvider @Inject constructor(
    @Named("delivery_type") private val deliveryType: Provider<DeliveryType>,
    private val useCasesProvider: MainModuleUseCasesProvider,
    private val unifiedOrderCounterService: OrderCountersService,
    @Named("number_of_pending_transactions") private val legacyRoPendingOrders: Optional<suspend () -> Int>,
) {
    private suspend fun getRomania(): OrderCounters {
        // An empty Optional yields 0 without calling anything.
        val count = legacyRoPendingOrders.getOrNull()?.invoke() ?: 0
        return OrderCounters(count)
    }

    private suspend fun getUkraine(): OrderCounters {
        // A null from getOrNull is counted as 0.
        val result = useCasesProvider.getGetPendingTransactionsForUkraineUseCase().invoke().getOrNull() ?: 0
        return OrderCounters(result)
    }

    private suspend fun getUnified(): OrderCounters {
        // Any exception from the service gives a default OrderCounters instead of reaching the
        // caller.
        return runCatching {
            unifiedOrderCounterService.getPendingOrdersCount()
        }.getOrElse {
            OrderCounters()
        }
    }

    suspend fun get(): OrderCounters {
        // The Provider is queried on every call, so the branch follows the current delivery type.
        return when (deliveryType.get()) {
            DeliveryType.Ukraine -> getUkraine()
            DeliveryType.Poland -> getUnified()
            DeliveryType.Romania -> getRomania()
            else -> OrderCounters()
        }
    }
}
