/*
 * Runs the My OLX view model as the app's own dependency graph supplies it, with the user signed
 * out and no network. The view model starts out loading; fetchData must be called to leave that
 * state, and the test awaits the first state that is not loading. Logout is exercised on its own,
 * and its outcome arrives as a one-off event that the test reads from the event flow.
 */
package com.norravia.myolx.impl.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.norravia.myolx.impl.domain.model.MyOlxInfoModel
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.OtherMenuItemType
import com.norravia.myolx.impl.domain.model.OtherMyOlxMenuContentItem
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
import pl.velvolin.start.AppStartRunner

/**
 * The My OLX tab's view model as the program's graph builds it (Hilt's view model factory of an
 * activity in the graph: the use case with the profile, wallet, counters, Fixly and loyalty hub
 * repositories), signed out and with no network.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class MyOlxViewModelTest {

    /**
     * The activity only hosts the ViewModelProvider; each call builds a new activity, so each test
     * gets its own view model.
     */
    private fun viewModel(): MyOlxViewModel {
        val activity = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        return ViewModelProvider(activity)[MyOlxViewModel::class.java]
    }

    @Test
    fun `signed out, the fetch ends the loading with the signed-out menu and logout is the app's own`() {
        val viewModel = viewModel()
        // The loading state holds from construction until fetchData finishes.
        assertTrue(viewModel.state.value.isLoading)

        viewModel.fetchData()
        // The ten-second timeout makes a fetch that never ends fail with a timeout instead of
        // hanging the test.
        val state = runBlocking { withTimeout(10_000) { viewModel.state.first { !it.isLoading } } }
        val info = state.info as MyOlxInfoModel.LoggedOut
        assertTrue(info.menuItems.first() is MyOlxMenuHeaderItem)
        val types = info.menuItems.filterIsInstance<OtherMyOlxMenuContentItem>().map { it.itemType }
        assertEquals(OtherMenuItemType.SETTINGS, types.first())
        assertTrue(OtherMenuItemType.ABOUT in types)
        // Signed out, the view model reports that the CIAM logout is not used.
        assertFalse(viewModel.shouldUseCiamLogout())
    }

    @Test
    fun `offline, the server's logout fails and the screen hears the failure`() {
        val viewModel = viewModel()
        viewModel.logout()
        // Runs the main-thread work that logout queued, over one second of simulated time, so the
        // failure is emitted before the event is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // first() waits for one event; if logout never emitted one, the timeout fails the test.
        assertEquals(MyOlxViewModel.Event.LogOutFailure, runBlocking { withTimeout(10_000) { viewModel.event.first() } })
    }
}
