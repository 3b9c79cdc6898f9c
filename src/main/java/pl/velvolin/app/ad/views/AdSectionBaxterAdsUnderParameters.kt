/*
 * Creates one ad view for each container value, hands each view to the caller's setUpAd, and shows
 * in a grid only those views whose returned flow currently holds true. Each flow is collected with
 * lifecycle awareness, so the grid recomposes as availability changes. The preview passes flows
 * that are always true.
 */
package pl.velvolin.app.ad.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.norravia.design.components.VerticalGrid
import com.norravia.design.core.compose.OlxTheme
import com.syletia.olx.jobs.details.BaxterAdDetailsController.AdUnderParametersContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun BaxterAdsUnderParameters(
    setUpAd: (BaxterAdView, AdUnderParametersContainer) -> StateFlow<Boolean>,
    modifier: Modifier = Modifier
) {
    val baxterAds = AdUnderParametersContainer.values().map {
        val context = LocalContext.current
        // Keying on the container and the context keeps the same view instance across
        // recompositions, so the setup done by setUpAd stays attached to the view that is
        // displayed.
        val baxterAdView = remember(it, context) {
            BaxterAdView(context)
        }
        // This is keyed only on the container, so setUpAd runs once for each container; if a
        // context change creates a new view, this flow still belongs to the earlier view.
        val isAvailableFlow = remember(it) { setUpAd(baxterAdView, it) }
        val isAvailable by isAvailableFlow.collectAsStateWithLifecycle()
        Triple(it, baxterAdView, isAvailable)
    }

    // Only ads whose setup reported them as available are rendered
    val availableBaxterAds = baxterAds
        .filter { (_, _, isAvailable) -> isAvailable }
        .map { (_, baxterAdView, _) -> baxterAdView }

    val gridModifier = modifier.fillMaxWidth()
    // maxItems counts every container, not only the available ones, so the grid sizes for the
    // full set.
    VerticalGrid(
        minColumnWidth = 250.dp,
        modifier = gridModifier,
        maxItems = baxterAds.size,
        space = 4.dp
    ) {
        availableBaxterAds.forEach {
            // Keying by view instance keeps each AndroidView bound to its own view when the set of
            // available ads shrinks or grows, rather than reusing slots by position; the factory
            // returns the existing view instead of creating one.
            key(it) {
                AndroidView(
                    factory = { _ -> it },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Preview(widthDp = 393)
@Preview(widthDp = 600)
@Preview(widthDp = 900)
@Composable
fun PreviewBaxterAdsUnderParameters() {
    OlxTheme {
        BaxterAdsUnderParameters(
            setUpAd = { _, _ ->
                MutableStateFlow(true)
            }
        )
    }
}
