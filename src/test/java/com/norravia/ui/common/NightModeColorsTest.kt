/*
 * Checks the night-mode colour helpers on the application context and on a copy of it forced into
 * night mode. By day a colour passes through unchanged. By night a pale background is darkened, a
 * foreground with no red gains some, and the default foreground is white.
 */
package com.norravia.ui.common

import android.content.res.Configuration
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NightModeColorsTest {

    private val day = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val night = day.createConfigurationContext(
        Configuration(day.resources.configuration).apply {
            // Clears the night bits with the inverted mask, then sets UI_MODE_NIGHT_YES, so the
            // other uiMode bits are kept.
            uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_YES
        },
    )

    @Test
    fun `category colours stay by day and are darkened or lightened by night`() {
        val pastel = Color.rgb(200, 248, 246)
        assertFalse(NightModeUtil.isUiModeNightConfigEnabled(day))
        assertTrue(NightModeUtil.isUiModeNightConfigEnabled(night))
        assertEquals(pastel, backgroundColorWithNightMode(day, pastel))
        // The green channel starts at 248 and must fall below 100 once the colour is adapted for
        // night.
        assertTrue(Color.green(backgroundColorWithNightMode(night, pastel)) < 100)
        assertTrue(Color.red(night.foregroundColorWithNightMode(Color.rgb(0, 47, 52))) > 0)
        assertEquals(Color.WHITE, defaultForegroundColorWithNightMode(night))
    }
}
