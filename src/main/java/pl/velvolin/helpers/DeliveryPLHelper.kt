package pl.velvolin.helpers

import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import pl.velvolin.logic.connection.services.restapi.RestApiService

object DeliveryPLHelper {

    /** Return the list of [Int] IDs of categories eligible for delivery.
     *  Failed requests are retried every second until one succeeds.
     *  Method is suspending and throws [CancellationException] once the coroutine is no longer active*/
    suspend fun loadEligibleCategoryIdsUntilSuccess(service: RestApiService): List<Int> {
        // Loops only while the coroutine is active; a cancelled coroutine leaves the loop and
        // throws below.
        while (currentCoroutineContext().isActive) {
            try {
                return service.deliveryEligibleCategories.execute()
            } catch (e: Throwable) {
                // Every failure, whatever its type, waits one second and retries; delay also
                // throws if cancelled during the wait.
                delay(1000)
            }
        }
        throw CancellationException()
    }
}
