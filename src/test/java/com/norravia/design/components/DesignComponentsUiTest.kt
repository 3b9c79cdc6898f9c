/*
 * Renders design-system composables with a Compose test rule under Robolectric and checks them
 * through the semantics tree. The cases cover banner dismissal, the searchable dropdown's
 * filtering and callbacks, FlowVerticalGrid's column-first layout, theme token choice, and the
 * span from the bold helper. Each test sets its own content, so the cases share nothing but the
 * rule.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.olxCharcoalDay
import com.norravia.design.core.compose.olxWhiteDay
import com.norravia.design.core.compose.tokens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignComponentsUiTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `dismissible top banner closes through onDismissRequest`() {
        var dismissed = 0
        compose.setContent {
            OlxTheme {
                // With a non-null onDismissRequest the banner exposes one clickable node, which
                // hasClickAction finds. Each click adds one to the counter.
                TopBanner(backgroundColor = Color.Yellow, text = "Your ad expires soon", icon = null, onDismissRequest = { dismissed++ })
            }
        }
        compose.onNodeWithText("Your ad expires soon").assertExists()
        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun `search menu filters by the typed text, reports the chosen key and unknown text`() {
        val chosen = mutableListOf<String>()
        val notFound = mutableListOf<String>()
        compose.setContent {
            OlxTheme {
                DropdownSearchMenu(
                    title = "Donor vehicle",
                    placeholder = "Choose",
                    data = mapOf("a4" to "Audi A4", "golf" to "VW Golf"),
                    onSelectChange = { chosen += it },
                    onSearchTextNotFound = { notFound += it },
                    modifier = Modifier.testTag("menu"),
                )
            }
        }
        // The field is found by its placeholder. Typing golf removes Audi A4 from the list while
        // VW Golf stays.
        compose.onNodeWithText("Choose").performTextInput("golf")
        compose.onNodeWithText("Audi A4").assertDoesNotExist()
        // Clicking an entry reports its map key, golf, not its shown text.
        compose.onNodeWithText("VW Golf").performClick()
        assertEquals(listOf("golf"), chosen)
        // After selection the field shows the chosen label. Replacing it with text that matches no
        // entry reports that text as typed.
        compose.onNodeWithText("VW Golf").performTextReplacement("Opel")
        // Waiting for idle lets any callback deferred past recomposition run before the list is
        // checked.
        compose.waitForIdle()
        assertEquals(listOf("Opel"), notFound)
    }

    @Test
    fun `flow grid fills columns of the given height from the start`() {
        compose.setContent {
            // At most two items per column with 10 dp tall boxes: items 0 and 1 stack in the first
            // column at tops 0 and 10. Item 2 opens a second column at x = 40 dp, just past the
            // first column, whose widest item is 40 dp.
            FlowVerticalGrid(maxVerticalItemsCount = 2) {
                listOf(40, 20, 30).forEachIndexed { i, w -> Box(Modifier.size(w.dp, 10.dp).testTag("c$i")) }
            }
        }
        compose.onNodeWithTag("c1").assertLeftPositionInRootIsEqualTo(0.dp).assertTopPositionInRootIsEqualTo(10.dp)
        compose.onNodeWithTag("c2").assertLeftPositionInRootIsEqualTo(40.dp).assertTopPositionInRootIsEqualTo(0.dp)
    }

    @Test
    fun `isDarkTheme picks the dark tokens like darkTheme`() {
        val colors = mutableListOf<Color>()
        compose.setContent {
            // isDarkTheme = true and darkTheme = false are two parameters that pick the palette.
            // The first yields the dark palette's primary text colour and the second the light
            // one's.
            OlxTheme(isDarkTheme = true) { colors += tokens.text.textGlobalPrimary }
            OlxTheme(darkTheme = false) { colors += tokens.text.textGlobalPrimary }
        }
        assertEquals(listOf(olxWhiteDay, olxCharcoalDay), colors)
    }

    @Test
    fun `bold parts are styled in the string`() {
        lateinit var text: androidx.compose.ui.text.AnnotatedString
        // bold is called during composition. Exactly one span with FontWeight.Medium must cover
        // exactly the listed part.
        compose.setContent { text = "Report within 48 hours".bold(parts = listOf("48 hours")) }
        val span = text.spanStyles.single()
        assertEquals(FontWeight.Medium, span.item.fontWeight)
        assertEquals("48 hours", text.text.substring(span.start, span.end))
    }
}
