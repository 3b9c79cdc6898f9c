/*
 * Shows the omnibus banner for the given trading type inside OlxTheme; the host calls the instance
 * as a composable.
 */
package pl.velvolin.logic.post.controller

import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.OlxTheme
import com.syletia.posting.ui.OmnibusBanner

class OmnibusBannerThemeContent(
    private val tradingType: String,
) {
    @Composable
    operator fun invoke() {
        OlxTheme {
            OmnibusBanner(tradingType = tradingType)
        }
    }
}
