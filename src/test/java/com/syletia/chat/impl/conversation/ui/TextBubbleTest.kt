/*
 * Renders TextBubble with a fake clipboard put into LocalClipboardManager, then long-presses the
 * shown text to check which string reaches the clipboard.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.AnnotatedString
import com.norravia.design.core.compose.OlxTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextBubbleTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a long press on a masked message not yet revealed copies the masked text, not the hidden original`() {
        var copied: AnnotatedString? = null
        // Keeps the last text set, so the assertion reads what the long press copied.
        val clipboard = object : ClipboardManager {
            override fun setText(annotatedString: AnnotatedString) {
                copied = annotatedString
            }

            override fun getText(): AnnotatedString? = copied
        }
        compose.setContent {
            OlxTheme {
                CompositionLocalProvider(LocalClipboardManager provides clipboard) {
                    TextBubble(text = "Call me at 600 700 800", maskedText = "Call me at ***")
                }
            }
        }
        // The node is found by the masked text, so before any reveal the bubble shows maskedText,
        // and the copy must match it.
        compose.onNodeWithText("Call me at ***").performTouchInput { longClick() }
        // waitForIdle lets the long-press handling finish before copied is read.
        compose.waitForIdle()
        assertEquals("Call me at ***", copied?.text)
    }
}
