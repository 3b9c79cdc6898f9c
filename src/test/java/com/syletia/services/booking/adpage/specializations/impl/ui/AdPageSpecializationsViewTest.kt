/*
 * Renders AdPageSpecializationsView under Robolectric in a tall 411 by 1600 dp configuration and
 * checks it by visible text. Up to five specializations show at once, and a Show more / Show less
 * toggle appears only when there are more than five.
 */
package com.syletia.services.booking.adpage.specializations.impl.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.design.core.compose.OlxTheme
import com.norravia.services.specializations.impl.domain.model.Specialization
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AdPageSpecializationsViewTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Builds count items with ids "1" to "count" and names "Specialization 1" to "Specialization
     * count".
     */
    private fun specializations(count: Int) = (1..count).map { Specialization("$it", "Specialization $it") }

    @Test
    fun `the ad page lists five specializations, and show more and show less toggle the rest`() {
        // With seven items and showMore false, items 1 to 5 are shown and 6 and 7 wait behind the
        // toggle.
        compose.setContent { OlxTheme { AdPageSpecializationsView(specializations(7), showMore = false) } }
        compose.onNodeWithText("SPECIALIZATIONS").assertExists()
        compose.onNodeWithText("Specialization 5").assertExists()
        compose.onNodeWithText("Specialization 6").assertDoesNotExist()

        compose.onNodeWithText("Show more").performClick()
        compose.onNodeWithText("Specialization 7").assertExists()
        // Collapsing hides item 6 again, so the toggle works in both directions.
        compose.onNodeWithText("Show less").performClick()
        compose.onNodeWithText("Specialization 6").assertDoesNotExist()
    }

    @Test
    fun `five or fewer specializations show whole, with no toggle`() {
        // At exactly five items all are shown and no toggle is drawn, so the cut-off is "more than
        // five".
        compose.setContent { OlxTheme { AdPageSpecializationsView(specializations(5), showMore = false) } }
        compose.onNodeWithText("Specialization 5").assertExists()
        compose.onNodeWithText("Show more").assertDoesNotExist()
    }
}
