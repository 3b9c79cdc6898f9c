/*
 * Launches the rebuilt PointPickerActivity in the application's graph and checks that the map and
 * list view models end in failure. The first test repeats the launch for the checkout and seller
 * confirmation flows, each with its expected title string. It also passes an address through the
 * picker's view model to the list view model. The second test saves the activity's state, destroys
 * it and builds a new activity from the bundle. Each wait drains the main looper inside the
 * compose rule's waitUntil, with a 60 s limit.
 */
package com.norravia.delivery.rebuild

import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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
import com.norravia.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The rebuilt point picker in the program's own graph (TablicaApplication), with no network: each flow's picker finds
 * its own service point repository in the graph's set (checkout for the buyer, seller confirmation for the seller),
 * and the repository's failed calls show as the map's and the list's failure.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class PointPickerGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Only the flow and user type vary between calls; the operator, fulfillment id and bounds stay
     * fixed.
     */
    private fun params(flow: Flow, userType: UserType) = PointPickerGeoSearchParams(
        flow = flow, deliveryOperatorId = "poczta", fulfillmentId = "f-1", cod = "false",
        locationBounds = LocationBounds.poland,
        trackingSpec = DefaultTrackingSpec(flow, userType),
    )

    private val address = Address("Marszałkowska 1, Warszawa", Coordinates(52.23, 21.01))

    @Test
    fun `checkout and seller confirmation open the picker on their repository, whose calls fail offline`() {
        // Each triple pairs a flow with its user type and the title string the screen must show
        // for that flow.
        listOf(
            Triple(Flow.Checkout, UserType.Buyer, R.string.dlv_pickup_point),
            Triple(Flow.SellerConfirmation, UserType.Seller, R.string.dlv_drop_off_point),
        ).forEach { (flow, userType, title) ->
            val intent = PointPickerContract().createIntent(application, params(flow, userType))
            // Resolving the intent checks that the manifest maps it to PointPickerActivity.
            assertEquals(
                PointPickerActivity::class.java.name,
                application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name,
            )
            // use closes the scenario after each flow, so the next flow starts with a fresh
            // activity and fresh view models.
            ActivityScenario.launch<PointPickerActivity>(intent).use { scenario ->
                lateinit var map: MapViewModelImpl
                lateinit var list: ListViewModelImpl
                scenario.onActivity {
                    map = ViewModelProvider(it)[MapViewModelImpl::class.java]
                    list = ViewModelProvider(it)[ListViewModelImpl::class.java]
                }
                // The map loads the flow's points at once; the list asks for the points near an address once one is
                // chosen (as the address search hands it back).
                compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); !map.state.value.isLoading }
                // isLoading turning false would also pass on success; isFailure pins the outcome.
                assertTrue(map.state.value.isFailure)
                compose.onNodeWithText(application.getString(title)).assertExists()

                // The address goes to the activity-scoped picker view model. The list state below
                // must carry that same address, so the list view model has to receive it from
                // there.
                scenario.onActivity { ViewModelProvider(it)[PointPickerViewModelImpl::class.java].selectAddress(address) }
                // Waits for the list's error. Once it is set, the selected address is kept and no
                // nearby points are set.
                compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); list.state.value.error != null }
                assertEquals(address, list.state.value.selectedAddress)
                assertNull(list.state.value.nearbyPoints)
            }
        }
    }

    @Test
    fun `a picker restored after its process ended loads the map again`() {
        val intent = PointPickerContract().createIntent(application, params(Flow.Checkout, UserType.Buyer))
        val saved = Bundle()
        // Waits for the first map to finish loading, so the state is saved after a complete first
        // load.
        val first = Robolectric.buildActivity(PointPickerActivity::class.java, intent).setup()
        val firstMap = ViewModelProvider(first.get())[MapViewModelImpl::class.java]
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); !firstMap.state.value.isLoading }
        // The bundle is filled during the pause, stop, save, destroy sequence and then given to
        // the new activity's setup.
        first.pause().stop().saveInstanceState(saved).destroy()

        // A new activity from the saved state, with view models of its own, as after the process ended.
        val restored = Robolectric.buildActivity(PointPickerActivity::class.java, intent).setup(saved)
        // A new activity has a new ViewModelStore, so this map view model starts fresh and has to
        // load again.
        val map = ViewModelProvider(restored.get())[MapViewModelImpl::class.java]
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); !map.state.value.isLoading }
        assertTrue(map.state.value.isFailure)
        restored.pause().stop().destroy()
    }
}
