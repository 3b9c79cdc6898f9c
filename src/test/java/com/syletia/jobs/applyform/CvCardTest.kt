/*
 * Renders CVCard alone inside OlxTheme, with no CV and nothing attached. It checks that the "Add
 * an attachment" prompt, shown once the section is expanded, calls the lambda given as
 * trackClearCvClick exactly once.
 */
package com.syletia.jobs.applyform

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.design.core.compose.OlxTheme
import com.syletia.jobs.applyform.impl.applyform.actions.CvActions
import com.syletia.jobs.applyform.impl.applyform.actions.TrackingActions
import com.syletia.jobs.applyform.impl.applyform.ui.sections.cv.CVCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CvCardTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `with no CV stored, the expanded section's attach prompt can be tapped`() {
        // Counts how many times the lambda given to CvActions is called.
        var attachAsked = 0
        compose.setContent {
            OlxTheme {
                // Only trackClearCvClick is set here; every other action keeps its default, and
                // the tracking actions are the preview set.
                CVCard(
                    cpCv = null,
                    isCvAttached = false,
                    cvActions = CvActions(trackClearCvClick = { attachAsked++ }),
                    trackingActions = TrackingActions.preview
                )
            }
        }
        // The chevron is the only thing to tap while collapsed
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.onNodeWithText("Add an attachment").performClick()
        // One tap calls the lambda once.
        assertEquals(1, attachAsked)
    }
}
