/*
 * Hosts a Compose title section inside a classic Android View. View code sets ad and views, both
 * held in Compose state, so each assignment triggers recomposition; until ad is non-null, Content
 * draws nothing. Whether the price appears beside the title depends on the ad's delivery flag and
 * a configuration flag read once from a Hilt entry point when the view is constructed.
 */
package pl.velvolin.app.ad.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.norravia.ad.ui.AdTitleSection
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.hasDelivery
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.EntryPoints

class AdSectionTitleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * neverEqualPolicy makes every assignment recompose, even when the same or an equal Ad is set
     * again.
     */
    var ad: Ad? by mutableStateOf(value = null, neverEqualPolicy())
    var views: Int by mutableStateOf(0)

    /**
     * Read once in the initializer and stored, so each Content pass reuses this value instead of
     * querying the entry point again.
     */
    private val showPriceNearTitleWithDelivery = EntryPoints.get(
        context.applicationContext,
        AdSectionTitleWidgetEntryPoint::class.java
    ).adDetailViewConfiguration.enablePriceNearTitleWhenDeliveryOn

    @Composable
    override fun Content() {
        ad?.let {
            OlxTheme {
                AdTitleSection(
                    ad = it,
                    views = views,
                    showPrice = !it.hasDelivery || showPriceNearTitleWithDelivery
                )
            }
        }
    }
}
