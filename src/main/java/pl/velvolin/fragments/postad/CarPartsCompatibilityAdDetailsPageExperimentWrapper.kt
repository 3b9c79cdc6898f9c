/*
 * Decides, per ad category, whether to show a car-parts compatibility widget, and builds that
 * widget and an optional awareness banner with Compose inside the ad fragment's binding views.
 * refreshListOfAllowedCategoriesForExperiment loads the configured category ids on the io
 * dispatcher into partsCategoriesToBeDisplay, then calls variantB when the ad's category is listed
 * and compatibilities exist, otherwise variantControl. The callbacks are then expected to call one
 * of the two create methods, which fill adCompatibilityContainer and make it visible. Both create
 * methods share one remembered OLXComposeUiState per compatibility list, which the widget's click
 * handler replaces. Failures in the refresh coroutine go to retry, which logs them to tracker.
 */
package pl.velvolin.fragments.postad

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.norravia.category.Categories
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.BugTrackerInterface
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.repository.infrastructureExceptionHandler
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import com.norravia.cyrolia.utils.TrackingWrapper
import com.norravia.cyrolia.view.ui.OLXComposeUiState
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.databinding.FragmentAdBinding
import pl.norravia.cee.R

/**
 * Keeps no view references between calls; each method receives the binding it draws into, and the
 * only mutable field is the category list.
 */
class CarPartsCompatibilityAdDetailsPageExperimentWrapper @Inject constructor(
    private val tracker: BugTrackerInterface,
    private val dispatchers: AppCoroutineDispatchers,
) {
    /**
     * Coroutine exception handler passed to the refresh launch, so a failure there is logged
     * through tracker.
     */
    val retry = infrastructureExceptionHandler {
        tracker.log(it)
    }

    /**
     * Stays empty until a refresh completes, so isTargetingThisCategory is false for every
     * category before then.
     */
    internal var partsCategoriesToBeDisplay = emptyList<String>()

    /**
     * Builds the compatibility list through the factory with only a 12dp bottom padding; unused
     * callbacks are no-ops, and the tracking parameters are rebuilt on each recomposition.
     */
    @Composable
    private fun CreateCompatibilityAdPageComponent(
        factoryView: ComposableFactoryView,
        widgetType: Widget.Type,
        context: Context,
        compatibility: AdCompatibility,
        stateCompatibility: SnapshotStateList<Compatibility>,
        fragmentManager: FragmentManager,
        scope: LifecycleCoroutineScope,
        adId: String,
        categoryId: String?,
        categories: Categories,
        uiState: OLXComposeUiState,
        sellerSettingsRepository: SellerSettingsRepository,
        uiStateUpdate: () -> Unit,
    ) {
        // The title argument carries the empty-list message, while the heading text travels in
        // spec; onClick triggers uiStateUpdate, which changes the uiState passed back in.
        factoryView.CreateView(
            modifier =
                Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 12.dp,
                ),
            type = widgetType,
            title = context.getString(R.string.parts_compatibility_empty_list_msj),
            context = context,
            adCompatibility = compatibility,
            compatibilities = stateCompatibility,
            fragmentManager = fragmentManager,
            scope = scope,
            spec =
                WidgetSpec(
                    title = context.getString(R.string.parts_compatibility_title),
                ),
            node = WidgetEntryNode(),
            onRelatedAdClick = {},
            onWidgetTreeItemSelected = { _, _ -> },
            onFavoriteListener = null,
            relatedAds = emptyList(),
            trackingWrapper =
                TrackingWrapper(
                    parameters = getCategorySelectedLevelParametersFrom(adId, categoryId, categories),
                ),
            uiState = uiState,
            sellerSettingsRepository = sellerSettingsRepository,
            onClick = uiStateUpdate,
            onValueChange = {},
        )
    }

    /**
     * Renders the banner into the separate compatibilityTopInfo view rather than into the widget
     * container.
     */
    @Suppress("FunctionName")
    @Composable
    private fun CreateCompatibilityAwarenessComponent(
        binding: FragmentAdBinding,
        action: () -> Unit,
        uiStateUpdate: () -> Unit,
    ) {
        val composeWrapper = binding.compatibilityTopInfo
        // Remembered per pair of lambdas so the same combined callback survives recompositions;
        // the caller's action runs before the UI state update.
        val onComponentAction: () -> Unit =
            remember(action, uiStateUpdate) {
                {
                    action()
                    uiStateUpdate()
                }
            }

        CreateCompatibilityAwarenessComponentWithAction(composeWrapper, onComponentAction)
    }

    /**
     * Both conditions are required: a listed category with an empty compatibility list still gets
     * variantControl.
     */
    private fun establishAdCompatibilityUiComponentIfAvailableBasedOn(
        categoryId: String?,
        compatibility: SnapshotStateList<Compatibility>,
        variantB: () -> Unit,
        variantControl: () -> Unit,
    ) {
        if (isTargetingThisCategory(categoryId) && compatibility.isNotEmpty()) {
            variantB()
        } else {
            variantControl()
        }
    }

    /**
     * Example: fullPathIds [1, 10, 100, 1000] gives cat_l1_id=1, cat_l2_id=10, cat_l3_id=100 and
     * ignores index 3; a null or unknown categoryId leaves only ad_id.
     */
    private fun getCategorySelectedLevelParametersFrom(
        adId: String,
        categoryId: String?,
        categories: Categories,
    ): MutableMap<String, Any> {
        val trackParams = mutableMapOf<String, Any>()
        categoryId?.let {
            categories.findCategory(id = it)?.let { selectedCategory ->
                trackParams["category_id"] = selectedCategory.id
                // Add the ids of the first three levels of the category path
                selectedCategory.fullPathIds.forEachIndexed { index, parentCategoryId ->
                    when (index) {
                        2 -> trackParams["cat_l3_id"] = parentCategoryId
                        1 -> trackParams["cat_l2_id"] = parentCategoryId
                        0 -> trackParams["cat_l1_id"] = parentCategoryId
                    }
                }
            }
        }

        // ad_id is put last, so it wins over any earlier entry with that key; toMutableMap hands
        // back a new map rather than trackParams itself.
        return trackParams.apply {
            put("ad_id", adId)
        }.toMutableMap()
    }

    /**
     * A null categoryId never matches, since the list holds only non-null strings.
     */
    private fun isTargetingThisCategory(categoryId: String?): Boolean =
        partsCategoriesToBeDisplay.contains(categoryId)

    /**
     * Attaches banner content to the given ComposeView and disposes its composition when the view
     * tree's lifecycle is destroyed.
     */
    @Composable
    fun CreateCompatibilityAwarenessComponentWithAction(
        bindingComposeViewId: ComposeView,
        action: () -> Unit,
    ) {
        bindingComposeViewId.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            withOlxTheme {
                MarketCompatibilityAdDetailsPageBannerWidget(
                    modifier = Modifier,
                    context = LocalContext.current,
                    onActionP = action,
                )
            }
        }
    }

    /**
     * Variant that adds the awareness banner above the widget; banner clicks run action and then
     * refresh the shared UI state.
     */
    fun createAdCompatibilityV2ViewAndMakeItVisible(
        widgetType: Widget.Type,
        adId: String,
        context: Context,
        scope: LifecycleCoroutineScope,
        binding: FragmentAdBinding,
        compatibility: AdCompatibility,
        stateCompatibility: SnapshotStateList<Compatibility>,
        factoryView: ComposableFactoryView,
        fragmentManager: FragmentManager,
        categories: Categories,
        categoryId: String?,
        sellerSettingsRepository: SellerSettingsRepository,
        action: () -> Unit,
    ) {
        binding.adCompatibilityContainer.withOlxTheme {
            // Keyed on the list instance, so passing a different SnapshotStateList starts again
            // from a fresh OLXComposeUiState.
            val uiState = remember(stateCompatibility) { mutableStateOf(OLXComposeUiState()) }
            // Rebuilt only when the state holder changes, so both components get the same updater.
            val updateUIState = remember(uiState) { AdCompatibilityV2UiStateUpdate(uiState) }
            CreateCompatibilityAwarenessComponent(binding, action, updateUIState)
            // Receives uiState.value, so replacing the state through updateUIState recomposes this
            // widget with the new value.
            CreateCompatibilityAdPageComponent(
                factoryView = factoryView,
                widgetType = widgetType,
                context = context,
                compatibility = compatibility,
                stateCompatibility = stateCompatibility,
                fragmentManager = fragmentManager,
                scope = scope,
                adId = adId,
                categoryId = categoryId,
                categories = categories,
                uiState = uiState.value,
                sellerSettingsRepository = sellerSettingsRepository,
                uiStateUpdate = updateUIState,
            )
        }
        // Set right after the content is assigned, without waiting for the first composition.
        binding.adCompatibilityContainer.visibility = View.VISIBLE
    }

    /**
     * Variant without the banner; clicks in the widget go through AdCompatibilityUiStateUpdate
     * instead of the V2 updater.
     */
    fun createAdCompatibilityViewAndMakeItVisible(
        widgetType: Widget.Type,
        adId: String,
        context: Context,
        scope: LifecycleCoroutineScope,
        binding: FragmentAdBinding,
        compatibility: AdCompatibility,
        stateCompatibility: SnapshotStateList<Compatibility>,
        factoryView: ComposableFactoryView,
        fragmentManager: FragmentManager,
        categories: Categories,
        sellerSettingsRepository: SellerSettingsRepository,
        categoryId: String?,
    ) {
        binding.adCompatibilityContainer.withOlxTheme {
            val uiState = remember(stateCompatibility) { mutableStateOf(OLXComposeUiState()) }
            val updateUIState = remember(uiState) { AdCompatibilityUiStateUpdate(uiState) }
            CreateCompatibilityAdPageComponent(
                factoryView = factoryView,
                widgetType = widgetType,
                context = context,
                compatibility = compatibility,
                stateCompatibility = stateCompatibility,
                fragmentManager = fragmentManager,
                scope = scope,
                adId = adId,
                categoryId = categoryId,
                categories = categories,
                uiState = uiState.value,
                sellerSettingsRepository = sellerSettingsRepository,
                uiStateUpdate = updateUIState,
            )
        }
        binding.adCompatibilityContainer.visibility = View.VISIBLE
    }

    /**
     * The retry property already compiles to a JVM getter named getRetry, so this function needs
     * another JVM name to avoid a clashing signature.
     */
    @JvmName("getRetryHandler")
    fun getRetry(): CoroutineExceptionHandler = retry

    // Android resource bool
    fun isPartsExperimentEnableInThisMarket(resources: Resources) =
        resources.getBoolean(R.bool.car_parts_enable_parts_experiment)

    /**
     * Call before choosing a variant; the decision is made only once the configured categories are
     * loaded.
     */
    fun refreshListOfAllowedCategoriesForExperiment(
        categoryId: String? = "",
        scope: CoroutineScope,
        data: SnapshotStateList<Compatibility>,
        repository: ConfigurationManagementRepository,
        experimentHelper: ExperimentHelper,
        variantControl: () -> Unit,
        variantB: () -> Unit,
    ) {
        // Launched with retry, so an exception from the repository is logged and neither variant
        // callback runs.
        scope.launch(retry) {
            // Loads the configuration off the caller's thread; the whole list is replaced, not
            // merged.
            withContext(dispatchers.io) {
                partsCategoriesToBeDisplay = repository.getConfiguredPartsCategories()
            }
            // Runs after withContext returns, back on the scope's own dispatcher, so the variant
            // callbacks run there and see the new list.
            establishAdCompatibilityUiComponentIfAvailableBasedOn(
                categoryId,
                data,
                variantB,
                variantControl,
            )
        }
    }
}
