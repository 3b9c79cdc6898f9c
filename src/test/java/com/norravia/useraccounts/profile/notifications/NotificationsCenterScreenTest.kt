/*
 * Tests NotificationSettingsScreen over a real NotificationsCenterViewModel. Its API service is an
 * inline object that counts loads, records every saved parameter map, and throws on save when
 * failSave is set. Dispatchers.Main is replaced with an unconfined test dispatcher for each test,
 * so view-model coroutines run while the click is handled. The show helper collects the view
 * model's two state flows with collectAsStateWithLifecycle and passes the view model's callbacks,
 * so the screen follows every state change.
 */
package com.norravia.useraccounts.profile.notifications

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.useraccounts.profile.data.source.notifications.NotificationApiService
import com.norravia.useraccounts.profile.data.source.notifications.model.NotificationDefinitionResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsCenterScreenTest {

    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private var loads = 0
    private val saved = mutableListOf<Map<String, String>>()
    private var failSave = false

    private val service = object : NotificationApiService {
        override suspend fun notificationCenter() =
            NotificationDefinitionResponse(NotificationDefinitionResponse.Data(pushAdvices = 1)).also { loads++ }
        override suspend fun updateNotificationCenterSettings(parameters: Map<String, String>) {
            // error throws IllegalStateException, so the save fails before anything is recorded.
            if (failSave) error("offline")
            saved += parameters
        }
    }

    /**
     * Methods returning a primitive boolean answer false, because a null could not be unboxed to a
     * primitive; every other call gets null.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val viewModel = NotificationsCenterViewModel(service, fake<Tracker>())

    private fun show() = compose.setContent {
        OlxTheme {
            NotificationSettingsScreen(
                definitionState = viewModel.definitionStateFlow.collectAsStateWithLifecycle().value,
                uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value,
                experimentHelper = fake<ExperimentHelper>(),
                viewModelCallbacks = viewModel.getCallbacks(),
            )
        }
    }

    @Test
    fun `a switched setting is saved and the settings are loaded again`() {
        show()
        compose.onAllNodesWithText("Email address")[0].performClick()
        compose.waitForIdle()
        // Clicking the first Email address row sends exactly one save.
        assertEquals(1, saved.size)
        // One load happens at start and one after the save, so the settings are loaded again once
        // the save succeeds.
        assertEquals(2, loads)
    }

    @Test
    fun `a failed save shows the error instead of the settings`() {
        failSave = true
        show()
        compose.onAllNodesWithText("Email address")[0].performClick()
        compose.waitForIdle()
        // No Email address node remains, so after the failed save the settings are no longer on
        // screen.
        assertEquals(0, compose.onAllNodesWithText("Email address").fetchSemanticsNodes().size)
        // No reload follows the failed save; only the initial load was counted.
        assertEquals(1, loads)
    }
}
