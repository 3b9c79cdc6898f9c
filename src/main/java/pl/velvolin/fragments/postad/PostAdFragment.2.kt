package pl.velvolin.fragments.postad

import android.Manifest
import android.view.View
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationRequest
import com.norravia.common.category.model.Category
import com.norravia.common.category.toSimpleCategory
import com.norravia.common.permissions.PermissionsUtils
import com.norravia.cyrolia.infrastructure.repository.TaxonomyPartsRepository
import com.norravia.cyrolia.view.ui.interfaces.FactoryView
import com.syletia.olx.posting.PostingDataProvider
import com.syletia.olx.posting.models.ParameterField
import com.syletia.posting.ui.widgets.PhotoBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R
import pl.velvolin.data.adding.Adding
import pl.velvolin.data.adding.AddingData
import pl.velvolin.data.adding.FormData
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.postad.helpers.JobsPostingDependantParamsHelper
import pl.velvolin.helpers.params.filter.remove
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.Post
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(), ParameterFieldInterface, RestoreAdListener, GetFormFieldsInterface {

    @Inject
    lateinit var widgetFactoryView: FactoryView

    @Inject
    lateinit var taxonomyPartsRepository: TaxonomyPartsRepository

    private lateinit var rootLayout: View

    @Inject
    lateinit var brandName: String

    @Inject
    lateinit var postingDataProvider: PostingDataProvider

    @Inject
    lateinit var jobsPostingDependantParamsHelper: JobsPostingDependantParamsHelper

    lateinit var mDependantParametersController: DependantParametersController

    lateinit var mPostAdFormController: PostAdFormController

    var isEditing = false
    private var formData: FormData? = null

    @Inject
    lateinit var carPartsExperimentWrapper: CarPartsPostingExperimentWrapper

    @Composable
    fun PhotoBottomSheet() {
        // The sheet only moves between Hidden and Expanded. skipHalfExpanded removes that stop,
        // and confirmStateChange rejects any change to HalfExpanded.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded },
            skipHalfExpanded = true,
        )
        PhotoBottomSheet(
            bottomSheetViewModel = bottomSheetViewModel,
            modalBottomSheetState = modalBottomSheetState,
        )
        // Keyed on the sheet state, the effect starts once per state instance and restarts only if
        // a new state is remembered.
        LaunchedEffect(modalBottomSheetState) {
            modalBottomSheetState.photoBottomSheetEffect(bottomSheetViewModel, this@PostAdFragment)
        }
    }

    private fun addExtraFields(
        categoryId: String,
        callback: () -> Unit,
    ) {
        // Fields matching addExtraFieldsFilter are removed before the fetch starts, so they are
        // cleared even when the fetch fails.
        remove(postFields, addExtraFieldsFilter)
        coroutineScope.launch {
            // A failure anywhere in the block, including a missing context or a throw from
            // addExtraFieldsBlock, is logged and shown as a parameters error dialog. The callback
            // is then never invoked.
            runCatching {
                val parameters = postingDataProvider.getCategoryParameters(
                    categoryId,
                    brandName,
                    requireContext().getString(R.string.cmt_language),
                ).orEmpty()

                val list = Post.generateParameterFields(categoryId, toListApp(parameters))
                // addExtraFieldsBlock touches views and runs the callback, so it must run on the
                // main dispatcher.
                withContext(dispatchers.main) {
                    addExtraFieldsBlock(list, this@PostAdFragment, categoryId, callback)
                }
            }.onFailure {
                bugTracker.log(it.message)
                showParametersErrorDialog()
            }
        }
    }

    private fun addIdField(id: String?) {
        // The id field is marked global, unlike the field built in appendIdToPostFields. Both
        // functions write to the same "id" key, so whichever runs last replaces the other.
        val parameterField = ParameterField("id", "id", null)
        parameterField.value = id
        parameterField.global = true
        postFields["id"] = parameterField
    }

    private fun afterDataPrepared(isRestored: Boolean) {
        // Saved state is restored before the views are filled. Errors are reapplied last so they
        // land on views that are already filled, and only when the data was not restored.
        restoreState(isRestored)
        fillViews(false)
        formData?.let {
            reinitializeAddingConfiguration(it)
        }
        reapplyErrorsToFields(!isRestored)
    }

    /**
     * Append id to postFields
     *
     * @param adId id of item
     */
    private fun appendIdToPostFields(adId: String) {
        val parameterField = ParameterField("", "", "")
        parameterField.value = adId

        postFields["id"] = parameterField
    }

    @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
    private fun applyAddingConfiguration(adding: Adding?, callback: () -> Unit) {
        var category: Category? = null
        // When the category is known, the whole form setup runs inside the addExtraFields
        // callback, only after the category parameters have loaded and been added on the main
        // thread; otherwise validate() runs instead.
        if (adding != null && adding.addingData != null) {
            val data: AddingData = adding.addingData!!
            val categoryId = data.categoryId

            if (categoryId != null) {
                category = categories.findCategory(categoryId)
                val parameterField = postFields["category_id"]

                // The category field is filled only if the id resolves to a known category and the
                // form has a category_id field; the extra fields still load either way.
                if (category != null && parameterField != null) {
                    parameterField.value = categoryId
                    parameterField.displayValue = category.name
                }
                val offerField = postFields["offer_seek"]
                offerField?.value = data.offerSeek
                addExtraFields(categoryId) {
                    setBookingSpecializations(null, false)
                    showDependantFields(categoryId)
                    setFieldsValuesBaseOnAddingData(adding)
                    setLocationDataBaseOnAdding(adding)
                    jobsPostingDependantParamsHelper.setJobsDependentFields(
                        mPostAdFormController,
                        categoryId,
                        jobAdWithGdprViewModel,
                        rootLayout,
                        isEditing
                    )
                    setCalendarSwitch(categoryId)
                    mPostAdFormController.handleFashionExperiment(isInFashionExperiment())

                    // The parts taxonomy view is set up only when the category id resolved to a
                    // known category.
                    category?.let { category ->
                        carPartsExperimentWrapper.setSelectedCategoryWithParentsAndCreateWithBindingPartsTaxonomyView(
                            lifecycleScope = lifecycleScope,
                            dataPartsWrapper = DataPartsWrapper(
                                selectedCategory = category.toSimpleCategory(),
                                categoryWithParents = getPathCategories(category),
                                postFields = postFields,
                                taxonomyPartsRepository = taxonomyPartsRepository,
                            ),
                            viewPartsWrapper = ViewPartsWrapper(
                                rootLayout = rootLayout,
                                activity = requireActivity(),
                                fragmentManager = parentFragmentManager,
                                widgetFactoryView = widgetFactoryView,
                            ),
                            cleanerProvider = mDependantParametersController,
                        )
                        setPartsTaxonomyExperimentVisibilityBasedOn(categoryId)
                    }

                    setPersonalAddingValues()
                    formData = adding.formData?.also(::setAddingFieldsAccess)
                    setAddingPhotos(adding)
                    fillViews(false)
                    scrollToPreselection()
                    callback()
                }
            } else {
                validate()
            }
        }
        // This block runs synchronously for any non-null adding, so it always runs before the
        // deferred callback above, which sets field values, location, personal values, form data
        // and photos a second time once the category parameters exist.
        if (adding != null) {
            setFieldsValuesBaseOnAddingData(adding)
            setLocationDataBaseOnAdding(adding)
            setPersonalAddingValues()
            formData = adding.formData?.also(::setAddingFieldsAccess)
            setAddingPhotos(adding)
            fillViews(false)
        }
        // The location lookup is skipped when adding data has already set a non-empty city_id. A
        // location found during this step may later be replaced when the deferred category
        // callback sets location data again.
        if (postFields["city_id"]?.value.isNullOrEmpty()) {
            if (userManager.userLocation?.isNotEmpty() == true) {
                locationViewModel.onGetUserCityReceived()
            } else {
                // A location request is made only when both fine and coarse location are granted.
                // Otherwise nothing is requested here and city_id stays empty.
                if (PermissionsUtils.checkIfAllGranted(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        this
                    )
                ) {
                    // Requests use balanced power accuracy, and an update needs at least 500
                    // meters of movement. The interval 60000 is in milliseconds, so updates come
                    // about once a minute.
                    val locationRequest =
                        LocationRequest.create()
                            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                            .setSmallestDisplacement(500F) // 500 meters
                            .setInterval(60000) // requests will be every 1 min

                    // The current provider is disabled before connecting with the new request.
                    locationViewModel.disableProvider()
                    locationViewModel.connectWithRequest(locationRequest)
                }
            }
        }
    }

}
