/*
 * Launches the point picker activity in the app's own dependency graph with returns parameters for
 * fulfillment f-1, and answers the app's HTTP calls from a route table keyed on the request path.
 * Each test gets the map, list and picker view models from the activity's ViewModelProvider,
 * starts work through them, then pumps the main looper inside compose.waitUntil until the state it
 * needs settles. The nextStep field is shared between a test and the route table: setting it
 * before launch decides what the fulfillment's next-step call returns, and leaving it null makes
 * that call answer 500. Assertions read both view model state and the proxy's request log.
 */
package com.norravia.delivery.returns

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.rebuild.geolocation.Coordinates
import com.norravia.delivery.rebuild.geolocation.PointPickerActivity
import com.norravia.delivery.rebuild.geolocation.PointPickerViewModelImpl
import com.norravia.delivery.rebuild.geolocation.list.ListViewModelImpl
import com.norravia.delivery.rebuild.geolocation.map.MapViewModelImpl
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerContract
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.tracking.DefaultTrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.UserType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The rebuilt point picker opened for the returns flow, in the program's own graph (TablicaApplication), against a
 * local server: the picker finds the returns repository (ReturnsModule's) in the graph's set, the map shows the
 * fulfillment's points, and a chosen address is searched as the fulfillment's next step says (pick-up point: by text).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReturnsPointPickerGraphTest {

    /**
     * An empty compose rule starts no activity itself; it only supplies waitUntil for the
     * activities that ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Created before each test and closed after it, so each test's request log starts empty.
     */
    private lateinit var server: LocalHttpsProxy

    /** The fulfillment's next step, as the server answers it; null answers 500. */
    private var nextStep: String? = null

    /**
     * The full point that only the text search returns; its id inpost:WAW01 differs from the map's
     * inpost:WAW02, so an id list shows which endpoint filled it.
     */
    private val point = """{"id":"inpost:WAW01","attributes":{"deliveryProductId":"inpost","canPostFrom":true,
        |"canDeliverTo":false,"description":"Locker by the station","coordinates":{"latitude":52.23,"longitude":21.01},
        |"address":{"city":"Warszawa","postalCode":"00-001","street":"Marszałkowska 1"},"open24by7":true}}""".trimMargin()

    @Before
    fun startServer() {
        // The handler ignores its first argument and routes on the path alone.
        server = LocalHttpsProxy { _, path ->
            val route = path.substringBefore("?")
            when {
                // This check runs first, so any other fulfillment id or API answers 404 before the
                // suffixes are tested.
                !route.startsWith("/fulfillment/v1/fulfillment/f-1/") -> 404 to "{}"
                // The step object is wrapped in a one-element data array; with nextStep null the
                // call answers 500.
                route.endsWith("/next") -> nextStep?.let { 200 to """{"data":[$it]}""" } ?: (500 to "{}")
                route.endsWith("/service-points/search") -> 200 to """{"data":{"servicePoints":[$point]}}"""
                // The map's point carries coordinates only.
                route.endsWith("/service-points") -> 200 to
                    """{"data":{"servicePoints":[{"id":"inpost:WAW02","attributes":{"coordinates":{"latitude":50.06,"longitude":19.94}}}]}}"""
                else -> 404 to "{}"
            }
        }
    }

    @After
    fun stopServer() = server.close()

    private val address = Address("Marszałkowska 1, Warszawa", Coordinates(52.23, 21.01))

    @Test
    fun `the picker opened for returns shows the fulfillment's points and searches near a chosen address`() {
        // A required pick-up point in TEXT mode, so the chosen address must be searched by phrase
        // and not by coordinates.
        nextStep = """{"type":"pick-up-point","state":"required","mode":"TEXT","centerOn":{"latitude":52.2,"longitude":21.0},"countryCode":"PL"}"""
        val params = PointPickerGeoSearchParams(
            flow = Flow.Returns, deliveryOperatorId = "inpost", fulfillmentId = "f-1", cod = "false",
            locationBounds = LocationBounds.poland, trackingSpec = DefaultTrackingSpec(Flow.Returns, UserType.Buyer),
        )
        ActivityScenario.launch<PointPickerActivity>(PointPickerContract().createIntent(application, params)).use { scenario ->
            lateinit var map: MapViewModelImpl
            lateinit var list: ListViewModelImpl
            scenario.onActivity {
                map = ViewModelProvider(it)[MapViewModelImpl::class.java]
                list = ViewModelProvider(it)[ListViewModelImpl::class.java]
            }
            // The looper is idled inside the condition so that work posted to the main thread runs
            // while waitUntil polls; otherwise isLoading would never change.
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); !map.state.value.isLoading }
            assertFalse(map.state.value.isFailure)
            assertEquals(listOf("inpost:WAW02"), map.state.value.servicePoints?.map { it.id })
            assertTrue(server.requests.toString(), "GET /fulfillment/v1/fulfillment/f-1/service-points" in server.requests)

            scenario.onActivity { ViewModelProvider(it)[PointPickerViewModelImpl::class.java].selectAddress(address) }
            // Either points or an error ends the wait, so a failed search shows up in the
            // assertions below rather than as a timeout.
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper(); list.state.value.run { servicePoints != null || error != null }
            }
            assertNull(server.requests.toString(), list.state.value.error)
            assertEquals(listOf("inpost:WAW01"), list.state.value.servicePoints?.map { it.id })
            val search = server.requests.last()
            // Only the ASCII prefix is checked, because the "ł" that follows is percent-encoded in
            // the query.
            assertTrue(search, search.startsWith("GET /fulfillment/v1/fulfillment/f-1/service-points/search?phrase=Marsza"))
        }
    }

    @Test
    fun `a failed next step leaves the list with an error`() {
        // nextStep stays null here, so the fulfillment's next-step call answers 500.
        val params = PointPickerGeoSearchParams(
            flow = Flow.Returns, deliveryOperatorId = "inpost", fulfillmentId = "f-1", cod = "false",
            locationBounds = LocationBounds.poland, trackingSpec = DefaultTrackingSpec(Flow.Returns, UserType.Seller),
        )
        ActivityScenario.launch<PointPickerActivity>(PointPickerContract().createIntent(application, params)).use { scenario ->
            lateinit var list: ListViewModelImpl
            // The list view model is fetched before the address is chosen so that its state can be
            // read afterwards.
            scenario.onActivity { list = ViewModelProvider(it)[ListViewModelImpl::class.java] }
            scenario.onActivity { ViewModelProvider(it)[PointPickerViewModelImpl::class.java].selectAddress(address) }
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); list.state.value.error != null }
            assertNull(list.state.value.servicePoints)
            // Shows that the next-step call was made and its failure reached the list as an error.
            assertTrue(server.requests.toString(), "GET /fulfillment/v1/fulfillment/f-1/next" in server.requests)
        }
    }
}
