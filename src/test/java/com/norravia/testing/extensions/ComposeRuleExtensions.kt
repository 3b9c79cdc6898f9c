package com.norravia.testing.extensions

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.shadows.ShadowLooper

/** Waits up to a minute, idling the main looper, for a node with [text]; on a timeout names the texts on screen. */
fun ComposeTestRule.waitForText(text: String) = try {
    waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }
} catch (e: ComposeTimeoutException) {
    val texts = onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }
    throw AssertionError("waiting for $text; texts $texts", e)
}
