package com.syletia.jobs.employerprofile.publicprofile.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.ui.R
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
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The employer profile's failures in the program's own graph (TablicaApplication: Hilt's activities, view models and
 * HiltEmployerProfileModule's clients), opened by the action that its callers start (EmployerProfileStandInGraphTest
 * follows them): with no network the profile shows its error; with the stand-in server on the jobs API alone, the offers'.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
// The JDK's TLS, whose trust store LocalHttpsProxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EmployerProfileGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** Runs the main looper, its clock too (the offers' filters are debounced), until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    @Test
    fun `a profile that could not be had shows the error, and its button loads it again`() {
        ActivityScenario.launch<EmployerProfileActivity>(
            Actions.employerProfileOpen(application, employerUuid = "uuid-1", employerId = "101")
        ).use { scenario ->
            lateinit var viewModel: EmployerProfileViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[EmployerProfileViewModel::class.java] }
            assertEquals("101", viewModel.getEmployerId())
            waitUntil { viewModel.uiStateFlow.value == EmployerProfileScreenUiState.Error }
            compose.onNodeWithText(application.getString(R.string.e_profile_jobs_company_profile_title)).assertExists()
            compose.onNodeWithText(application.getString(R.string.olx_error_generic_title)).assertExists()

            // The error's button loads the whole profile again, from the loading state
            compose.onNodeWithText(application.getString(R.string.olx_error_try_again)).performClick()
            assertEquals(EmployerProfileScreenUiState.Loading, viewModel.uiStateFlow.value)
            waitUntil { viewModel.uiStateFlow.value == EmployerProfileScreenUiState.Error }
            assertEquals(null, viewModel.getProfileLogoUrl())
        }
    }

    @Test
    fun `a profile whose offers could not be had shows the company, and the offers as a retry`() {
        // The stand-in server on the jobs API's hosts only: the REST API's offers are not reached
        val code = application.getString(pl.tablica.R.string.country_code)
        LocalHttpsProxy(listOf("jobs-api.olx.$code", "api.$code.jobs.stg.eu.olx.org"), StandInServer()::answer).use {
            ActivityScenario.launch<EmployerProfileActivity>(
                Actions.employerProfileOpen(application, employerUuid = "uuid-3001", employerId = "3001")
            ).use { scenario ->
                lateinit var viewModel: EmployerProfileViewModel
                scenario.onActivity { viewModel = ViewModelProvider(it)[EmployerProfileViewModel::class.java] }
                waitUntil { viewModel.uiStateFlow.value !is EmployerProfileScreenUiState.Loading }
                assertTrue(viewModel.uiStateFlow.value is EmployerProfileScreenUiState.Success)
                compose.onNodeWithText("Where now meets next").assertExists()
                compose.onNodeWithText(application.getString(R.string.e_profile_jobs_offers_error)).performScrollTo().assertExists()
            }
        }
    }
}
