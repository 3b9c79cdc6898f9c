package pl.velvolin.fragments.postad

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.location.map.PostAdMapViewInterface
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.models.SuggestionField
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.cee.R
import pl.velvolin.data.fields.RangeParameterField
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController
import pl.velvolin.widgets.buildDividerView
import pl.velvolin.widgets.duplicateVisibility

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(), ParameterFieldInterface, RestoreAdListener, GetFormFieldsInterface {

    private val errors: HashMap<String, String> = HashMap()
    private var offset: Int = 0
    lateinit var mPostAdFormController: PostAdFormController
    lateinit var mDependantParametersController: DependantParametersController

    private var checkCategoriesStarted = false
    private var startCheckCategoriesJob = false
    private var isRestored = false

    private lateinit var postFields: LinkedHashMap<String, ParameterField>
    private lateinit var postAdPhotoFragment: PostAdPhotoFragment
    private lateinit var rootLayout: View
    private lateinit var scrollPostAdContainer: View
    private lateinit var partNumberView: View

    /**
     * Launched with launchWhenStarted so the error views are touched only while the fragment is at
     * least started; the work waits until then.
     */
    private fun applyErrors(errors: Map<String, String>, slideToError: Boolean) {
        lifecycleScope.launchWhenStarted {
            // -1 means no error position was found
            offset = -1
            hideKeyboard()
            // The offset is chained: the photo fragment's offset goes to the form controller,
            // whose result goes to the dependant parameters controller. Each may replace it with
            // its own error position.
            offset = postAdPhotoFragment.errorOffset
            offset = mPostAdFormController.setErrors(errors, offset)
            mDependantParametersController.setErrors(errors)
            offset = mDependantParametersController.getErrorOffset(offset)
            // Nothing scrolls and no toast shows for an empty error map, even when slideToError is
            // set.
            if (slideToError && !errors.isNullOrEmpty()) {
                // Posted so the scroll runs after the new error views have been laid out.
                rootLayout.post { scrollPostAdContainer.scrollTo(0, offset) }
                // No error position was found, so the messages themselves are shown, e.g. "Too
                // short, Required" for two errors; otherwise a generic message goes with the
                // scroll.
                if (offset == -1) {
                    ToastUtil.show(requireContext(), errors.values.joinToString(", "), true)
                } else {
                    ToastUtil.show(
                        context,
                        getString(R.string.postad_error_global)
                    )
                }
            }
        }
    }

    /**
     * Shared by the post and preview buttons; without a connection neither reaches
     * onPostDetailsButtonClick.
     */
    private val buttonClickListener =
        View.OnClickListener { v ->
            if (isOnline()) {
                onPostDetailsButtonClick(v)
            } else {
                showNoInternetError()
            }
        }

    private fun attachDeliveryOptInWidget(container: ViewGroup) {
        // Without a delivery provider no divider or opt-in field is added.
        val deliveryPostingProvider = getDeliveryPostingProvider() ?: return
        val divider = buildDividerView(container.context) {
            bottomMargin = resources.getDimensionPixelOffset(com.norravia.ui.R.dimen.olx_grid_16)
            topMargin = resources.getDimensionPixelOffset(com.norravia.ui.R.dimen.olx_grid_16)
        }
        val inputField = ComposeView(requireContext()).apply {
            setContent {
                DeliveryOptInView(
                    deliveryPostingProvider = deliveryPostingProvider
                )
            }
        }
        // Ties the divider's visibility to the input field, so the divider never shows alone.
        divider.duplicateVisibility(inputField)
        container.addView(divider)
        container.addView(inputField)
        (inputField.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            resources.getDimensionPixelOffset(com.norravia.ui.R.dimen.olx_grid_16)
    }

    private fun bindDonorVehicleView() {
        val isTargetingThisCategory =
            getCarPartsExperimentWrapper().isTargetingThisCategory(getPostFields()["category_id"]?.value)
        getCarPartsExperimentWrapper().setCurrentDonorVehicleVisibility(
            this,
            getPostFields(),
            isTargetingThisCategory,
            getExperimentHelper(),
            mPostAdFormController,
            mDependantParametersController,
            getSellerSettingsRepository(),
            getComposableWidgetFactoryView()
        )
    }

    private fun bindPartNumberView() {
        partNumberView = getWidgetFactoryView().createView(
            widgetType = Widget.Type.PART_NUMBER,
            lifecycleScope = lifecycleScope,
            activity = requireActivity(),
            fm = parentFragmentManager,
            currentSavedState = WidgetEntryNode()
        ) { _, selectedItem, _ ->
            getCarPartsExperimentWrapper().onPartNumberSelectedAction(selectedItem, getPostFields())
        }

        rootLayout.findViewById<FrameLayout>(R.id.partsNumberContainer).addView(partNumberView)
    }

    private fun bindViews() {
        mPostAdFormController.bindViews(rootLayout)
        mPostAdFormController.getPostAdBtn().setOnClickListener(buttonClickListener)
        mPostAdFormController.previewAdBtn.setOnClickListener(buttonClickListener)
        bindPartNumberView()
        bindDonorVehicleView()

        val mapFragment = getMapView()
        parentFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment)
            .commit()
        // The location map is wired only when the fragment implements PostAdMapViewInterface; any
        // other map view is still shown in the container.
        if (mapFragment is PostAdMapViewInterface) {
            mPostAdFormController.setLocationMap(mapFragment)
        }
    }

    private fun carPartsExperimentInit() {
        // Both parts refreshes run only when the resource flag enables the parts experiment.
        if (resources.getBoolean(R.bool.car_parts_enable_parts_experiment)) {
            getCarPartsExperimentWrapper().checkAndRefreshConfiguredPartsCategories(
                lifecycleScope,
                getPartsConfigurationManagementRepository()
            )
            getCarPartsExperimentWrapper().refreshPartsTaxonomy(lifecycleScope, getTaxonomyPartsRepository())
        }
    }

    private fun onCatalogSuggestionSelected(field: SuggestionField) {
        getCatalogsViewModel().showSuggestion(field, getPostAdTrackingViewModel().getPostingId())
    }

    private fun onCategoryResult(results: CategoryFilteringActivityContract.Results?) {
        // A null result, such as from a cancelled picker, leaves the category unchanged.
        results?.let { handleCategoryResult(it.selectedCategory, it.parentCategories) }
    }

    private fun checkAndApplyDeliveryError() {
        val viewModel = getDeliveryPostingProvider()?.viewModel ?: return
        if (!viewModel.canSubmit()) {
            // Posted so the delivery container's top is read after layout; a submittable delivery
            // form causes no scroll.
            rootLayout.post {
                scrollPostAdContainer.scrollTo(
                    0,
                    rootLayout.findViewById<LinearLayout>(R.id.deliveryContainer).top
                )
            }
        }
    }

    private fun checkIfCategoriesJobStartedAndStartIfNot() {
        // Guards against starting the category check job a second time.
        if (!checkCategoriesStarted) {
            startCheckCategoriesJob(isRestored)
        }
    }

    private fun checkOfferSeekFieldsVisibility() {
        // Keys are collected first and removed after the loop, because removing from the map while
        // iterating its values would throw ConcurrentModificationException.
        val removedKeys = ArrayList<String>()
        for (parameterField in getPostFields().values) {
            // Every field is made visible again before filtering, so fields hidden earlier come
            // back.
            parameterField.isVisible = true
            val offerSeek = getPostFields()["offer_seek"]
            offerSeek?.value?.let { value ->
                val offerSeekOptionsSet = value == "seek" || value == "offer"
                val correctType = parameterField is RangeParameterField || parameterField is ValueParameterField
                // Only range and value fields with their own offerSeek are filtered, and only when
                // offer_seek is "seek" or "offer"; a field whose offerSeek differs from it is
                // dropped.
                if (offerSeekOptionsSet && correctType && parameterField.offerSeek != null) {
                    if (parameterField.offerSeek != value) {
                        removedKeys.add(parameterField.postKey)
                    }
                }
            }
        }
        // Dependant fields are rebuilt only when something was removed.
        if (removedKeys.isNotEmpty()) {
            for (removedKey in removedKeys) {
                getPostFields().remove(removedKey)
            }
            mDependantParametersController.showDependantFields(
                getPostFields().values.toList(),
                this@PostAdFragment.isInFashionExperiment()
            )
        }
    }
}
