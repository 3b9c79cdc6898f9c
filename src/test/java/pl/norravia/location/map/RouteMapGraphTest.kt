/*
 * Runs the route map screens inside the program's own application under AppStartRunner. Each test
 * starts from a bare FragmentActivity, reads the intent it would start from its Robolectric
 * shadow, and then launches or builds that intent's activity itself. The tests cover the routing
 * to ObjectAndRouteMapActivity, the fragment it hosts with the handed-on object, closing when no
 * object comes, and how the ad page's map button builds the MapObject from an ad's MapLocation.
 */
package pl.norravia.location.map

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.MapLocation
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.util.Tracker
import io.mockk.mockk
import com.norravia.common.maps.ObjectAndRouteMapFragment
import com.norravia.common.maps.ObjectMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.norravia.location.map.ui.activity.MapActivity
import pl.norravia.location.map.ui.activity.ObjectAndRouteMapActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.fragments.advert.OnClickListenerForAd
import pl.velvolin.start.AppStartRunner

/**
 * The route map as an ad's or a shop's map button opens it (RouteMapRouting), in the program's graph: the screen
 * shows the object and route map fragment for the object handed on. The map itself needs Play services, absent here.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class RouteMapGraphTest {

    /**
     * The application under test, used to resolve intents against its declared activities.
     */
    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `an object's map opens on the route map screen with that object`() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mapObject = MapObject(MapObject.LatLng(52.23, 21.01), zoom = 12, markerTitle = "Bike", showMode = MapObject.MAP_SHOW_POINT_ONLY)
        RouteMapRouting.startRouteMapActivity(host, mapObject)
        val intent = shadowOf(host).nextStartedActivity
        // Resolving through the package manager confirms that the intent reaches
        // ObjectAndRouteMapActivity as the application declares it, not only by class name.
        assertEquals(ObjectAndRouteMapActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        // use closes the scenario when the block ends, even if an assertion fails.
        ActivityScenario.launch<ObjectAndRouteMapActivity>(intent).use { scenario ->
            scenario.onActivity {
                val fragment = it.supportFragmentManager.findFragmentById(android.R.id.content)
                assertTrue(fragment is ObjectAndRouteMapFragment)
                // The fragment receives the same MapObject under ARGS_MAP_OBJECT.
                assertEquals(mapObject, fragment!!.requireArguments().getParcelable<MapObject>(ObjectMapFragment.ARGS_MAP_OBJECT))
            }
        }
    }

    @Test
    fun `the route map opened without an object closes without a map`() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This entry point starts the screen without a map object.
        MapActivity.startActivity(host)
        // Only created, not resumed: by the end of creation the screen has finished and added no
        // fragment.
        val screen = Robolectric.buildActivity(ObjectAndRouteMapActivity::class.java, shadowOf(host).nextStartedActivity).create().get()
        assertTrue(screen.isFinishing)
        assertNull(screen.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    /** The map object that the ad page's map button hands to the route map for [map]. */
    private fun mapButtonObject(map: MapLocation): MapObject {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A plain View given the btnMap id, so the listener treats the click as the map button.
        val button = View(host).apply { id = pl.norravia.cee.R.id.btnMap }
        OnClickListenerForAd(host, Ad(id = "9001", title = "Bike", description = "Red", map = map), mockk<Tracker>(relaxed = true)).onClick(button)
        val intent = shadowOf(host).nextStartedActivity
        // The !! makes a missing map object extra fail the test.
        return intent.getParcelableExtra(ObjectAndRouteMapActivity.EXTRA_MAP_OBJECT)!!
    }

    @Test
    fun `the ad page's map button shows an exact place as a point, an approximate one as an area sized by its detail`() {
        val exact = mapButtonObject(MapLocation(zoom = 14, lat = 52.5f, lon = 21f))
        // Title and description come from the ad, and the float coordinates widen to doubles.
        assertEquals(MapObject(MapObject.LatLng(52.5, 21.0), 0, 14, "Bike", "Red", 1), exact)
        // The two ads differ only in isShowDetailed, and that alone changes circleRadius from 2500
        // to 500.
        assertEquals(500, mapButtonObject(MapLocation(lat = 52.5f, lon = 21f, radius = 3f, isShowDetailed = true)).circleRadius)
        val coarse = mapButtonObject(MapLocation(lat = 52.5f, lon = 21f, radius = 3f))
        assertEquals(2500, coarse.circleRadius)
        assertEquals(2, coarse.showMode)
    }
}
