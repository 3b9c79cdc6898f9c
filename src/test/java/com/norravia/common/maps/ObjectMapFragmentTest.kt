/*
 * Shows ObjectMapFragment in a Robolectric activity and hands it a relaxed GoogleMap mock by
 * calling onMapReady directly, then verifies the camera move, marker and circle it draws.
 * CameraUpdateFactory is mocked statically for each test and released afterwards, so its stub does
 * not reach other test classes.
 */
package com.norravia.common.maps

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norravia.common.location.map.model.MapObject
import io.mockk.every
import io.mockk.mockk
import io.mockk.mockkStatic
import io.mockk.slot
import io.mockk.unmockkStatic
import io.mockk.verify
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Google map itself needs Play services, absent here: a relaxed mock stands in for it. */
@RunWith(RobolectricTestRunner::class)
class ObjectMapFragmentTest {

    private val map = mockk<GoogleMap>(relaxed = true)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun setUp() {
        mockkStatic(CameraUpdateFactory::class)
        // The real factory needs the maps library to be initialised, so any zoom request returns a
        // bare mock instead.
        every { CameraUpdateFactory.newLatLngZoom(any(), any()) } returns mockk()
    }

    @After
    fun tearDown() = unmockkStatic(CameraUpdateFactory::class)

    private fun show(fragment: ObjectMapFragment): ObjectMapFragment {
        // commitNow attaches the fragment synchronously, so it is in place before onMapReady is
        // called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.onMapReady(map)
        return fragment
    }

    @Test
    fun `the map centres on the object and shows its point and area`() {
        val mapObject = MapObject(MapObject.LatLng(52.23, 21.01), circleRadius = 500, zoom = 12, markerTitle = "Bike", showMode = MapObject.MAP_SHOW_POINT_AND_CIRCLE)
        show(ObjectMapFragment.newInstance(mapObject))

        val marker = slot<MarkerOptions>()
        val circle = slot<CircleOptions>()
        // The Int zoom 12 reaches the factory as the float 12f.
        verify { CameraUpdateFactory.newLatLngZoom(LatLng(52.23, 21.01), 12f) }
        verify { map.addMarker(capture(marker)) }
        verify { map.addCircle(capture(circle)) }
        assertEquals(LatLng(52.23, 21.01), marker.captured.position)
        assertEquals("Bike", marker.captured.title)
        assertEquals(500.0, circle.captured.radius, 0.0)
        // Only a positive stroke width is required, not a particular value.
        assertTrue(circle.captured.strokeWidth > 0f)
    }

    @Test
    fun `a refresh draws again on a cleared map, and the camera moves only on the first run`() {
        val fragment = show(ObjectMapFragment.newInstance(MapObject(MapObject.LatLng(1.0, 2.0), showMode = MapObject.MAP_SHOW_POINT_ONLY)))
        // Together with the call in show, this makes two onMapReady calls, and the refresh makes a
        // third draw.
        fragment.onMapReady(map)
        fragment.getViewModel().refresh()
        activity.supportFragmentManager.executePendingTransactions()
        verify(exactly = 1) { CameraUpdateFactory.newLatLngZoom(any(), any()) }
        // Each of the three draws clears the map and adds the marker again, while the camera moves
        // only once; point-only mode adds no circle.
        verify(exactly = 3) { map.clear() }
        verify(exactly = 3) { map.addMarker(any()) }
        verify(exactly = 0) { map.addCircle(any()) }
    }
}
