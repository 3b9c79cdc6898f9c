/*
 * Syncs observed ads in the background once a network is available. It first pushes each stored
 * observed flag to the REST API and marks the rows the server accepts as synced. It then replaces
 * ObservedAdsManager's items with the server's list of observed ad ids. An exception in the push
 * phase asks WorkManager to retry, while one in the fetch phase ends the work as failed.
 */
package pl.velvolin.services.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.listing.observed.ObservedAdsManager
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.withContext
import pl.norravia.data.observed.ObservedAd
import pl.norravia.data.observed.ObservedAdsRepository
import pl.velvolin.logic.connection.services.restapi.RestApiDataProvider

class ObservedAdsSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(ObservedAdsSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // APPEND_OR_REPLACE puts a new request behind one already pending under the same name,
            // so syncs run one after another; a failed or cancelled chain is replaced instead of
            // blocking the new request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                javaClass.simpleName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }

    /**
     * Dependencies come through EntryPoints because WorkManager builds this worker with only a
     * context and parameters, so nothing is constructor-injected.
     */
    private val dependencies =
        EntryPoints.get(context.applicationContext, ObservedAdsSyncWorkerDependenciesProvider::class.java)
    private val observedAdsRepository = dependencies.observedAdsRepository
    private val dispatchers = dependencies.dispatchers
    private val restApiDataProvider = dependencies.restApiDataProvider
    private val observedAdsManager = dependencies.observedAdsManager

    override suspend fun doWork(): Result = withContext(dispatchers.io) {
        try {
            // Every stored row is pushed, whatever its isSynced value; a response that is not
            // valid leaves the row unchanged and the loop moves on.
            observedAdsRepository.getAll().forEach { observedAd ->
                if (restApiDataProvider.setAdObserved(observedAd.isObserved, observedAd.adId).isValid) {
                    observedAdsRepository.update(
                        ObservedAd(
                            observedAd.adId,
                            isSynced = true,
                            isObserved = observedAd.isObserved
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // A retry repeats the whole pass, including rows that were already marked synced
            // before the exception.
            return@withContext Result.retry()
        }

        try {
            restApiDataProvider.getObservedAdsIds().let { model ->
                if (model.isDataValid()) {
                    // orEmpty turns null data into an empty list, so the manager's items are
                    // cleared; an invalid model leaves them untouched.
                    observedAdsManager.setItems(model.data.orEmpty())
                }
            }
        } catch (e: Exception) {
            return@withContext Result.failure()
        }

        Result.success()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ObservedAdsSyncWorkerDependenciesProvider {
        val observedAdsRepository: ObservedAdsRepository
        val dispatchers: AppCoroutineDispatchers
        val restApiDataProvider: RestApiDataProvider
        val observedAdsManager: ObservedAdsManager
    }
}
