/*
 * Renders the Compose UI for a widget by choosing a builder from its Widget.Type, as the
 * ComposableFactoryView implementation. CreateView passes all of its arguments to
 * CreateViewWithAdId with an empty ad id. CreateViewWithAdId then branches on the type into one
 * private builder per supported type. Each builder hands only the arguments it needs to a widget
 * composable, and the rest are ignored. The injected select-tree repository is the only state the
 * class keeps, it is used only by the extended select-tree branch, and a type with no branch
 * renders nothing.
 */
package com.norravia.cyrolia.impl.view.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.norravia.cyrolia.domain.entities.RelatedAd
import com.norravia.cyrolia.impl.view.ui.widgets.donor_vehicle.OLXDonorVehicleCompose
import com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.CollapsableSectionMapper
import com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.OLXExpandableListCompose
import com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2.CollapsableSectionMapperV2
import com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2.OLXExpandableListComposeV2
import com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose.OLXSelectTreeWithAllOptionWidgetCompose
import com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose.defaultItem
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.utils.TrackingWrapper
import com.norravia.cyrolia.view.ui.OLXComposeUiState
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.OnFavoriteListener
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

/**
 * The repository lives as long as the factory and reaches the UI only through
 * CreateSelectTreeExtendedView. Every other branch gets its data from the call arguments.
 */
class WidgetComposableFactoryView @Inject constructor(private val widgetTreeRepository: SelectTreeWidgetRepository) :
    ComposableFactoryView {

    /**
     * The caller's alreadySelectedItem becomes the widget's selectedValue, and the seller settings
     * repository becomes its repository. The widget reports a choice as a String through
     * onChosenItemAction.
     */
    @Composable
    private fun CreateDonorVehicleView(
        modifier: Modifier,
        widgetSpec: WidgetSpec,
        alreadySelectedItem: WidgetEntryNode,
        tracking: TrackingWrapper,
        sellerSettingsRepository: SellerSettingsRepository,
        onChosenItemAction: (String) -> Unit
    ) {
        OLXDonorVehicleCompose(
            modifier = modifier,
            widgetSpec = widgetSpec,
            selectedValue = alreadySelectedItem,
            tracking = tracking,
            repository = sellerSettingsRepository,
            onChosenItemAction = onChosenItemAction
        )
    }

    /**
     * OlxRelatedAds takes the spec before the ads, the reverse of this method's parameter order.
     * The favorite listener may be null and is passed on unchanged.
     */
    @Composable
    private fun CreatePartRelatedAdsView(
        ads : List<RelatedAd>,
        widgetSpec: WidgetSpec,
        onWidgetItemSelectedListener: (RelatedAd) -> Unit,
        listener: OnFavoriteListener?
    ) {
        OlxRelatedAds(
            widgetSpec,
            ads,
            onWidgetItemSelectedListener,
            listener
        )
    }

    /**
     * modifier defaults to Modifier, but the only call site passes its own. The repository arrives
     * as a parameter, and the caller fills it with the class field.
     */
    @Composable
    private fun CreateSelectTreeExtendedView(
        context: Context,
        modifier: Modifier = Modifier,
        fragmentManager: FragmentManager,
        scope: CoroutineScope,
        alreadySelectedItem: WidgetEntryNode,
        widgetSpec: WidgetSpec,
        parameters: Map<String, Any>,
        widgetTreeRepository: SelectTreeWidgetRepository,
        onWidgetTreeItemSelectedListener: ((WidgetEntryNode, Widget.State) -> Unit)?
    ) {
        // Only modifier is named here. The positional arguments after it must stay in the exact
        // parameter order of OLXSelectTreeWithAllOptionWidgetCompose, so reordering them would
        // hand values to the wrong parameters.
        OLXSelectTreeWithAllOptionWidgetCompose(
            modifier = modifier,
            context,
            scope,
            widgetSpec,
            fragmentManager,
            alreadySelectedItem,
            widgetTreeRepository,
            parameters,
            onWidgetTreeItemSelectedListener
        )

        // Runs on every composition of this builder, right after the widget. It gets the same
        // selected item and context as the widget.
        defaultItem(alreadySelectedItem, context)
    }

    @Composable
    private fun CreateWarrantyAdPageView(
        context: Context,
        modifier: Modifier,
        widgetSpec: WidgetSpec,
        compatibilityContent: AdCompatibility,
        compatibilityContentList: SnapshotStateList<Compatibility>,
        parameters: Map<String, Any>,
        collapsable: OLXComposeUiState,
        collapsableUpdate: () -> Unit,
    ) {
        // The mapper is called again on each recomposition because its result is not wrapped in
        // remember. The sections therefore always reflect the current compatibilityData.
        val collapsableSectionList =
            CollapsableSectionMapper.toCollapsableSection(
                context,
                compatibilityContent.compatibilityData
            )
        OLXExpandableListCompose(
            modifier = modifier,
            widgetSpec,
            collapsableSectionList,
            compatibilityContentList,
            parameters,
            collapsable,
            collapsableUpdate
        )
    }

    /**
     * The V2 builder takes emptyMessage where the first version takes widgetSpec. It pairs the V2
     * mapper with the V2 list, and the two must stay matched.
     */
    @Composable
    private fun CreateWarrantyAdPageViewV2(
        context: Context,
        modifier: Modifier,
        emptyMessage: String,
        compatibilityContent: AdCompatibility,
        compatibilityContentList: SnapshotStateList<Compatibility>,
        parameters: Map<String, Any>,
        collapsable: OLXComposeUiState,
        collapsableUpdate: () -> Unit,
    ) {
        val collapsableSectionList =
            CollapsableSectionMapperV2.toCollapsableSection(
                context,
                compatibilityContent.compatibilityData
            )

        OLXExpandableListComposeV2(
            modifier = modifier,
            emptyMessage,
            collapsableSectionList,
            compatibilityContentList,
            parameters,
            collapsable,
            collapsableUpdate
        )
    }

    /**
     * Gets only the RelatedAd selection callback, so this widget is not affected by the spec, the
     * context or the tracking data.
     */
    @Composable
    private fun CreateWarrantyInformationView(
        onWidgetItemSelectedListener: (RelatedAd) -> Unit
    ) {
        OlxWarrantyInformationEditView(onWidgetItemSelectedListener)
    }

    /**
     * The target swaps scope and fragmentManager and moves type behind emptyMessage. The
     * positional arguments below follow the target's order, not this signature's, and must change
     * with it.
     */
    @Composable
    override fun CreateView(
        modifier: Modifier,
        type: Widget.Type,
        emptyMessage: String,
        context: Context,
        compatibilityContent: AdCompatibility,
        compatibilityContentList: SnapshotStateList<Compatibility>,
        fragmentManager: FragmentManager,
        scope: CoroutineScope,
        widgetSpec: WidgetSpec,
        alreadySelectedItem: WidgetEntryNode,
        onWidgetItemSelectedListener: (RelatedAd) -> Unit,
        onWidgetTreeItemSelectedListener: ((WidgetEntryNode, Widget.State) -> Unit)?,
        favoriteListener: OnFavoriteListener?,
        ads: List<RelatedAd>,
        tracking: TrackingWrapper,
        collapsable: OLXComposeUiState,
        sellerSettingsRepository: SellerSettingsRepository,
        collapsableUpdate: () -> Unit,
        onChosenItemAction: (String) -> Unit
    ) {
        // Same as CreateViewWithAdId, with an empty ad id
        CreateViewWithAdId(
            modifier,
            "",
            emptyMessage,
            type,
            context,
            compatibilityContent,
            compatibilityContentList,
            scope,
            fragmentManager,
            widgetSpec,
            alreadySelectedItem,
            onWidgetItemSelectedListener,
            onWidgetTreeItemSelectedListener,
            favoriteListener,
            ads,
            tracking,
            collapsable,
            sellerSettingsRepository,
            collapsableUpdate,
            onChosenItemAction
        )
    }

    /**
     * adId matters only for PART_SELECT_TREE_EXTENDED, where it becomes the first argument of a
     * rebuilt WidgetSpec. Every other branch ignores it.
     */
    @Composable
    override fun CreateViewWithAdId(
        modifier: Modifier,
        adId: String,
        emptyMessage: String,
        type: Widget.Type,
        context: Context,
        compatibilityContent: AdCompatibility,
        compatibilityContentList: SnapshotStateList<Compatibility>,
        scope: CoroutineScope,
        fragmentManager: FragmentManager,
        widgetSpec: WidgetSpec,
        alreadySelectedItem: WidgetEntryNode,
        onWidgetItemSelectedListener: (RelatedAd) -> Unit,
        onWidgetTreeItemSelectedListener: ((WidgetEntryNode, Widget.State) -> Unit)?,
        favoriteListener: OnFavoriteListener?,
        ads: List<RelatedAd>,
        tracking: TrackingWrapper,
        collapsable: OLXComposeUiState,
        sellerSettingsRepository: SellerSettingsRepository,
        collapsableUpdate: () -> Unit,
        onChosenItemAction: (String) -> Unit
    ) {
        // Each branch forwards a fixed subset of the arguments. For example, PART_RELATED_ADS uses
        // only ads, widgetSpec, onWidgetItemSelectedListener and favoriteListener. Any type that
        // is not listed falls into the empty else branch and emits no UI.
        when (type) {
            // Uses modifier, widgetSpec, alreadySelectedItem, tracking, sellerSettingsRepository
            // and onChosenItemAction, and no other argument.
            Widget.Type.PART_DONOR_VEHICLE -> {
                CreateDonorVehicleView(
                    modifier,
                    widgetSpec,
                    alreadySelectedItem,
                    tracking,
                    sellerSettingsRepository,
                    onChosenItemAction
                )
            }

            Widget.Type.PART_COMPATIBILITY_AD_PAGE -> {
                // The tracking parameters act as the map for the expandable list. The V2 branch
                // reads them the same way.
                val parameters = tracking.parameters
                CreateWarrantyAdPageView(
                    context,
                    modifier,
                    widgetSpec,
                    compatibilityContent,
                    compatibilityContentList,
                    parameters,
                    collapsable,
                    collapsableUpdate
                )
            }

            // Unlike the first version, this branch passes emptyMessage and leaves widgetSpec
            // unused.
            Widget.Type.PART_COMPATIBILITY_AD_PAGE_V2 -> {
                val parameters = tracking.parameters
                CreateWarrantyAdPageViewV2(
                    context,
                    modifier,
                    emptyMessage,
                    compatibilityContent,
                    compatibilityContentList,
                    parameters,
                    collapsable,
                    collapsableUpdate
                )
            }

            // Unlike the donor branch, this one passes no modifier, so the caller's modifier has
            // no effect on the related ads.
            Widget.Type.PART_RELATED_ADS -> {
                CreatePartRelatedAdsView(
                    ads,
                    widgetSpec,
                    onWidgetItemSelectedListener,
                    favoriteListener
                )
            }

            // The same RelatedAd callback the related-ads branch uses is passed here as well.
            Widget.Type.PART_WARRANTY_INFORMATION -> {
                CreateWarrantyInformationView(onWidgetItemSelectedListener)
            }

            Widget.Type.PART_SELECT_TREE_EXTENDED -> {
                // Only isRequired and title are copied from the incoming spec. No other field of
                // it reaches the widget.
                val required = widgetSpec.isRequired
                val title = widgetSpec.title
                // A new WidgetSpec is built from adId, the literal "PART_SELECT_TREE", the copied
                // title and the copied required flag. Through CreateView its first argument is the
                // empty ad id. The remaining arguments are positional after the named widgetSpec
                // and must keep the builder's parameter order.
                CreateSelectTreeExtendedView(
                    context,
                    modifier,
                    fragmentManager,
                    scope,
                    alreadySelectedItem,
                    widgetSpec = WidgetSpec(adId, "PART_SELECT_TREE", title, required),
                    tracking.parameters,
                    widgetTreeRepository,
                    onWidgetTreeItemSelectedListener
                )
            }

            else -> {

            }
        }
    }
}
