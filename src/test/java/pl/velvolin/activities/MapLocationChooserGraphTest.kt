/*
 * Drives the map location chooser from the point where MapChooserRouting.startForResult is called
 * to the LocationPickData it returns. Each test starts a plain FragmentActivity host, takes the
 * intent it started, builds the chooser from that intent and finds its map fragment. The map is a
 * relaxed GoogleMap mock, and CameraUpdateFactory's static builders are mocked, so camera moves
 * need no Play services. One test picks a suggestion from the server's name search; the other
 * long-presses the map and waits for the server to name the point before accepting. Both read the
 * answer from the chooser's result intent.
 */
package pl.velvolin.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.norravia.common.location.LocationPickData
import io.mockk.every
import io.mockk.mockk
import io.mockk.mockkStatic
import io.mockk.slot
import io.mockk.unmockkStatic
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.norravia.cee.R
import pl.norravia.location.map.MapChooserRouting
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The posting form's map location chooser as MapChooserRouting opens it, in the program's graph, against the stand-in
 * server's geo encoder. The Google map itself needs Play services, absent here: a relaxed mock stands in for it.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MapLocationChooserGraphTest {

    /**
     * Relaxed, so every map call the fragment makes returns a default; only the camera position
     * and the long-click listener are set up.
     */
    private val map = mockk<GoogleMap>(relaxed = true)

    @Before
    fun setUp() {
        // The static mocking is undone in tearDown, so other tests get the real factory.
        mockkStatic(CameraUpdateFactory::class)
        every { CameraUpdateFactory.newCameraPosition(any()) } returns mockk()
        every { CameraUpdateFactory.newLatLngBounds(any(), any()) } returns mockk()
        // Gives the fragment a real camera position to read instead of the relaxed default.
        every { map.cameraPosition } returns CameraPosition(LatLng(52.0, 19.0), 6f, 0f, 0f)
    }

    @After
    fun tearDown() = unmockkStatic(CameraUpdateFactory::class)

    /**
     * Advances the main looper in 50 ms steps and sleeps between them so that replies from
     * background threads can arrive. It gives up after 600 tries, which is at least 30 seconds of
     * real time.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (attempt in 1..600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The chooser opened from a host as the form opens it with [pick], and its map fragment. */
    private fun open(pick: LocationPickData?): Pair<MapLocationChooserActivity, MapLocationChooserMapFragment> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Under Robolectric the start is only recorded, so the test takes the recorded intent and
        // builds the activity itself.
        MapChooserRouting.startForResult(host, pick)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(MapChooserRouting.LOCATION_CHOOSE_REQUEST_CODE, started.requestCode)
        val chooser = Robolectric.buildActivity(MapLocationChooserActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The map fragment sits in the activity's content view; the cast fails if the chooser puts
        // anything else there.
        return chooser to chooser.supportFragmentManager.findFragmentById(android.R.id.content) as MapLocationChooserMapFragment
    }

    private fun result(chooser: Activity): LocationPickData {
        // Checks that the chooser has set RESULT_OK and is finishing, then returns the pick from
        // its extras; the !! fails when the extra is absent.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertTrue(chooser.isFinishing)
        return shadowOf(chooser).resultIntent.getParcelableExtra(MapChooserRouting.RESULT_LOCATION_PICK_OBJECT)!!
    }

    @Test
    fun `a place searched by name and confirmed is the chooser's answer`() {
        val (chooser, _) = open(null)
        val accept = chooser.findViewById<Button>(R.id.accept)
        // Nothing is chosen yet, so accept starts disabled.
        assertFalse(accept.isEnabled)

        chooser.findViewById<EditText>(R.id.searchText).setText("Krak")
        val list = chooser.findViewById<RecyclerView>(R.id.suggestionsList)
        // The suggestions come from the server, so the test waits until the adapter has at least
        // one.
        waitFor { list.adapter!!.itemCount > 0 }
        // Without a measure and layout the list has no children, and getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        assertTrue(accept.isEnabled)
        accept.performClick()

        val pick = result(chooser)
        // The values the server returns for the suggestion: a city, its region and its centre.
        assertEquals("8959", pick.cityId)
        assertEquals("4", pick.regionId)
        assertEquals("Krakow", pick.cityName)
        assertEquals(LatLng(50.06, 19.94), LatLng(pick.latitude!!, pick.longitude!!))
        // A name search yields a city rather than a point the user set, so the pick is not marked
        // accurate.
        assertFalse(pick.isAccurateSelectedByUser())
    }

    @Test
    fun `a place held on the map is confirmed only once the server names it, as an exact place`() {
        val pick = LocationPickData(caption = "Warsaw", latitude = 52.23, longitude = 21.01, regionId = "2", cityId = "17871")
        val (chooser, fragment) = open(pick)
        val accept = chooser.findViewById<Button>(R.id.accept)
        val longClick = slot<GoogleMap.OnMapLongClickListener>()
        // The listener must be caught before onMapReady, where the fragment registers it.
        every { map.setOnMapLongClickListener(capture(longClick)) } returns Unit
        fragment.onMapReady(map)
        // With the form's earlier pick passed in, accept is enabled straight away.
        assertTrue(accept.isEnabled)

        longClick.captured.onMapLongClick(LatLng(50.05, 19.95))
        // A new point disables accept until the server names the place.
        assertFalse(accept.isEnabled)
        waitFor { accept.isEnabled }
        accept.performClick()

        val answer = result(chooser)
        assertEquals("8959", answer.cityId)
        assertEquals(LatLng(50.05, 19.95), LatLng(answer.latitude!!, answer.longitude!!))
        // A held point comes back with a radius of 500 and marked accurate, unlike a searched
        // city.
        assertEquals(500L, answer.radius)
        assertTrue(answer.isAccurateSelectedByUser())
    }
}
