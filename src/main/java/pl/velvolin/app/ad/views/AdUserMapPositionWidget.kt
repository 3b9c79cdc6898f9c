/*
 * Hosts a Compose map section inside a classic Android view, so layouts or code can set an ad and
 * a click handler and have it drawn under OlxTheme.
 */
package pl.velvolin.app.ad.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.norravia.ad.ui.AdUserMapSection
import com.norravia.common.data.openapi.Ad
import com.norravia.design.core.compose.OlxTheme
import pl.velvolin.helpers.DistanceUtils

class AdUserMapPositionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state, so assigning it recomposes the content; while it is null nothing is drawn.
     */
    var ad by mutableStateOf<Ad?>(null)

    /**
     * Passed through unchanged as navigateMap; the default is a no-op.
     */
    var onClick by mutableStateOf<() -> Unit>({})

    @Composable
    override fun Content() {
        ad?.let { ad ->
            OlxTheme {
                AdUserMapSection(
                    ad = ad,
                    isAccurate = ad.map.isAccurate,
                    getUserCoordinates = { lat, lng ->
                        DistanceUtils.calculateDistanceToOffer(context, lat, lng)
                    },
                    navigateMap = onClick
                )
            }
        }
    }
}
