/*
 * Builds TrackerData from TrackerDataModule with real category, params, user, touch point and safe
 * deal parts, then checks what each group method writes into data. One touch point instance is
 * shared by every TrackerData made within a test, so a page set through one is seen by the next.
 * The params part reads the current tab of a ParamFieldsControllerManager. The user part reads a
 * mocked session whose logged-in answer follows the loggedIn field.
 */
package pl.velvolin.di.hilt

import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParamFieldsControllerManager
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.tracker.TrackerData
import io.mockk.every
import io.mockk.mockk
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.logic.UserManager
import pl.velvolin.tracker2.extensions.impl.CategoryTrackerDataImpl
import pl.velvolin.tracker2.extensions.impl.ParamsTrackerDataImpl
import pl.velvolin.tracker2.extensions.impl.SafeDealTrackerDataImpl
import pl.velvolin.tracker2.extensions.impl.TouchPointTrackerDataImpl
import pl.velvolin.tracker2.extensions.impl.UserTrackerDataImpl

@RunWith(RobolectricTestRunner::class)
class TrackerDataModuleTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val touchPoint = TouchPointTrackerDataImpl()
    /**
     * Each tab's controller starts from the empty field map its mocked factory returns.
     */
    private val tabs = ParamFieldsControllerManager {
        ParamFieldsController(mockk(relaxed = true), mockk { every { createDefaultParameterFields() } returns LinkedHashMap() })
    }
    private var loggedIn = false
    /**
     * answers reads loggedIn at call time, so changing the field changes later results.
     */
    private val session = mockk<UserSession> { every { isUserLoggedIn } answers { loggedIn } }

    private fun trackerData(): TrackerData = TrackerDataModule.provideTrackerData(
        context, CategoryTrackerDataImpl(), ParamsTrackerDataImpl(tabs),
        UserTrackerDataImpl(UserManager(context), mockk(relaxed = true), session, Optional.empty()),
        touchPoint, SafeDealTrackerDataImpl()
    )

    /**
     * Makes a map entry of a string field under its own key, in the form setSearchFields takes.
     */
    private fun field(key: String, value: String, displayValue: String? = null): Pair<String, ApiParameterField> =
        key to StringApiParameterField(key = key, value = value, displayValue = displayValue)

    @Test
    fun previousTouchPointPageIsCopiedOnlyWhereTheEventSetNone() {
        // No current page exists yet, so previousTouchPointPage adds nothing, and setting the
        // current page writes nothing into this event's data.
        val pageView = trackerData().apply {
            previousTouchPointPage()
            setCurrentTouchPointPage("home")
        }
        // A later event with no page of its own gets the stored current page, home.
        val click = trackerData().apply { previousTouchPointPage() }
        // This event already has a page, so previousTouchPointPage leaves buypackage in place.
        val ownPage = trackerData().apply {
            touchPointPage("buypackage")
            previousTouchPointPage()
        }

        assertEquals(emptyMap<String, Any>(), pageView.data)
        assertEquals("home", click.data["touch_point_page"])
        assertEquals("buypackage", ownPage.data["touch_point_page"])
    }

    @Test
    fun searchGroupsReadTheSearchOfTheTabShownNow() {
        tabs.currentParamFieldsController.setSearchFields(linkedMapOf(
            field("query", "bike"), field("category_id", "5"), field("region_id", "2", "Mazowieckie"),
            field("city_id", "17", "Warszawa"), field("district_id", ""), field("sort_by", "price:asc")
        ))
        // The empty district does not appear in the expected map, and distance adds nothing for
        // these fields.
        val home = trackerData().apply {
            keyword(); category(); location(); locationNames(); orderType(); distance()
        }
        // Moving to another navigation item gives a tab with no search fields.
        tabs.updateCurrentNavigationItem(-1)
        val otherTab = trackerData().apply { keyword(); category(); orderType() }

        assertEquals(
            mapOf(
                "keyword" to "bike", "category_id" to "5", "region_id" to "2", "city_id" to "17",
                "region_name" to "Mazowieckie", "city_name" to "Warszawa", "order_by" to "price:asc"
            ),
            home.data
        )
        // With no sort field the order falls back to relevance:desc, and keyword and category add
        // nothing.
        assertEquals(mapOf("order_by" to "relevance:desc"), otherTab.data)
    }

    @Test
    fun userGroupReportsTheStoredPositionAndTheSession() {
        val unknown = trackerData().apply { userInfo(); userLocation() }
        // The position is stored through one UserManager and read back by the fresh one that
        // trackerData creates.
        UserManager(context).userRawLocation = LatLng(52.2, 21.0)
        loggedIn = true
        val known = trackerData().apply { userInfo(); userLocation() }

        // With no stored position, gps_approval is false and lat_lon is absent.
        assertEquals(false, unknown.data["gps_approval"])
        assertEquals("unlogged", unknown.data["user_status"])
        assertEquals(null, unknown.data["lat_lon"])
        assertEquals(true, known.data["gps_approval"])
        assertEquals("logged_ciam", known.data["user_status"])
        assertEquals("private", known.data["business_status"])
        // The position is written as LatLng's own toString.
        assertEquals(LatLng(52.2, 21.0).toString(), known.data["lat_lon"])
    }
}
