/*
 * Launches ServicePointPickerActivity through ServicePointContract in an ActivityScenario while a
 * LocalHttpsProxy answers one service point and gives 404 for every other path. The test moves the
 * pager to the map tab, shows ServicePointDetailDialog in the map fragment's child fragment
 * manager, then waits in two stages, first for the dialog's view and then for its view model to
 * stop loading, running the main looper at each poll. The assertions read the view model's state,
 * click the Compose select node and parse the picker's result intent.
 */
package com.norravia.delivery.pointpicker

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import com.norravia.delivery.pointpicker.pub.CoordinatesDTO
import com.norravia.delivery.pointpicker.pub.FocusAddressDTO
import com.norravia.delivery.pointpicker.pub.PaymentMethod
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.TrackingEvents
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.ui.PointPickerFragment
import com.norravia.delivery.pointpicker.ui.ServicePointPickerActivity
import com.norravia.delivery.pointpicker.ui.detail.ServicePointDetailDialog
import com.norravia.delivery.pointpicker.ui.detail.ServicePointDetailViewModel
import com.norravia.delivery.pointpicker.ui.map.MapPickerFragment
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
 * The older picker's point details, in the program's own graph (TablicaApplication) against a local server: opened
 * from the map tab as a marker's tap opens it, the dialog loads the point from the delivery repository, shows its
 * operator and hours, and its "select" hands the point back to the picker's caller.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ServicePointDetailGraphTest {

    /**
     * An empty rule has no activity of its own; it finds nodes in whatever Compose content is
     * shown, here the dialog's, and provides waitUntil.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Created before each test and closed after it.
     */
    private lateinit var server: LocalHttpsProxy

    @Before
    fun startServer() {
        // The method is ignored and only the path chooses the answer; trimMargin removes the |
        // margins, leaving one JSON object over several lines.
        server = LocalHttpsProxy { _, path ->
            if (path == "/service-points/inpost:POZ01") {
                200 to """{"data":{"id":"inpost:POZ01","type":"service-point","attributes":{"operator":"inpost",
                    |"address":{"city":"Poznań","postalCode":"60-001","street":"Kościelna 1"},
                    |"coordinates":{"latitude":52.41,"longitude":16.9},"description":"by the shop","open24by7":true}}}""".trimMargin()
            } else {
                // Any other path gets 404 with an empty object.
                404 to "{}"
            }
        }
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun `a point's details load from the delivery repository and selecting it returns it to the caller`() {
        // The same spec goes to the params and to the dialog.
        val trackingSpec = TrackingSpec(TrackingEvents(), mapOf("ad_id" to "ad-1"))
        val params = ServicePointParams(
            adId = "ad-1", repoType = ServicePointRepositoryType.DELIVERY, isSeller = false,
            paymentMethod = PaymentMethod.MARKETPAY, previouslySelectedServicePoint = null,
            prefilledAddress = FocusAddressDTO("Poznań", CoordinatesDTO(52.4, 16.9)),
            operators = listOf("inpost"), buyerDelivery = null, cod = "false", fulfillmentId = null,
            trackingSpec = trackingSpec,
        )
        val intent = ServicePointContract().createIntent(application, params)
        // use closes the scenario even when an assertion fails.
        ActivityScenario.launch<ServicePointPickerActivity>(intent).use { scenario ->
            lateinit var dialog: ServicePointDetailDialog
            lateinit var picker: ServicePointPickerActivity
            scenario.onActivity { activity ->
                picker = activity
                // single fails unless exactly one picker fragment is attached.
                val pointPicker = activity.supportFragmentManager.fragments.filterIsInstance<PointPickerFragment>().single()
                // Page 1 is the map tab; idling lets the pager attach MapPickerFragment before it
                // is looked up.
                pointPicker.requireView().findViewById<ViewPager2>(com.norravia.delivery.pointpicker.R.id.scrollable).currentItem = 1
                ShadowLooper.idleMainLooper()
                val map = pointPicker.childFragmentManager.fragments.filterIsInstance<MapPickerFragment>().single()
                // Point id, ad id, repository type and operator match the point the server answers
                // for.
                dialog = ServicePointDetailDialog.newInstance(
                    "inpost:POZ01", "ad-1", ServicePointRepositoryType.DELIVERY, DeliveryOperator.INPOST, null, trackingSpec
                )
                dialog.show(map.childFragmentManager, "details")
            }
            lateinit var details: ServicePointDetailViewModel
            // requireView throws until the dialog has a view, and runCatching turns that into
            // false.
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); runCatching { dialog.requireView() }.isSuccess }
            // Reads the view model stored with the dialog as its owner.
            scenario.onActivity { details = ViewModelProvider(dialog)[ServicePointDetailViewModel::class.java] }
            // Stops waiting on either outcome, so a failed load ends the wait and fails below with
            // the requests listed.
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); details.state.value.run { !loading && (data != null || error) } }

            // A null here means the load failed; the message lists the requests the server saw.
            val data = checkNotNull(details.state.value.data) { server.requests.toString() }
            // The operator text is the operator's label followed directly by POZ01 from the
            // point's id, with no separator.
            assertEquals("Paczkomat InPost" + "POZ01", data.operator)
            // The point's open24by7 flag gives this text.
            assertEquals("Open 24/7", data.openingHoursFormatted)
            assertTrue(server.requests.toString(), "GET /service-points/inpost:POZ01" in server.requests)

            // The button is found by the text of its string resource.
            compose.onNodeWithText(application.getString(com.norravia.ui.R.string.dlv_point_select)).performClick()
            // Selecting closes the picker; each poll runs the looper until it finishes.
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); picker.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
            // parseResult gets the chosen point back from the picker's result intent.
            assertEquals("inpost:POZ01", ServicePointContract().parseResult(Activity.RESULT_OK, shadowOf(picker).resultIntent)?.id)
        }
    }
}
