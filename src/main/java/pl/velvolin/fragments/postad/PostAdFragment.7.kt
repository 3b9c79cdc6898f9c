package pl.velvolin.fragments.postad

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.data.openapi.Ad
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.tracker.adId
import com.norravia.sellerreputation.tracking.rating
import com.syletia.olx.posting.models.ParameterField
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmField
import pl.norravia.cee.R
import pl.norravia.location.map.MapChooserRouting
import pl.velvolin.data.NewAdvertPhoto
import pl.velvolin.data.PostingResult
import pl.velvolin.data.adding.FormData
import pl.velvolin.features.safedeal.controller.SafeDealPostController
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.postad.helpers.JobsPostingDependantParamsHelper
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController
import pl.velvolin.routing.Routing
import pl.velvolin.tracker2.extensions.postingData
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.postingPageview
import pl.velvolin.tracker2.extensions.traderType

@AndroidEntryPoint
class PostAdFragment :
    BaseCategoryFragment(),
    ParameterFieldInterface,
    RestoreAdListener,
    GetFormFieldsInterface {

    @JvmField
    @Inject
    var accurateLocationEnabled = false

    @JvmField
    @Inject
    var isSafeDealProvider = false

    private lateinit var scrollPostAdContainer: View
    private lateinit var postAdPhotoFragment: PostAdPhotoFragment
    private var scrollPosition: Int = 0
    private var mCategory: String? = null
    private var postSuccessData: PostingResult? = null
    private lateinit var postFields: LinkedHashMap<String, ParameterField?>
    private lateinit var categoryLauncher: ActivityResultLauncher<CategoryFilteringActivityContract.Params>
    private var restoredCategorySelectedViewVisible: Boolean = false
    private var postAdWithSafedealController: SafeDealPostController? = null
    private var mOriginalCategoryId: String? = null
    private var formData: FormData? = null
    private var isLoaded = false

    lateinit var mDependantParametersController: DependantParametersController
    lateinit var mPostAdFormController: PostAdFormController

    private lateinit var rootLayout: View
    private lateinit var locationChooserLauncher: ActivityResultLauncher<Intent>

    private val errors = HashMap<String, String>()

    @Inject
    lateinit var jobsPostingDependantParamsHelper: JobsPostingDependantParamsHelper

    var isEditing = false

    private fun onPostServerError(errors: Map<String, String>? = null) {
        tracker.postingPageview(
            "posting_system_error",
            isEditing
        ) {
            postingData(getPostFields())
        }

        // Errors are applied only when the server returned them; the pageview is tracked either
        // way.
        errors?.let { applyErrors(it, slideToError = true) }
    }

    private fun onPreviewAdSuccess(ad: Ad) {
        tracker.postingPageview("posting_preview", isEditing) {
            postingData(getPostFields())
            location()
            params()
            locationNames()
            safeDeal(isSafeDealProvider)
            adId(mPostAdFormController.getAdId())
            postingId(postAdTrackingViewModel.postingId)
            rating(ratingViewModel.rating.value)
            traderType(postAdTrackingViewModel.traderType)
        }

        Routing.startAdPreviewActivityForResult(
            this,
            ad,
            ratingViewModel.rating.value,
            jobAdWithGdprViewModel.uiState.value.gdprClause
        )
    }

    /**
     * Rotation flags are matched to the photos already in the photo fragment by localPath; rotated
     * entries whose path is not among them are ignored. Photos sharing a localPath collapse to the
     * last one in the map, so only that one gets the new rotateToSent.
     */
    private fun onSyncPhotosRotation(listOfRotatedPhotos: List<NewAdvertPhoto>) {
        val listOfAdded = postAdPhotoFragment.getPhotosList()
        val mapOfAdded = HashMap<String?, NewAdvertPhoto>()
        listOfAdded.forEach { mapOfAdded[it.localPath] = it }
        // Positional destructuring: the third component is localPath and the sixth is
        // rotateToSent, so reordering NewAdvertPhoto's constructor properties silently changes
        // what is read here.
        listOfRotatedPhotos.forEach { (_, _, localPath, _, _, rotateToSent) ->
            mapOfAdded[localPath]?.rotateToSent = rotateToSent
        }
    }

    private fun openCategorySelection() {
        val processedInput = mPostAdFormController.titleView.value
        categoryLauncher.launch(
            CategoryFilteringActivityContract.Params(
                catId = "0",
                initialQuery = processedInput,
                postingId = postAdTrackingViewModel.postingId
            )
        )
    }

    private fun openLocationTool() {
        // Guards against launching after the fragment was detached, since requireContext() below
        // would throw.
        if (!isAdded) return
        if (!mPostAdFormController.locationView.fieldReadOnly) {
            // The map chooser is used when accurate location is enabled, otherwise the plain
            // location chooser with LOCATION_BUCKET_ID.
            if (accurateLocationEnabled) {
                activity?.let {
                    MapChooserRouting.startForResult(it, locationViewModel.getLocationPickData())
                }
            } else {
                locationChooserLauncher.launch(
                    Actions.locationChooser(
                        requireContext(),
                        LOCATION_BUCKET_ID
                    )
                )
            }
        } else {
            // A read-only location field only shows a toast and opens no picker.
            ToastUtil.show(getContext(), getString(R.string.validation_read_only))
        }
    }

    private fun preparePostAdPhotoFragment() {
        // The cast is unchecked against null: if no child fragment has this tag, this throws.
        postAdPhotoFragment =
            childFragmentManager.findFragmentByTag(POST_AD_PHOTO_FRAGMENT) as PostAdPhotoFragment
    }

    private fun proceedSubmissionWithDeliveryViewModel(postingResult: PostingResult) {
        // Throws when there is no delivery provider or view model; callers must only reach this
        // path when delivery is set up.
        val viewModel = checkNotNull(deliveryPostingProvider?.getViewModel())
        // The submit is deferred until the fragment is at least STARTED, so a result arriving
        // while stopped is not dropped but waits.
        lifecycleScope.launchWhenStarted {
            viewModel.submit(postingResult)
        }
    }

    /**
     * Rules are looked up by the current category value; with no safe deal controller the list is
     * empty.
     */
    internal fun provideDeliveryRulesForCategory(): List<String?> =
        postAdWithSafedealController?.getRules(getPostFields()[FORM_FIELD_CATEGORY_ID]?.value)
            ?: listOf()

    /**
     * Re-applies errors kept across state restore; an empty map does nothing.
     */
    private fun reapplyErrorsToFields(goToError: Boolean) {
        if (errors.isNotEmpty()) {
            applyErrors(errors, goToError)
        }
    }

    private fun reinitializeAddingConfiguration(formData: FormData) {
        setAddingFieldsAccess(formData)
    }

    private fun restoreDataFromState(savedInstanceState: Bundle) {

        if (savedInstanceState.containsKey(FIELD_POST_SUCCESS_DATA)) {
            postSuccessData =
                savedInstanceState.getParcelable(FIELD_POST_SUCCESS_DATA) as PostingResult?
        }

        if (savedInstanceState.containsKey(FIELD_POST_FIELDS)) {
            // A missing or mistyped entry still yields an empty map, so postFields is initialised
            // whenever the key is present.
            val list = savedInstanceState.getSerializable(FIELD_POST_FIELDS) as? Map<String, ParameterField>
            this.postFields = LinkedHashMap<String, ParameterField?>().apply { list?.let { putAll(it) } }
        }

        if (savedInstanceState.containsKey(KEY_CATEGORY_ID)) {
            mOriginalCategoryId = savedInstanceState.getString(KEY_CATEGORY_ID)
        }

        // Defaults to false when the key is absent.
        restoredCategorySelectedViewVisible = savedInstanceState.getBoolean(CATEGORY_SELECTED_VIEW)

        if (savedInstanceState.containsKey(IS_EDITING)) {
            setIsEditing(savedInstanceState.getBoolean(IS_EDITING))
        }

        if (savedInstanceState.containsKey(SCROLL_POSITION)) {
            scrollPosition = savedInstanceState.getInt(SCROLL_POSITION)
        }

        if (savedInstanceState.containsKey(FIELD_POST_FORM_DATA)) {
            formData = savedInstanceState.getParcelable(FIELD_POST_FORM_DATA)
        }

        if (savedInstanceState.containsKey(ERRORS)) {
            val errorsData = savedInstanceState.getSerializable(ERRORS) as? Map<String, String>
            errorsData?.let {
                errors.putAll(it)
            }
        }

        // Runs after every saved value is restored, so these checks see the restored state.
        verifySafedealAvailability()
        fetchUserRating()
    }

    private fun restoreState(isReset: Boolean) {
        // Before the form has loaded, fields are fetched from scratch and any category from
        // arguments is applied; afterwards only a reset rebuilds the visible form from postFields.
        if (!isLoaded) {
            startGetAddingJobBasedOnParams()
            mCategory?.apply { setCategoryFromArguments(this) }
        } else {
            if (isReset) {
                showForm()
                //Handle visibility of AdPosting fields, including category
                getPostFields()[FORM_FIELD_CATEGORY_ID]?.let { field ->
                    field.value?.let {
                        val category = getCategories().findCategory(it)
                        category?.let { cat ->
                            if (!field.isReadOnly && restoredCategorySelectedViewVisible) {
                                mPostAdFormController.hideCategoryInput()
                                mPostAdFormController.showCategoryContainer()
                                mPostAdFormController.restoredCategory = cat
                                showReposting()
                            }
                            setupPrivateBusiness(cat.id)
                            setupOfferSeek(cat.id)
                            setBookingSpecializations(null, false)
                            showDependantFields(cat.id)
                            jobsPostingDependantParamsHelper.setJobsDependentFields(
                                mPostAdFormController,
                                cat.id,
                                jobAdWithGdprViewModel,
                                rootLayout,
                                isEditing
                            )
                            setCalendarSwitch(cat.id)
                            mPostAdFormController.handleFashionExperiment(isInFashionExperiment)
                        }
                    }
                }

                // Posted so the scroll runs after the restored form has been laid out; scrolling
                // immediately could clamp to a shorter, not yet populated container.
                rootLayout.post {
                    scrollPostAdContainer.scrollTo(0, scrollPosition)
                }
            }
        }
    }

    private fun scrollToDeliveryContainer() {
        rootLayout.post {
            scrollPostAdContainer.scrollTo(
                0,
                rootLayout.findViewById<LinearLayout>(R.id.deliveryContainer).top
            )
        }
    }

    private fun scrollToPreselection() {
        when (arguments?.getString(KEY_SCROLL_TO_FIELD)) {
            SCROLL_TO_SALARY -> {
                // Either key can hold the salary field, so "salary" is tried first and "salario"
                // second; if neither is a View nothing is scrolled.
                val view =
                    (mDependantParametersController.getFormField(FORM_FIELD_SALARY)
                        ?: mDependantParametersController.getFormField(FORM_FIELD_SALARIO)) as? View
                view?.let {
                    rootLayout.post {
                        // The requested rectangle extends half the root height below the field, so
                        // the field is brought into view with space beneath it rather than pinned
                        // to the bottom edge.
                        it.requestRectangleOnScreen(
                            Rect(0, 0, it.width, it.height + rootLayout.height / 2)
                        )
                    }
                }
            }
            SCROLL_TO_OLX_DELIVERY -> scrollToDeliveryContainer()
        }
    }

    /**
     * Hidden attributes are applied before disabled ones.
     */
    private fun setAddingFieldsAccess(formData: FormData) {
        HiddenBehaviorHandler().handleBehaviorForSet(
            getPostFields(),
            formData.hiddenAttributes
        )
        DisabledBehaviorHandler().handleBehaviorForSet(
            getPostFields(),
            formData.disabledAttributes
        )
    }

    /**
     * These strings are Bundle and argument keys; changing one stops values saved under the old
     * key from being restored.
     */
    companion object {
        protected const val KEY_CATEGORY_ID: String = "mOriginalCategoryId"
        protected const val CATEGORY_SELECTED_VIEW: String = "key_category_selected_view_visible"
        private const val SCROLL_POSITION: String = "scrollPosition"
        private const val FIELD_POST_FIELDS: String = "postFields"
        private const val FIELD_POST_FORM_DATA: String = "formData"
        private const val FIELD_POST_SUCCESS_DATA: String = "postSuccess_data"

        private const val FORM_FIELD_CATEGORY_ID: String = "category_id"
        private const val FORM_FIELD_SALARY: String = "salary"
        private const val FORM_FIELD_SALARIO: String = "salario"

        private const val SCROLL_TO_SALARY = "salary"
        private const val SCROLL_TO_OLX_DELIVERY = "olx_delivery"
        private const val KEY_SCROLL_TO_FIELD = "key_scroll_to_field"

        private const val IS_EDITING = "isEditing"
        private const val POST_AD_PHOTO_FRAGMENT = "postAdPhotoFragment_tag"
        private const val ERRORS = "errors"

        private const val LOCATION_BUCKET_ID = "location.postingScope"
    }
}
