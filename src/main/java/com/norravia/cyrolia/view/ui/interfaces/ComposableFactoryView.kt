/*
 * Declares the Compose-side factory contract. Each method is a @Composable that builds a widget of
 * the given Widget.Type inside the caller's composition, rather than returning an Android View as
 * FactoryView does. Both methods take the same inputs, and the second also takes an ad id. User
 * actions go back to the caller through callbacks such as onRelatedAdClick, onClick and
 * onValueChange. Compatibilities arrive as a SnapshotStateList, so Compose observes edits to that
 * list and can recompose.
 */
package com.norravia.cyrolia.view.ui.interfaces

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.norravia.cyrolia.domain.entities.RelatedAd
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.utils.TrackingWrapper
import com.norravia.cyrolia.view.ui.OLXComposeUiState
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec
import kotlinx.coroutines.CoroutineScope

interface ComposableFactoryView {
    /**
     * The nullable callbacks may be passed as null. The selection callback reports the chosen
     * WidgetEntryNode together with its Widget.State.
     */
    @Composable
    fun CreateView(
        modifier: Modifier,
        type: Widget.Type,
        title: String,
        context: Context,
        adCompatibility: AdCompatibility,
        compatibilities: SnapshotStateList<Compatibility>,
        fragmentManager: FragmentManager,
        scope: CoroutineScope,
        spec: WidgetSpec,
        node: WidgetEntryNode,
        onRelatedAdClick: (RelatedAd) -> Unit,
        onWidgetTreeItemSelected: ((WidgetEntryNode, Widget.State) -> Unit)?,
        onFavoriteListener: OnFavoriteListener?,
        relatedAds: List<RelatedAd>,
        trackingWrapper: TrackingWrapper,
        uiState: OLXComposeUiState,
        sellerSettingsRepository: SellerSettingsRepository,
        onClick: () -> Unit,
        onValueChange: (String) -> Unit,
    )

    /**
     * Takes the same inputs as CreateView plus adId, but in a different order (title before type,
     * scope before fragmentManager), so calls should use named arguments.
     */
    @Composable
    fun CreateViewWithAdId(
        modifier: Modifier,
        adId: String,
        title: String,
        type: Widget.Type,
        context: Context,
        adCompatibility: AdCompatibility,
        compatibilities: SnapshotStateList<Compatibility>,
        scope: CoroutineScope,
        fragmentManager: FragmentManager,
        spec: WidgetSpec,
        node: WidgetEntryNode,
        onRelatedAdClick: (RelatedAd) -> Unit,
        onWidgetTreeItemSelected: ((WidgetEntryNode, Widget.State) -> Unit)?,
        onFavoriteListener: OnFavoriteListener?,
        relatedAds: List<RelatedAd>,
        trackingWrapper: TrackingWrapper,
        uiState: OLXComposeUiState,
        sellerSettingsRepository: SellerSettingsRepository,
        onClick: () -> Unit,
        onValueChange: (String) -> Unit
    )
}
