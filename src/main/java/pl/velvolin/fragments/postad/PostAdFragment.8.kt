package pl.velvolin.fragments.postad

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.category.toSimpleCategory
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.cyrolia.infrastructure.repository.TaxonomyPartsRepository
import com.norravia.cyrolia.view.ui.interfaces.FactoryView
import com.norravia.services.posting.SpecializationPosting
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.PostingInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.data.DownloadPhoto
import pl.velvolin.data.adding.Adding
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.postad.provider.PostingBookingViewProvider
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(), ParameterFieldInterface, RestoreAdListener,
    GetFormFieldsInterface {

    private lateinit var postFields: LinkedHashMap<String, ParameterField>
    private lateinit var mPostAdFormController: PostAdFormController
    var mOriginalCategoryId: String? = null
    private lateinit var mDependantParametersController: DependantParametersController

    @Inject lateinit var taxonomyPartsRepository: TaxonomyPartsRepository

    @Inject lateinit var widgetFactoryView: FactoryView

    @Inject lateinit var carPartsExperimentWrapper: CarPartsPostingExperimentWrapper

    private lateinit var bookingSpecializationsView: ComposeView
    private lateinit var bookingCalendarView: ComposeView
    @Inject lateinit var postingBookingViewProvider: PostingBookingViewProvider

    private lateinit var rootLayout: View

    private var isEditing: Boolean = false
    private var mAdId = 0

    private lateinit var postAdPhotoFragment: PostAdPhotoFragment
    private lateinit var photoFragmentContainer: View

    private fun setAddingPhotos(adding: Adding) {
        preparePostAdPhotoFragment()

        adding.addingData?.let { addingData ->
            val images = addingData.getApolloImages(postingDataProvider)
                .mapIndexed { index, photo ->
                    DownloadPhoto(
                        index.toString(),
                        photo.link ?: photo.url ?: "",
                        photo.id,
                        photo.filename,
                        photo.rotation,
                        photo.width,
                        photo.height
                    )
                }
            if (isEditing) {
                // In edit mode the photos are bound together with the riak_key field value, which
                // may be null if the field is missing.
                val riack = getPostFields()["riak_key"]
                postAdPhotoFragment.setPhotosForEditMode(riack?.value, addingData.id, images)
            }
        }
    }

    private fun setBookingSpecializations(valueParameterField: ValueParameterField?, isVisible: Boolean) {
        bookingSpecializationsView = rootLayout.findViewById(R.id.bookingSpecializations)
        bookingSpecializationsView.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A missing field or an empty value map hides the view even when isVisible is true, so the
        // earlier visibility only holds when there are values to show.
        if (valueParameterField == null || valueParameterField.values?.vals.isNullOrEmpty()) {
            bookingSpecializationsView.visibility = View.GONE
            return
        }

        bookingSpecializationsView.withOlxTheme {
            // Each value is marked selected when its key appears in the field's listValue, so
            // previously chosen specializations come back checked.
            val specializationPostingMap = valueParameterField.values?.vals?.mapValues {
                SpecializationPosting(
                    it.value,
                    valueParameterField.listValue.contains(it.key)
                )
            }
            postingBookingViewProvider.GetSpecializationsBookingView(
                specializationPostingMap ?: emptyMap(),
                bookingSpecializationsCallback(this)
            )
        }
    }

    private fun setCalendarSwitch(categoryId: String?) {
        // With a null category id the calendar view is neither looked up nor composed.
        categoryId?.let {
            bookingCalendarView = rootLayout.findViewById(R.id.bookingCalendar)
            bookingCalendarView.withOlxTheme {
                postingBookingViewProvider.GetPostingBookingView(
                    mAdId.toString(),
                    categoryId,
                    calendarSwitchCallbackOne(this),
                    calendarSwitchCallbackTwo(this)
                )
            }
        }
    }

    private fun setCategory(
        selectedCategory: SimpleCategory,
        pathCategories: List<SimpleCategory>?,
        successCallback: () -> Unit
    ) {

        // When the form has no category_id field, nothing below runs, including the reposting step
        // and the success callback.
        getPostFields()["category_id"]?.let { parameterField ->
            parameterField.value = selectedCategory.id
            // The original category id is kept beside the selected id, which may differ from it.
            mOriginalCategoryId = selectedCategory.originalCategoryId

            // if we have list of pathCategories then we build path from names,
            // otherwise we just take name of selectedCategory
            val pathCategoriesNames = pathCategories?.map { it.name }
            // The joined path is used only when the list exists and its last name is non-empty; an
            // empty list or a blank last name falls back to the selected category's own name. For
            // example, names ["Motors", "Parts"] give "Motors > Parts".
            val pathName = if (pathCategoriesNames != null && !pathCategoriesNames.lastOrNull().isNullOrEmpty()) {
                pathCategoriesNames.joinToString(" > ")
            } else {
                selectedCategory.name
            }

            mPostAdFormController.hideCategoryInput()
            mPostAdFormController.showCategoryContainer()
            mPostAdFormController.setSelectedCategory(
                selectedCategory,
                pathName,
                isInFashionExperiment()
            )
            mPostAdFormController.categoryView.parameterField = parameterField

            carPartsExperimentWrapper.setSelectedCategoryWithParentsAndCreateWithBindingPartsTaxonomyView(
                lifecycleScope,
                DataPartsWrapper(selectedCategory, pathCategories, getPostFields(), taxonomyPartsRepository),
                ViewPartsWrapper(
                    rootLayout,
                    requireActivity(),
                    parentFragmentManager,
                    widgetFactoryView
                ),
                mDependantParametersController
            )

            // Steps that need the photo fragment and the city input run only after the form is
            // configured for the new category, and the caller's successCallback runs after them.
            configureFormForCategory(selectedCategory.id) {
                preparePostAdPhotoFragment()
                postAdPhotoFragment.categoryId = selectedCategory.id
                postAdPhotoFragment.setMaxPhotoCount(selectedCategory.maxPhotos)
                postAdPhotoFragment.handleFashionExperiment()
                // A category whose maxPhotos is zero or less hides the whole photo section.
                photoFragmentContainer.setVisibility(if (selectedCategory.maxPhotos > 0) View.VISIBLE else View.GONE)
                mDependantParametersController.categoryId = selectedCategory.id
                (mPostAdFormController.baseInputViews["city_id"] as PostingInput?)?.parameterField?.let {
                    context?.let { context ->
                        it.label = if (postAdCommunicationViewModel.jobCategories.value?.any { it.id == selectedCategory.id } == true && resources.getBoolean(com.syletia.olx.posting.R.bool.post_ad_with_jobs_labels)) {
                            resources.getString(com.norravia.ui.R.string.employment_place)
                        } else {
                            resources.getString(R.string.location)
                        }
                        (mPostAdFormController.baseInputViews["city_id"] as PostingInput?)?.parameterField =
                            it
                    }
                }
                successCallback.invoke()
                // Suggestions are fetched with the controller's categoryId, which may be
                // overwritten inside successCallback just before this call.
                getCatalogsViewModel().fetchSuggestions(categoryId = mDependantParametersController.categoryId)
            }
            // showing reposting
            showReposting()
        }
    }

    private fun setCategoryFromArguments(categoryId: String?) {
        // The lookup runs only while the fragment is attached; an id not found in categories
        // leaves the form unchanged.
        if (context != null) {
            categories.findCategory(categoryId)?.let {
                setCategory(it.toSimpleCategory(), getPathCategories(it)) {
                    mDependantParametersController.categoryId = categoryId
                    fetchUserRating()
                }
            }
        }
    }

    private fun setDonorVehicleBasedOn(categoryId: String?) {
        // Donor vehicle visibility follows whether the experiment targets this category.
        val isDonorVehicleVisible = carPartsExperimentWrapper.isTargetingThisCategory(categoryId)
        carPartsExperimentWrapper.setCurrentDonorVehicleVisibility(
            this,
            getPostFields(),
            isDonorVehicleVisible,
            experimentHelper,
            mPostAdFormController,
            mDependantParametersController,
            this.sellerSettingsRepository,
            this.composableWidgetFactoryView
        )
    }
}
