/*
 * Checks how relative tooltip positions map to absolute sides in left-to-right and right-to-left
 * layouts. It also checks a tooltip shown by showTooltialog on an anchor view. The result is a
 * popup drawn on a TooltialogBackground. Its primary button runs the button callback, closes the
 * popup and fires the trailing dismissal callback.
 */
package com.norravia.ui.widget

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.norravia.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TooltialogTest {

    @Test
    fun `start and end follow the layout direction`() {
        // Start maps to Left in a left-to-right layout and to Right in a right-to-left one, while
        // Top stays Top.
        assertEquals(PositionAbsolute.Left, TooltialogPosition.Start.toAbsolute(rtl = false))
        assertEquals(PositionAbsolute.Right, TooltialogPosition.Start.toAbsolute(rtl = true))
        assertEquals(PositionAbsolute.Top, TooltialogPosition.Top.toAbsolute(rtl = true))
    }

    @Test
    fun `the primary button runs its callback, closes the popup and reports the dismissal`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The anchor's context carries the app theme, which the popup content is built from.
        val anchor = FrameLayout(ContextThemeWrapper(activity, R.style.Theme_Olx))
        activity.setContentView(anchor)
        var accepted = false
        var dismissed = false
        // The trailing lambda is the dismissal callback, checked separately from the button
        // callback.
        val popup = anchor.showTooltialog(
            "Saved searches live here",
            primaryButtonText = "Got it",
            primaryButtonClicked = { accepted = true },
        ) { dismissed = true }
        assertTrue(popup.isShowing)
        val content = popup.contentView as LinearLayout
        assertTrue(content.background is TooltialogBackground)
        (content.getChildAt(1) as Button).performClick()
        assertTrue(accepted)
        assertTrue(dismissed)
        assertFalse(popup.isShowing)
    }
}
