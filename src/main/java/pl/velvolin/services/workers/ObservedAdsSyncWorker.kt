package pl.velvolin.services.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import com.norravia.common.coroutines.AppCoroutineDispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.data.observed.ObservedAd
import pl.norravia.data.observed.ObservedAdsRepository
import pl.velvolin.helpers.managers.ObservedAdsManager
import pl.velvolin.logic.connection.services.restapi.RestApiService

class ObservedAdsSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(ObservedAdsSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // APPEND_OR_REPLACE chains a new request after one still pending, but replaces the
            // chain if the earlier work failed or was cancelled, so a single failure does not
            // block later syncs.
            WorkManager.getInstance(context).enqueueUniqueWork(
                javaClass.simpleName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }

    private val observedAdsRepository: ObservedAdsRepository by inject()
    private val dispatchers: AppCoroutineDispatchers by inject()
    private val restApiService: RestApiService by inject()
    private val observedAdsManager: ObservedAdsManager by inject()

    /**
     * Local changes are pushed before the server list is fetched, so the downloaded ids already
     * include this device's edits.
     */
    override suspend fun doWork(): Result = withContext(dispatchers.io()) {
        try {
            // Every stored ad is sent, not only unsynced ones, so a retry re-sends ads already
            // marked synced.
            observedAdsRepository.getAll().forEach { observedAd ->
                if (restApiService.setObserved(observedAd.isObserved, observedAd.adId).isValid) {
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
            // Ads updated before the exception keep their synced flag.
            return@withContext Result.retry()
        }

        try {
            restApiService.getObservedAdsIds().let { model ->
                if (model.hasIds()) {
                    observedAdsManager.saveObservedAds(model)
                }
            }
        } catch (e: Exception) {
            // Download errors end the work without retry, even though the upload already
            // succeeded.
            return@withContext Result.failure()
        }

        Result.success()
    }
}
