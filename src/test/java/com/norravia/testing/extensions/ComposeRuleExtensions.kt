package com.norravia.testing.extensions

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.syletia.laquesis.domain.repository.AbTestDataRepository
import com.syletia.laquesis.main.Laquesis
import kotlin.concurrent.thread
import org.robolectric.shadows.ShadowLooper

/** Waits up to a minute, idling the main looper, for a node with [text]; on a timeout names the texts on screen. */
fun ComposeTestRule.waitForText(text: String) = try {
    waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        // a screen may draw its first Compose view only once its data has come (a list's items): none yet is not found yet
        try { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() } catch (e: IllegalStateException) { false }
    }
} catch (e: ComposeTimeoutException) {
    val texts = onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }
    throw AssertionError("waiting for $text; texts $texts", e)
}

/**
 * Turns flags on through Laquesis' QA override ([definitions] as the override takes them, e.g. `!!jobs-7169`) once
 * Laquesis has started; its store refuses the main thread.
 */
fun ComposeTestRule.overrideLaquesisFlags(definitions: String) {
    waitUntil(30_000) {
        ShadowLooper.idleMainLooper()
        Laquesis.isReady()
    }
    val useCase = Laquesis::class.java.getDeclaredField("isFlagEnabledUseCase").apply { isAccessible = true }.get(Laquesis.instance)
    val repository = useCase.javaClass.getDeclaredField("abTestDataRepository").apply { isAccessible = true }.get(useCase) as AbTestDataRepository
    thread { repository.overrideDefinitions(definitions) }.join()
}
