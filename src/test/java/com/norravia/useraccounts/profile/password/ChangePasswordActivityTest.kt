package com.norravia.useraccounts.profile.password

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** The change-password screen in the program's own graph: the app's validators and after-change step, no network. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ChangePasswordActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `the app's validators stop a short new password, and nothing is sent`() {
        ActivityScenario.launch<ChangePasswordActivity>(Intent(application, ChangePasswordActivity::class.java)).use { scenario ->
            lateinit var viewModel: ChangePasswordViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[ChangePasswordViewModel::class.java] }

            compose.onNodeWithText("Current password").performTextInput("old-secret")
            compose.onNodeWithText("New password").performTextInput("short")
            compose.onNodeWithText("Save").performClick()
            compose.waitForIdle()
            (viewModel.changePasswordState as ChangePasswordState.Loaded).let {
                assertNull(it.currentPasswordState.error)
                assertFalse(it.newPasswordState.error == null)
            }

            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }
}
