/*
 * Refreshes the user's cached account state in the background by starting three requests in
 * parallel in one coroutine scope: observed ad ids, account counters and the user profile. The ad
 * ids and counters are awaited first and passed to the observed ads and searches managers. The
 * profile, if it loaded, then updates login state, profile, numeric id and business flag. Each
 * request failure is caught on its own, so the worker reports failure only when a later step
 * throws.
 */
package pl.velvolin.services.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norravia.common.models.myolx.Counters
import com.norravia.listing.AdsIdsModel
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.norravia.listing.responses.mapToModel
import com.norravia.myolx.MyOlxDataProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.logic.UserManager
import pl.velvolin.logic.connection.services.restapi.RestApiService
import pl.velvolin.util.StartUtils

@HiltWorker
class UserDetailsSyncWorker @AssistedInject constructor (
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val myOlxDataProvider: MyOlxDataProvider,
    private val observedAdsManager: ObservedAdsManager,
    private val observedSearchesManager: ObservedSearchesManager,
    private val userManager: UserManager,
    private val userNameProvider: UserNameProvider,
    private val restApiService: RestApiService
) : CoroutineWorker(context, workerParams) {

    companion object {

        /**
         * A profile whose type equals this value marks the user as logged in, and any other type
         * marks them as logged out.
         */
        private const val LOGIN_USER_TYPE = "user"

        fun start(context: Context) {
            StartUtils.startWorker(context, UserDetailsSyncWorker::class.java)
        }
    }

    private suspend fun synchronizeObservedCounters(
        adsIds: AdsIdsModel?,
        counters: Counters?
    ) {
        // Null ad ids, from a failed request or missing data, leave the current observed items
        // untouched.
        adsIds?.data?.let {
            observedAdsManager.setItems(it)
        }

        // Missing counters fall back to zero, so a failed counters call resets the observed
        // searches total, e.g. null counters give setTotalCount(0).
        val countOfObservedSearch = counters?.observed?.searches ?: 0
        observedSearchesManager.setTotalCount(countOfObservedSearch)
    }

    override suspend fun doWork(): Result {
        return coroutineScope {
            runCatching {
                // Failed ad ids or counters requests yield null and do not fail the whole sync
                val observedAdIdsAsync = async {
                    runCatching {
                        restApiService.userObservedAdsIds().mapToModel()
                    }.getOrNull()
                }
                val userCountersAsync = async {
                    runCatching {
                        myOlxDataProvider.getCounters()
                    }.getOrNull()
                }
                // Kept as a Result rather than null so that a failed profile load is skipped by
                // onSuccess below.
                val userDataAsync = async {
                    runCatching {
                        restApiService.getMyUserProfile().data.mapToModel()
                    }
                }

                val observedAdIds = observedAdIdsAsync.await()
                val counters = userCountersAsync.await()

                synchronizeObservedCounters(observedAdIds, counters)

                userDataAsync.await().onSuccess { userData ->
                    userManager.setLogged(userData.type == LOGIN_USER_TYPE)
                    userNameProvider.updateUserProfile(userData)
                    userNameProvider.setNumericUserId(
                        if (userNameProvider.isLoggedIn()) {
                            userData.userId
                        } else {
                            ""
                        }
                    )
                    userNameProvider.updateBusinessUser(userData)
                }

                // Reached even when the profile request failed, because that failure is never
                // rethrown.
                Result.success()
            }.getOrElse {
                // Only exceptions thrown outside the inner runCatching blocks, such as from the
                // manager calls, end up here.
                Result.failure()
            }
        }
    }
}
