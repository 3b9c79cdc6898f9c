/*
 * Launches PointPickerActivity through ActivityScenario for the returns flow and drives its map
 * and details view models against a LocalHttpsProxy that answers two fulfillment paths. The map
 * view model loads the point list first. Selecting its one point makes the details view model
 * fetch that point, and confirming the details finishes the activity with the point as its result.
 * Each wait drains the main looper inside the compose rule's waitUntil, since work posted to the
 * main thread runs only when the looper is idled.
 */
package com.norravia.delivery.rebuild

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.rebuild.geolocation.PointPickerActivity
import com.norravia.delivery.rebuild.geolocation.map.MapViewModelImpl
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsState
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsViewModelImpl
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerContract
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.tracking.DefaultTrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.UserType
import com.norravia.delivery.returns.LocalHttpsProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * A point chosen on the rebuilt picker's map, in the program's own graph (TablicaApplication) against a local server:
 * the picker loads the point's details from the flow's repository, shows its operator and hours, and hands the point
 * back to the caller once the details are confirmed.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PointPickerDetailsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private lateinit var server: LocalHttpsProxy

    /**
     * Details body for the one point; trimMargin strips the leading bars. Tuesday comes before
     * Monday here, so the expected hours text below requires days in week order with equal ranges
     * merged.
     */
    private val details = """{"id":"inpost:WAW02","attributes":{"deliveryProductId":"inpost","canPostFrom":true,
        |"canDeliverTo":true,"description":"By the station","coordinates":{"latitude":52.23,"longitude":21.01},
        |"address":{"city":"Warszawa","postalCode":"00-001","street":"Marszałkowska 1"},
        |"openingHours":{"tuesday":{"openAllDay":false,"timePeriods":[{"from":"08:00","till":"16:00"}]},
        |"monday":{"openAllDay":false,"timePeriods":[{"from":"08:00","till":"16:00"}]},"saturday":{"openAllDay":true}}}}""".trimMargin()

    @Before
    fun startServer() {
        // The handler matches on the path without its query. Any other path gets 404 with an empty
        // object.
        server = LocalHttpsProxy { _, path ->
            when (path.substringBefore("?")) {
                "/fulfillment/v1/fulfillment/f-1/service-points" -> 200 to
                    """{"data":{"servicePoints":[{"id":"inpost:WAW02","attributes":{"coordinates":{"latitude":52.23,"longitude":21.01}}}]}}"""
                "/fulfillment/v1/fulfillment/f-1/service-points/inpost:WAW02" -> 200 to """{"data":$details}"""
                else -> 404 to "{}"
            }
        }
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun `a point chosen on the map shows its details and, confirmed, goes back to the caller`() {
        // Returns flow for a buyer with fulfillment f-1, the id both server paths contain.
        val params = PointPickerGeoSearchParams(
            flow = Flow.Returns, deliveryOperatorId = "inpost", fulfillmentId = "f-1", cod = "false",
            locationBounds = LocationBounds.poland, trackingSpec = DefaultTrackingSpec(Flow.Returns, UserType.Buyer),
        )
        ActivityScenario.launch<PointPickerActivity>(PointPickerContract().createIntent(application, params)).use { scenario ->
            lateinit var map: MapViewModelImpl
            // This local shadows the details JSON field, which only startServer uses.
            lateinit var details: ServicePointDetailsViewModelImpl
            lateinit var activity: PointPickerActivity
            scenario.onActivity {
                activity = it
                map = ViewModelProvider(it)[MapViewModelImpl::class.java]
                details = ViewModelProvider(it)[ServicePointDetailsViewModelImpl::class.java]
            }
            // Waits up to 60 s for the map to hold a point list; single() below then requires the
            // one point the server returns.
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); map.state.value.servicePoints != null }

            // A marker's tap selects its point on the map; the picker then asks for the point's details.
            scenario.onActivity { map.selectServicePoint(map.state.value.servicePoints!!.single()) }
            // Stops on Failure as well as Details, so a failed fetch ends the wait early and the
            // cast below fails.
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper(); details.state.value.let { it is ServicePointDetailsState.Details || it is ServicePointDetailsState.Failure }
            }
            val shown = details.state.value as ServicePointDetailsState.Details
            // The expected operator text is the operator's label followed by the part of the
            // point's id after the colon.
            assertEquals("Paczkomat InPost" + "WAW02", shown.deliveryOperatorId)
            assertEquals("Monday - Tuesday : 08:00 - 16:00\nSaturday : All day", shown.openHours)
            // The server's request log must hold a GET on the details path; the log is printed if
            // the check fails.
            assertTrue(server.requests.toString(), "GET /fulfillment/v1/fulfillment/f-1/service-points/inpost:WAW02" in server.requests)

            scenario.onActivity { details.confirmServicePoint() }
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); activity.isFinishing }
            // After confirmation the activity finishes with RESULT_OK, and the contract reads back
            // from the result intent the same point the details showed.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(shown.servicePoint, PointPickerContract().parseResult(Activity.RESULT_OK, shadowOf(activity).resultIntent))
        }
    }
}
