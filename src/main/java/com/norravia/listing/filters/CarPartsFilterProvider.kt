/*
 * Supplies a car-parts category filter for the listing filter screen, with the category lists held
 * in Compose state. initialize loads the configured parts category ids and prefetches the parts
 * taxonomy, logging failures rather than throwing them. When the category field changes,
 * onFieldsUpdate stores the new category id and updates the filter list. In Poland, for an
 * accepted category with the B variant, it removes the type filter and adds an empty parts filter;
 * otherwise it only removes the parts filter. shouldHandleFilter claims the parts key for accepted
 * categories, and Content draws the shared tree-select widget that writes the picked node back as
 * that filter's value.
 */
package com.norravia.listing.filters

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.parameter.ValueModel
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.util.BugTrackerInterface
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.filters.data.FieldEvent
import com.norravia.listing.filters.data.FieldMutation
import com.norravia.listing.filters.interfaces.FilterProvider
import com.norravia.cyrolia.domain.entities.PostCategory
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.infrastructure.repository.PostingParameterTaxonomyValue
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.infrastructure.repository.TaxonomyPartsRepository
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import com.norravia.cyrolia.utils.TrackingWrapper
import com.norravia.cyrolia.view.ui.OLXComposeUiState
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import pl.norravia.cee.R

class CarPartsFilterProvider @Inject constructor(
    @Named("country_code")
    private val countryCode: String,
    private val experimentHelper: ExperimentHelper,
    private val taxonomyPartsRepository: TaxonomyPartsRepository,
    private val configurationRepository: ConfigurationManagementRepository,
    private val widgetComposableFactoryView: ComposableFactoryView,
    private val bugTracker: BugTrackerInterface
) : FilterProvider {

    /**
     * Filled by initialize; if the configuration call fails it stays empty, so shouldHandleFilter
     * and the experiment check are false for every category.
     */
    private var acceptedCarPartsCategoryIds: List<String> by mutableStateOf(emptyList())
    /**
     * Set only by onFieldsUpdate on a category change; while null, contains(null) on this list of
     * strings is false.
     */
    private var selectedCategoryId: String? by mutableStateOf(null)
    /**
     * Read once, on the first shouldDisplayExperimentVariant call, and cached for the life of this
     * instance.
     */
    private val experimentFlagEnabled by lazy {
        experimentHelper.isBVariantOfABExperiment("CARS-33713")
    }
    override val key = CarPartsFilterProvider::class.java.simpleName

    /**
     * Draws the parts tree widget with a divider below it and builds its inputs. The modifier is
     * set here, and the compatibility data, node and seller repository are fixed empty values
     * because this filter has no ad behind it.
     */
    @Composable
    private fun CreateTheContentUI(
        context: Context,
        activity: FragmentActivity,
        scope: LifecycleCoroutineScope,
        mutateFields: (List<FieldMutation>) -> Unit,
        parameters: HashMap<String, Any>
    ){
        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        val ad = AdCompatibility(CompatibilityData())
        val fragmentManager = activity.supportFragmentManager
        val type = Widget.Type.PART_SELECT_TREE_EXTENDED
        // Empty key and label serve as "nothing selected yet" for the tree.
        val selectedNode = WidgetEntryNode("","")
        val spec = WidgetSpec(
            type = "PART_SELECT_TREE_EXTENDED",
            title = context.getString(R.string.parts_type_taxonomy)
        )
        // The filter has no seller context, so every lookup yields an empty result
        val nullSellerSettingsRepository = object : SellerSettingsRepository {
            override suspend fun fetchDonorVehicleAttributesBasedOn(
                categoryId: Int,
                attributeCode: String,
                parentPath: String
            ): List<PostingParameterTaxonomyValue> = emptyList()

            override suspend fun fetchDonorVehicleBasedOn(categoryId: String): String = ""

            override suspend fun fetchSellerSettingsBasedOn(adID: String): String = ""
        }

        // Only the tree selection callback does work. Picking a node emits one AddValue for the
        // parts key, with that node's label and key as the single allowed value and its key as the
        // selected value. The other click and change callbacks do nothing.
        widgetComposableFactoryView.CreateView(
            modifier = modifier,
            type = type,
            title = "",
            context = context,
            adCompatibility = ad,
            compatibilities = emptyStateCompatibilityList,
            fragmentManager = fragmentManager,
            scope = scope,
            spec = spec,
            node = selectedNode,
            onRelatedAdClick = {},
            onWidgetTreeItemSelected = { widgetEntryNode, _ ->
                mutateFields(
                    listOf(
                        FieldMutation.AddValue(
                            key = KEY_PARTS_CATEGORY_ENUM,
                            label = context.getString(R.string.parts_type_taxonomy),
                            allowedValues = listOf(ValueModel(widgetEntryNode.label, widgetEntryNode.key)),
                            selectedValues = listOf(widgetEntryNode.key)
                        )
                    )
                )
            },
            onFavoriteListener = null,
            relatedAds = emptyList(),
            trackingWrapper = TrackingWrapper(parameters),
            uiState = OLXComposeUiState(),
            sellerSettingsRepository = nullSellerSettingsRepository,
            onClick = {},
            onValueChange = {},
        )
        // Thick divider separating this widget from the filters drawn after it.
        OlxDivider(thickness = 2.dp)
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until a FragmentActivity is found. It
     * throws if the chain ends at any other context, such as a plain application context.
     */
    private fun findFragmentActivity(context: Context): FragmentActivity {
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findFragmentActivity(context.baseContext)
            else -> throw IllegalStateException("no fragment activity found")
        }
    }

    /**
     * Numbers each category level from the top. For example, a parentsList of two pairs plus the
     * current value gives cat_l1_* and cat_l2_* for the parents and cat_l3_* for the current
     * category. Null ids or names are stored as empty strings.
     */
    private fun getTrackingParameters(
        categoryField: ImmutableParameterField
    ): HashMap<String, Any> {
        val parameters = HashMap<String, Any>()
        categoryField.parentsList.plus(
            categoryField.value to categoryField.displayValue
        ).forEachIndexed { index, pair ->
            parameters["cat_l${index + 1}_id"] = pair.first ?: ""
            parameters["cat_l${index + 1}_name"] = pair.second ?: ""
        }
        return parameters
    }

    @Composable
    override fun Content(
        currentField: ImmutableParameterField,
        fields: Map<String, ImmutableParameterField>,
        mutateFields: (List<FieldMutation>) -> Unit,
        onTrackEvent: (FieldEvent) -> Unit
    ) {
        OlxTheme {
            //region extract the necessary variables
            val context = LocalContext.current
            // Throws while composing if this filter is hosted outside a FragmentActivity; the
            // widget needs its supportFragmentManager.
            val activity = findFragmentActivity(context)
            val scope = LocalLifecycleOwner.current.lifecycleScope
            val categoryId = fields["category_id"]
            // Without a category field, tracking gets an empty parameter map.
            val parameters = categoryId?.let { getTrackingParameters(it) } ?: hashMapOf()
            //endregion
            CreateTheContentUI(
                context = context,
                activity = activity,
                scope = scope,
                mutateFields = mutateFields,
                parameters = parameters
            )
        }
    }

    /**
     * Used outside the experiment variant, so a stale parts value from the previous category is
     * cleared on every category change.
     */
    private fun removeCurrentFilter(mutateFields: (List<FieldMutation>) -> Unit) {
        mutateFields(
            listOf(
                FieldMutation.Remove(KEY_PARTS_CATEGORY_ENUM),
            )
        )
    }

    /**
     * Both mutations go in one call so the type filter is swapped for the parts filter in a single
     * update. The parts filter starts with no allowed values until the tree widget supplies one.
     */
    private fun removeCurrentFilterAndAddExperimentFilter(
        mutateFields: (List<FieldMutation>) -> Unit
    ) {
        mutateFields(
            listOf(
                FieldMutation.Remove(KEY_TYPE_ENUM),
                FieldMutation.AddValue(
                    key = KEY_PARTS_CATEGORY_ENUM,
                    allowedValues = listOf()
                )
            )
        )
    }

    /**
     * Checks a different flag from experimentFlagEnabled and is evaluated on every read, not
     * cached.
     */
    override val enabled: Boolean
        get() = experimentHelper.isFeatureFlagEnabled(EXPERIMENT_FLAG_NAME)

    /**
     * Each call has its own try so a configuration failure does not skip the taxonomy prefetch.
     * The fetched taxonomy is not used here.
     */
    override suspend fun initialize(scope: CoroutineScope) {
        try {
            acceptedCarPartsCategoryIds = configurationRepository.getConfiguredPartsCategories()
        } catch (e: Throwable) {
            bugTracker.log(CarPartsFilterProviderException(e))
        }

        try {
            taxonomyPartsRepository.fetchTaxonomy(PostCategory.Ids.PARTS.value)
        } catch (e: Throwable) {
            bugTracker.log(CarPartsFilterProviderException(e))
        }
    }

    override fun onFieldsUpdate(
        categoryUpdated: Boolean, fields: Map<String, ImmutableParameterField>,
        mutateFields: (List<FieldMutation>) -> Unit
    ) {
        // Changes to fields other than the category leave the filters as they are.
        if (!categoryUpdated) return
        // A missing category field sets this back to null, which makes both checks below false.
        selectedCategoryId = fields["category_id"]?.value

        if (shouldDisplayExperimentVariant()) {
            removeCurrentFilterAndAddExperimentFilter(mutateFields)
        } else {
            removeCurrentFilter(mutateFields)
        }
    }

    /**
     * All three conditions must hold. For example, an accepted category with the flag on still
     * takes the plain removal branch when the country code is not "pl".
     */
    private fun shouldDisplayExperimentVariant() =
        countryCode == POLAND_COUNTRY_CODE &&
                acceptedCarPartsCategoryIds.contains(selectedCategoryId) &&
                experimentFlagEnabled

    /**
     * Does not check the country or the experiment, so outside the variant this still claims the
     * parts key for accepted categories.
     */
    override fun shouldHandleFilter(key: String) =
        key == KEY_PARTS_CATEGORY_ENUM &&
                acceptedCarPartsCategoryIds.contains(selectedCategoryId)

    companion object {
        private const val EXPERIMENT_FLAG_NAME = "CARS-46927"
        private const val KEY_PARTS_CATEGORY_ENUM = "filter_enum_parts_category"
        private const val KEY_TYPE_ENUM = "filter_enum_type"
        const val POLAND_COUNTRY_CODE = "pl"
    }

    /**
     * The getter builds a new empty list on each access, so each widget call gets its own list.
     */
    private val emptyStateCompatibilityList: SnapshotStateList<Compatibility>
        get() = mutableStateListOf()

    /**
     * Wraps the original failure as its cause under a fixed message before it goes to the bug
     * tracker.
     */
    class CarPartsFilterProviderException(cause: Throwable) : Exception(
        "infrastructureExceptionHandler on CarPartsFilterProvider",
        cause
    )
}
