/*
 * Composable content for the ad description that renders AdDescription with 16dp padding and the
 * given text. It passes three callbacks built from the fragment: page hidden, page uncovered and
 * copy, which shows a snackbar. When composition may skip, it jumps to the group end instead.
 * Trace calls bracket the render only while tracing is active.
 */
package pl.velvolin.app.ad.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.ad.ui.widgets.AdDescription

private class AdFragmentPrepareAdDescriptionContent(private val description: String, private val fragment: AdFragment): (Composer?, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip when nothing changed since the last composition
        if(changed and 0xb == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {

            if(androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(-1939628757, changed, -1, "pl.velvolin.app.ad.fragment.AdFragment.prepareAdDescription.<anonymous>.<anonymous> (AdFragment.kt:1077)")
            }
            // New callback objects are built on every composition. Each one reads the fragment's
            // tracker or view only when it is invoked, so it sees the fragment state at click time
            // rather than at composition time.
            AdDescription(Modifier.padding(16.dp), description, AdFragmentAdDescriptionHiddenAction(fragment), AdFragmentAdDescriptionUncoverAction(fragment), AdFragmentAdDescriptionCopyAction(fragment), composer, 6)
            if(androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
