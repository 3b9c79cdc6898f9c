/*
 * Tests ServicePointPickerViewModel against mockk repositories with Unconfined dispatchers, so its
 * loads run inline and finish once the main looper idles; the opening-hours formatters are called
 * directly, and ServicePointContract's result parsing on its own. The view model takes
 * ServicePointParams from a SavedStateHandle under "service_point_params" and a set of
 * repositories, each mock reporting the type that matches the params' repoType. The repository
 * mocks are not relaxed, so every call must match a stubbed argument exactly, which also checks
 * the queries the view model builds from the params.
 */
package com.norravia.delivery.pointpicker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.delivery.pointpicker.domain.models.FocusAddress
import com.norravia.delivery.pointpicker.domain.usecase.GetOpenHoursAsShorterStringUsecaseImpl
import com.norravia.delivery.pointpicker.domain.usecase.GetOpenHoursAsStringUsecaseImpl
import com.norravia.delivery.pointpicker.pub.CoordinatesDTO
import com.norravia.delivery.pointpicker.pub.DeliveryMapItem
import com.norravia.delivery.pointpicker.pub.DeliveryNearbyPoints
import com.norravia.delivery.pointpicker.pub.FocusAddressDTO
import com.norravia.delivery.pointpicker.pub.MapItemDTO
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput
import com.norravia.delivery.pointpicker.pub.PaymentMethod
import com.norravia.delivery.pointpicker.pub.ReceivePointOfServiceError
import com.norravia.delivery.pointpicker.pub.ReceivePointOfServiceSuccess
import com.norravia.delivery.pointpicker.pub.ReturnMapItem
import com.norravia.delivery.pointpicker.pub.ReturnsNearbyPoints
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointRepository
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.pub.ServicePointUnified.DaysOfWeek
import com.norravia.delivery.pointpicker.pub.ServicePointUnified.OpeningHour
import com.norravia.delivery.pointpicker.pub.ServicePointUnified.TimePeriod
import com.norravia.delivery.pointpicker.pub.TrackingEvents
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.ui.PointPickerFragment.Companion.ServicePointMode
import com.norravia.delivery.pointpicker.ui.ServicePointPickerActivity
import com.norravia.delivery.pointpicker.ui.ServicePointPickerEvent
import com.norravia.delivery.pointpicker.ui.ServicePointPickerViewModel
import com.norravia.delivery.pointpicker.util.ViewState
import io.mockk.coEvery
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointPickerTest {

    /**
     * Lets the formatters read day names and labels from resources.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Only id and latitude vary; open24by7 true gives every row the same hours text.
     */
    private fun point(id: String, latitude: Double) = ServicePointUnified(
        id = id, operator = "inpost", operatorLabel = null,
        address = ServicePointUnified.Address("Poznań", "60-001", "Kościelna 1"),
        brand = null, canDeliverTo = true, canPostFrom = true, codPossible = false,
        coordinates = ServicePointUnified.Coordinates(latitude, 16.9), description = "by the shop",
        open24by7 = true, openingHours = null
    )

    @Test
    fun `choosing a nearby point selects it and the picker hands it back to the caller`() {
        // Near is 0.01 degrees of latitude from the search centre at 52.4, far is 0.10.
        val near = point("inpost:POZ01", 52.41)
        val far = point("inpost:POZ02", 52.50)
        val repository = mockk<ServicePointRepository> {
            every { getType() } returns ServicePointRepositoryType.DELIVERY
            coEvery { getDeliveryOperators() } returns emptyList()
            // Built from the params' operators and cod; any other query throws, as the mock is not
            // relaxed.
            coEvery { receivePointsOfService(DeliveryMapItem(listOf("inpost"), true, "any")) } returns
                ReceivePointOfServiceSuccess(listOf(MapItemDTO(near.id, 52.41, 16.9)))
            coEvery { receiveNearbyPoints(DeliveryNearbyPoints(52.4, 16.9, listOf("inpost"), true, "any")) } returns
                // Far comes first here, yet the rows come out with near first, so the view model
                // reorders them.
                Result.success(listOf(far, near))
        }
        // Relaxed so tracking calls need no stubs and can still be verified.
        val tracker = mockk<Tracker>(relaxed = true)
        val params = ServicePointParams(
            adId = "ad-1", repoType = ServicePointRepositoryType.DELIVERY, isSeller = false,
            paymentMethod = PaymentMethod.MARKETPAY, previouslySelectedServicePoint = null,
            prefilledAddress = FocusAddressDTO("Poznań", CoordinatesDTO(52.4, 16.9)),
            operators = listOf("inpost"), buyerDelivery = null, cod = "any", fulfillmentId = null,
            trackingSpec = TrackingSpec(TrackingEvents(listPointSelected = "list_point_selection"), mapOf("ad_id" to "ad-1"))
        )
        val viewModel = ServicePointPickerViewModel(
            SavedStateHandle(mapOf("service_point_params" to params)),
            AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
            GetOpenHoursAsStringUsecaseImpl(context),
            setOf(repository),
            tracker
        )
        // Runs work posted to the main looper so the view states below are settled.
        shadowOf(Looper.getMainLooper()).idle()

        // Map points hold only what the map query returned, not the nearby list.
        assertEquals(listOf(near.id), (viewModel.points.value as ViewState.Success).data.map { it.id })
        val rows = (viewModel.nearByPoints.value as ViewState.Success).data
        assertEquals(listOf(near.id, far.id), rows.map { it.id })
        // The row's hours text comes from the formatter passed in.
        assertEquals("Open 24/7", rows.first().openingHours)

        viewModel.nearByPointSelected(rows.first())
        // Selecting a row publishes the full ServicePointUnified, not the row model.
        assertEquals(near, viewModel.selectedServicePoint.value)
        // The event name comes from the trackingSpec.
        verify { tracker.event("list_point_selection", any()) }

        // Uses the key the picker activity puts its result under.
        val result = Intent().putExtra(ServicePointPickerActivity.POINT_PICKER_RESULT_DATA_KEY, near)
        assertEquals(near, ServicePointContract().parseResult(Activity.RESULT_OK, result))
        // Any other result code gives null even when the intent holds a point.
        assertNull(ServicePointContract().parseResult(Activity.RESULT_CANCELED, result))
    }

    @Test
    fun `opening hours group consecutive days with the same hours, a closed day splits them, and 24-7 or no hours win`() {
        val weekday = OpeningHour(false, null, listOf(TimePeriod("08:00", "12:00"), TimePeriod("13:00", "18:00")))
        // Given out of week order; the output still runs from Monday.
        val hours = mapOf(
            DaysOfWeek.SATURDAY to OpeningHour(true, null, null),
            DaysOfWeek.MONDAY to weekday,
            DaysOfWeek.TUESDAY to weekday,
            DaysOfWeek.WEDNESDAY to weekday,
            DaysOfWeek.SUNDAY to OpeningHour(false, null, emptyList())
        )
        val full = GetOpenHoursAsStringUsecaseImpl(context)
        // Monday to Wednesday have equal hours and merge into one range; periods join with " / ",
        // groups with a newline, and Saturday's all-day flag gives "All day".
        assertEquals(
            "Monday - Wednesday : 08:00 - 12:00 / 13:00 - 18:00\nSaturday : All day",
            full(OpenHourUsecaseInput(false, hours))
        )
        // Same grouping with short day names; a null 24/7 flag gives the same text as false.
        assertEquals("Mon - Wed : 08:00 - 12:00 / 13:00 - 18:00\nSat : All day",
            GetOpenHoursAsShorterStringUsecaseImpl(context)(OpenHourUsecaseInput(null, hours)))
        // The 24/7 flag wins over any hours given.
        assertEquals("Open 24/7", full(OpenHourUsecaseInput(true, hours)))
        // No hours and no 24/7 flag give no text.
        assertNull(full(OpenHourUsecaseInput(false, null)))

        val closedBetween = mapOf(
            DaysOfWeek.MONDAY to weekday,
            DaysOfWeek.TUESDAY to OpeningHour(false, null, emptyList()),
            DaysOfWeek.WEDNESDAY to weekday
        )
        // The closed Tuesday keeps Monday and Wednesday apart even though their hours are equal.
        assertEquals(
            "Monday : 08:00 - 12:00 / 13:00 - 18:00\nWednesday : 08:00 - 12:00 / 13:00 - 18:00",
            full(OpenHourUsecaseInput(false, closedBetween))
        )
    }

    @Test
    fun `returns search by fulfillment - an empty search, a failed search and a failed map load each show their state`() {
        // One tracker for every picker built below, so events from earlier pickers stay recorded.
        val tracker = mockk<Tracker>(relaxed = true)
        // The default repository fails the map query for the fulfillment and answers only the
        // nearby search with that fulfillment, city and coordinates, returning the result passed
        // in.
        fun pickerWith(nearby: Result<List<ServicePointUnified>>, repository: ServicePointRepository = mockk {
            every { getType() } returns ServicePointRepositoryType.RETURNS
            coEvery { getDeliveryOperators() } returns emptyList()
            coEvery { receivePointsOfService(ReturnMapItem("ful-1")) } returns ReceivePointOfServiceError
            coEvery { receiveNearbyPoints(ReturnsNearbyPoints(52.4, 16.9, "ful-1", "Poznań")) } returns nearby
        }): ServicePointPickerViewModel {
            val params = ServicePointParams(
                adId = "ad-1", repoType = ServicePointRepositoryType.RETURNS, isSeller = true,
                paymentMethod = PaymentMethod.COD, previouslySelectedServicePoint = null, prefilledAddress = null,
                operators = emptyList(), buyerDelivery = null, cod = "any", fulfillmentId = "ful-1",
                trackingSpec = TrackingSpec(TrackingEvents(searchEmpty = "search_empty"), emptyMap())
            )
            return ServicePointPickerViewModel(
                SavedStateHandle(mapOf("service_point_params" to params)),
                AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
                GetOpenHoursAsStringUsecaseImpl(context), setOf(repository), tracker
            ).also {
                // Switches to the list page and sets an address, as the screen does, which leads
                // to the nearby search; idling lets it finish before the caller asserts.
                it.currentPage(ServicePointMode.LIST)
                it.setAddress(FocusAddress("Poznań", LatLng(52.4, 16.9)))
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val empty = pickerWith(Result.success(emptyList()))
        // An empty result gets its own state, not an empty success.
        assertEquals(ViewState.Empty, empty.nearByPoints.value)
        verify { tracker.event("search_empty", any()) }
        // The map's points failed to load: the picker tells the screen once and keeps loading.
        assertEquals(ServicePointPickerEvent.OperatorLoadingError, runBlocking { empty.events.first() })
        assertEquals(ViewState.Loading, empty.points.value)

        // A failed search gives an Error state rather than Empty.
        val failed = pickerWith(Result.failure(IllegalStateException("down")))
        assertTrue(failed.nearByPoints.value is ViewState.Error)
    }
}
