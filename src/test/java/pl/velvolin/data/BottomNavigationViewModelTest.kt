/*
 * BottomNavigationViewModel is obtained from Hilt through a BadgeAchievedActivity in the app
 * graph, with no network. setSelectedItem returns true when the tab becomes selected. For Messages
 * while logged out, and for PostAd, it returns false, keeps the selection and emits a UiEvents
 * value instead, which is read after idling the main looper. orderCounters starts as null and
 * becomes an empty OrderCounters after refreshData, both when logged out and when the logged-in
 * call cannot reach the server.
 */
package pl.velvolin.data

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.navigation.compose.NavigationItem
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/**
 * The main screen's view model as the program's graph builds it (TablicaApplication, Hilt's view
 * model factory of an activity in the graph), with no network.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class BottomNavigationViewModelTest {

    private fun viewModel(): BottomNavigationViewModel {
        // Each call scopes the provider to a new activity and so gives a new view model, which
        // sees the login state stored at that time.
        val activity = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        return ViewModelProvider(activity)[BottomNavigationViewModel::class.java]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun `a logged-out user is sent to log in for messages, post ad only asks for the posting screen, other tabs select`() {
        val viewModel = viewModel()

        assertFalse(viewModel.setSelectedItem(NavigationItem.Messages))
        idle()
        // withTimeout bounds the wait for the first event to five seconds, so a missing event
        // fails instead of hanging.
        assertEquals(BottomNavigationViewModel.UiEvents.LaunchMessagesLogin, runBlocking { withTimeout(5_000) { viewModel.uiEvents.first() } })

        assertFalse(viewModel.setSelectedItem(NavigationItem.PostAd))
        idle()
        assertEquals(BottomNavigationViewModel.UiEvents.LaunchPostAd, runBlocking { withTimeout(5_000) { viewModel.uiEvents.first() } })
        // PostAd leaves the initial selection, Home, in place.
        assertEquals(NavigationItem.Home, viewModel.selectedItem.value)

        assertTrue(viewModel.setSelectedItem(NavigationItem.Favorites))
        assertEquals(NavigationItem.Favorites, viewModel.selectedItem.value)
    }

    @Test
    fun `order counters are empty for a logged-out user, and empty again when My OLX cannot be reached`() {
        val viewModel = viewModel()
        assertEquals(null, viewModel.orderCounters.value)
        viewModel.refreshData()
        idle()
        assertEquals(OrderCounters(), viewModel.orderCounters.value)

        UserNameManager(ApplicationProvider.getApplicationContext<Context>()).setUserType("private")
        val loggedIn = viewModel()
        assertTrue(loggedIn.setSelectedItem(NavigationItem.Messages))
        assertEquals(null, loggedIn.orderCounters.value)
        loggedIn.refreshData()
        // The counters call fails on the network's own threads; the main looper then takes the result.
        repeat(100) {
            if (loggedIn.orderCounters.value == null) {
                Thread.sleep(100)
                idle()
            }
        }
        assertEquals(OrderCounters(), loggedIn.orderCounters.value)
    }
}
