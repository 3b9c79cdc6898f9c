/*
 * A background worker turns a latitude/longitude pair into the user's city data. enqueue packs the
 * coordinates into the input data, and doWork reads them back under the same keys. It runs a
 * general lookup and a posting lookup at the same time on the IO dispatcher, then stores both
 * results and the raw coordinates in UserManager. Last, it posts a found or error event on the
 * default EventBus, depending on whether the general lookup returned anything.
 */
package pl.velvolin.services.workers

import android.content.Context
import android.location.Location
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.events.location.UserCityErrorEvent
import app.events.location.UserCityFoundEvent
import com.google.android.gms.maps.model.LatLng
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.location.GeoEncoderService
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.velvolin.helpers.Log
import pl.velvolin.logic.UserManager
import pl.velvolin.util.StartUtils

class GetUserCityWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Dependencies come from the Hilt singleton component through the entry point declared below,
     * looked up with the application context.
     */
    private val dependencies =
        EntryPoints.get(context.applicationContext, GetUserCityWorkerDependenciesProvider::class.java)

    private val service: AppCoroutineDispatchers = dependencies.dispatchers

    /**
     * Overriding this makes doWork run on the IO dispatcher supplied by AppCoroutineDispatchers.
     */
    override val coroutineContext: CoroutineDispatcher
        get() = service.io

    override suspend fun doWork(): Result = coroutineScope {
        // Missing keys default to 0.0, so work enqueued without coordinates looks up 0,0 instead
        // of failing.
        val latitude = inputData.getDouble("latitude", 0.0)
        val longitude = inputData.getDouble("longitude", 0.0)

        val userLocations = async {
            loadLocations(latitude, longitude)
        }

        val userPostLocations = async {
            loadPostLocations(latitude, longitude)
        }

        dependencies.userManager.let {
            it.userLocation = userLocations.await()
            // The posting location falls back to the general result when its own lookup failed and
            // gave null, or found nothing.
            it.userPostLocation = userPostLocations.await().takeIf { locations -> !locations.isNullOrEmpty() } ?: it.userLocation
            it.userRawLocation = LatLng(latitude, longitude)

            EventBus.getDefault().also { eventBus ->
                if (!it.userLocation.isNullOrEmpty()) {
                    it.userAccurateLocation = LatLng(latitude, longitude)

                    eventBus.post(UserCityFoundEvent())
                } else {
                    eventBus.post(UserCityErrorEvent(""))
                }
            }
        }
        // Success is returned even when both lookups failed; the failure is reported only through
        // UserCityErrorEvent.
        Result.success()
    }

    companion object {

        fun enqueue(context: Context, location: Location) {
            val data = Data.Builder().apply {
                putDouble("latitude", location.latitude)
                putDouble("longitude", location.longitude)
            }.build()
            StartUtils.startWorker(context, GetUserCityWorker::class.java, data)
        }

    }

    /**
     * Any exception is logged and turned into null, so one failing lookup does not cancel the
     * other async call in the same coroutineScope.
     */
    private suspend fun loadLocations(latitude: Double, longitude: Double) =
        try {
            dependencies.geoEncoderService.getLocationSuggestions(lng = longitude, lat = latitude)
        } catch (e: Exception) {
            Log.e("GUCService", e.message)
            null
        }

    private suspend fun loadPostLocations(lat: Double, lng: Double) =
        try {
            dependencies.geoEncoderService.getLocationSuggestions(type = "posting", lng = lng, lat = lat)
        } catch (e: Exception) {
            Log.e("GUCService", e.message)
            null
        }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GetUserCityWorkerDependenciesProvider {
        val dispatchers: AppCoroutineDispatchers

        val geoEncoderService: GeoEncoderService

        val userManager: UserManager
    }
}
