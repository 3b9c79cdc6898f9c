package pl.velvolin.services.workers

import android.content.Context
import android.location.Location
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.core.work.scheduling.enqueueWork
import app.events.location.UserCityErrorEvent
import app.events.location.UserCityFoundEvent
import com.google.android.gms.maps.model.LatLng
import com.norravia.common.dispatchers.AppDispatchers
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.velvolin.helpers.Log
import pl.velvolin.logic.UserManager
import pl.velvolin.logic.api.LocationApi

class GetUserCityWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val service: AppDispatchers by inject()

    override val coroutineContext: CoroutineDispatcher
        get() = service.background()

    /**
     * Both lookups run concurrently inside one scope; each returns null on failure instead of
     * throwing, so the worker always reports success.
     */
    override suspend fun doWork(): Result = coroutineScope {
        // Missing input defaults to 0.0, 0.0, which still gets looked up as a real coordinate.
        val latitude = inputData.getDouble("latitude", 0.0)
        val longitude = inputData.getDouble("longitude", 0.0)

        val userLocations = async {
            loadLocations(latitude, longitude)
        }

        val userPostLocations = async {
            loadPostLocations(latitude, longitude)
        }

        UserManager.let {
            it.setUserLocations(userLocations.await())
            // Falls back to the user locations when post locations are null or empty.
            it.setUserPostLocations(userPostLocations.await().takeIf { locations -> !locations.isNullOrEmpty() } ?: it.getUserLocations())
            UserManager.setLastLatLng(latLng = LatLng(latitude, longitude))

            EventBus.getDefault().also { eventBus ->
                if (!it.getUserLocations().isNullOrEmpty()) {
                    it.setCityLatLng(LatLng(latitude, longitude))

                    eventBus.post(UserCityFoundEvent())
                } else {
                    // Listeners get a failure event with an empty message, whether the request
                    // failed or returned no locations.
                    eventBus.post(UserCityErrorEvent(""))
                }
            }
        }
        Result.success()
    }

    companion object {

        fun enqueue(location: Location) {
            val data = Data.Builder().apply {
                putDouble("latitude", location.latitude)
                putDouble("longitude", location.longitude)
            }.build()
            enqueueWork(GetUserCityWorker::class.java, data)
        }

    }

    private fun loadLocations(latitude: Double, longitude: Double) =
        try {
            LocationApi.getService().getUserLocations(latitude, longitude)
        } catch (e: Exception) {
            Log.error("GUCService", e.message)
            null
        }

    private fun loadPostLocations(lat: Double, lng: Double) =
        try {
            LocationApi.getService().getPostLocations(lat, lng)
        } catch (e: Exception) {
            Log.error("GUCService", e.message)
            null
        }
}
