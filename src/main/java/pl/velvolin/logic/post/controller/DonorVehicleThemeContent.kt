/*
 * Builds the donor vehicle picker by asking the injected factory for a PART_DONOR_VEHICLE widget
 * inside OlxTheme. It feeds the widget empty compatibility data, no related ads, fresh tracking
 * and UI state objects, and empty or null click callbacks. Only value changes leave the widget,
 * and each one is forwarded to onChosenItemAction. The host calls the instance like a composable
 * function, so it must run inside a composition.
 */
package pl.velvolin.logic.post.controller

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.norravia.design.core.compose.OlxTheme
import com.norravia.cyrolia.impl.domain.entities.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.utils.TrackingWrapper
import com.norravia.cyrolia.view.ui.OLXComposeUiState
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec
import pl.norravia.cee.R

/**
 * Holds the Android and lifecycle handles the widget needs; onChosenItemAction receives the raw,
 * possibly null, value the widget emits.
 */
class DonorVehicleThemeContent(
    private val widgetFactoryView: ComposableFactoryView,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val repository: SellerSettingsRepository,
    private val onChosenItemAction: (value: String?) -> Unit,
) {
    /**
     * Keeps no state of its own, so each recomposition rebuilds every widget argument below.
     */
    @Composable
    operator fun invoke() {
        OlxTheme {
            // Resolved under the theme and reused for both the visible title and the spec, so the
            // two always agree.
            val title = stringResource(R.string.donor_vehicle_title)
            // The spec's type string mirrors Widget.Type.PART_DONOR_VEHICLE and marks the field as
            // not required.
            widgetFactoryView.CreateView(
                modifier = Modifier.padding(bottom = 10.dp),
                type = Widget.Type.PART_DONOR_VEHICLE,
                title = title,
                context = context,
                adCompatibility = AdCompatibility(CompatibilityData()),
                compatibilities = mutableStateListOf<Compatibility>(),
                fragmentManager = fragmentManager,
                scope = lifecycleScope,
                spec = WidgetSpec(type = "PART_DONOR_VEHICLE", title = title, isRequired = false),
                node = WidgetEntryNode(),
                onRelatedAdClick = {},
                onWidgetTreeItemSelected = null,
                onFavoriteListener = null,
                relatedAds = emptyList(),
                trackingWrapper = TrackingWrapper(),
                uiState = OLXComposeUiState(),
                sellerSettingsRepository = repository,
                onClick = {},
                onValueChange = { onChosenItemAction(it) },
            )
        }
    }
}
