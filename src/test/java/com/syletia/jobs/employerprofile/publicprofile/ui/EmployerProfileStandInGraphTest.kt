package com.syletia.jobs.employerprofile.publicprofile.ui

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileScreenUiState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The employer profile in the program's own graph against the stand-in server (stubs/server, on before the
 * application builds its clients), opened the way the jobs ad opens it.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EmployerProfileStandInGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    @Test
    fun `the data file's employer shows its company, registration date and its job ads`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        ActivityScenario.launch<EmployerProfileActivity>(
            Actions.employerProfileOpen(application, employerUuid = "uuid-3001", employerId = "3001")
        ).use { scenario ->
            lateinit var viewModel: EmployerProfileViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[EmployerProfileViewModel::class.java] }
            waitUntil { viewModel.uiStateFlow.value !is EmployerProfileScreenUiState.Loading }
            val state = viewModel.uiStateFlow.value
            assertTrue("$state", state is EmployerProfileScreenUiState.Success)
            val profile = (state as EmployerProfileScreenUiState.Success).employerProfile
            // The employer's active job ads in the store, newest first, and the registration date of its details
            assertEquals(listOf("601", "602"), profile.jobOffersList?.map { it.id })
            assertEquals(2, profile.totalOffersCount)
            assertTrue(profile.registrationDate.orEmpty().contains("2019"))
            // The name heads the info card and the contact card
            compose.onAllNodesWithText("Beep Taxi").assertCountEquals(2)
            compose.onNodeWithText("Where now meets next").assertExists()
            compose.onNodeWithText("Warehouse worker").performScrollTo().assertExists()
        }
    }
}
