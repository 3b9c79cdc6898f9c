/*
 * Assembles the signed-in user's combined counters and returns them wrapped in a Result. A
 * logged-out user gets an empty Counters. Otherwise four sources are fetched concurrently and each
 * is guarded by its own runCatching, so a failing source falls back to its empty default instead
 * of failing the whole call. The API's Counters is the base, and its ads, orders and providerInfo
 * are replaced with the other three results.
 */
package pl.norravia.myolx.usecase

import com.norravia.common.util.Mockable
import com.norravia.delivery.confirmation.ordercounters.OrderCounters
import com.norravia.fixly.FixlyServicesProvider
import com.norravia.fixly.models.ProviderInfo
import com.norravia.myads.counters.AdsCounters
import com.norravia.myads.counters.AdsCountersRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.norravia.myolx.data.Counters
import pl.norravia.myolx.data.OrderCountersProvider
import pl.norravia.myolx.repository.MyOlxApiService
import pl.velvolin.helpers.managers.UserNameProvider

@Mockable
class MyOlxCountersUseCase @Inject constructor(
    private val myOlxApi: MyOlxApiService,
    private val userNameProvider: UserNameProvider,
    private val adsCountersRepository: AdsCountersRepository,
    private val orderCountersProvider: OrderCountersProvider,
    private val fixlyServicesProvider: FixlyServicesProvider,
) {
    suspend fun execute() = coroutineScope {
        runCatching {
            if (!userNameProvider.isLoggedIn()) {
                Counters()
            } else {
                // Each request runs in parallel and falls back to empty defaults on failure
                val deferredCounters = async { runCatching { requireNotNull(myOlxApi.getMyCounters()).data } }
                val deferredAdsCounters = async {
                    runCatching { adsCountersRepository.getAdsCounters().getOrDefault(AdsCounters()) }
                }
                val deferredOrderCounters = async { runCatching { orderCountersProvider.get() } }
                val deferredFixlyServices = async { runCatching { fixlyServicesProvider.providerInfo() } }

                // All four requests are started before the first await, so they overlap.
                val counters = deferredCounters.await().getOrDefault(Counters()).copy(
                    ads = deferredAdsCounters.await()
                        .getOrDefault(AdsCounters())
                        .run { Counters.Ads(active, waiting, unpaid, moderated, finished) },
                    orders = deferredOrderCounters.await().getOrDefault(OrderCounters()),
                    providerInfo = deferredFixlyServices.await().getOrDefault(ProviderInfo())
                )

                return@runCatching counters
            }
        }
    }
}
