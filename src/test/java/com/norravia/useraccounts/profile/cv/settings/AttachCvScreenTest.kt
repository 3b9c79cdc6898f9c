/*
 * Renders AttachCvActivity's RedirectCvView on its own in a compose rule and checks that the
 * headline shows and that the go-to-profile button calls the given callback once per click.
 */
package com.norravia.useraccounts.profile.cv.settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.ui.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttachCvScreenTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the CV settings screen explains the move and sends the user on to the candidate profile`() {
        // The activity is only constructed, never created, so RedirectCvView runs without the
        // activity's own content being set.
        val activity = Robolectric.buildActivity(AttachCvActivity::class.java).get()
        val context = RuntimeEnvironment.getApplication()
        var opened = 0
        // The lambda counts clicks; exactly one click must give exactly one call.
        compose.setContent { activity.RedirectCvView { opened++ } }
        compose.onNodeWithText(context.getString(R.string.cv_settings_headline)).assertExists()
        compose.onNodeWithText(context.getString(R.string.cp_ma_go_to_cp)).performClick()
        assertEquals(1, opened)
    }
}
