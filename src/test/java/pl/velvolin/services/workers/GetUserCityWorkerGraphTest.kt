/*
 * Enqueues GetUserCityWorker for a position and waits for WorkManager to finish it. It then reads
 * the results through the worker's Hilt entry point and counts the events posted. The network is
 * first set up as connected and validated. An EventBus subscriber is registered before the enqueue
 * and removed after the wait, so it counts only this run's events.
 */
package pl.velvolin.services.workers

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.events.location.UserCityFoundEvent
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.EntryPoints
import de.greenrobot.event.EventBus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The user's city lookup run by WorkManager: the worker asks the stand-in server's geo encoder for the places at a
 * position, stores them in the graph's UserManager and tells the EventBus that a city was found.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GetUserCityWorkerGraphTest {

    /**
     * Subscriber in the onEvent style that this EventBus finds by reflection; count is how many
     * UserCityFoundEvent posts reached it.
     */
    class CityFound {
        var count = 0

        fun onEvent(event: UserCityFoundEvent) {
            count++
        }
    }

    @Test
    fun `the lookup stores the city found at the position and posts that it was found`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        application.applicationInfo.processName = application.packageName
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets up a connected Wi-Fi network in both views, the older NetworkInfo and
        // NetworkCapabilities with internet and validated. Either way of checking connectivity
        // then reports the device as online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        val cityFound = CityFound()
        EventBus.getDefault().register(cityFound)

        GetUserCityWorker.enqueue(application, Location("gps").apply { latitude = 50.07; longitude = 19.93 })

        val work = WorkManager.getInstance(application)
        var state: WorkInfo.State? = null
        // Waits up to 600 rounds, idling the main looper 50 ms and sleeping 50 ms, about 30
        // seconds in all. It stops once the work tagged with the worker's simple name has
        // finished. single fails if that tag matches no work or several.
        for (attempt in 1..600) {
            state = work.getWorkInfosByTag(GetUserCityWorker::class.java.simpleName).get().single().state
            if (state.isFinished) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        EventBus.getDefault().unregister(cityFound)
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        val userManager = EntryPoints.get(application,
            GetUserCityWorker.GetUserCityWorkerDependenciesProvider::class.java).userManager
        // The location and the post location must each hold exactly one place with city id 8959,
        // and the accurate location must be the exact position enqueued.
        assertEquals("8959", userManager.userLocation!!.single().cityId)
        assertEquals("8959", userManager.userPostLocation!!.single().cityId)
        assertEquals(LatLng(50.07, 19.93), userManager.userAccurateLocation)
        // A count of exactly one means the worker posted a single event for this lookup.
        assertEquals(1, cityFound.count)
    }
}
