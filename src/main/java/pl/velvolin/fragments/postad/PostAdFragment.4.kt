package pl.velvolin.fragments.postad

import com.norravia.common.category.chooser.CategorySuggesterViewModel
import com.norravia.common.core.getOrNull
import com.norravia.delivery.optin.DeliveryPostingProvider
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import com.norravia.useraccounts.datacollection.DataCollectionContract
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.syletia.olx.posting.models.ParameterField
import com.syletia.posting.catalogs.viewmodel.CatalogsViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import pl.norravia.cee.R
import pl.velvolin.data.PostingResult
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.features.safedeal.controller.SafeDealPostController
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.fragments.dialogs.adding.RestoreAdDraftDialogFragment
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.postad.helpers.JobsPostingDependantParamsHelper
import pl.velvolin.helpers.cache.FileCache
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(), ParameterFieldInterface, RestoreAdListener, GetFormFieldsInterface {

    @Inject lateinit var jobsPostingDependantParamsHelper: JobsPostingDependantParamsHelper

    private val catalogsViewModelDelegate: Lazy<CatalogsViewModel> = viewModels()
    private val categorySuggesterViewModelDelegate: Lazy<CategorySuggesterViewModel> = viewModels()
    private val deliveryPostingProviderDelegate: Lazy<DeliveryPostingProvider> = lazy {
        // The first access needs an attached fragment, because requireContext throws otherwise.
        EntryPointAccessors.fromApplication(requireContext().applicationContext, DeliveryPostingProvider::class.java)
    }
    /**
     * Work launched in this scope is cancelled together with the fragment's lifecycle.
     */
    private val coroutineScopeDelegate: Lazy<CoroutineScope> = lazy { lifecycleScope }


    private var storedFields: LinkedHashMap<String, ParameterField>? = null
    lateinit var mPostAdFormController: PostAdFormController
    private lateinit var postAdPhotoFragment: PostAdPhotoFragment
    private var afterFillViews: Boolean = false
    private var isEditing: Boolean = false
    private lateinit var photoFragmentContainer: View
    lateinit var mDependantParametersController: DependantParametersController
    private var postAdWithSafedealController: SafeDealPostController? = null

    private lateinit var rootLayout: View

    private lateinit var postFields: LinkedHashMap<String, ParameterField>

    private lateinit var buttonClickListener: View.OnClickListener

    private fun checkTraderType() {
        getCoroutineScope().launch {
            // The trader type is set only when data collection is present and enabled.
            val dataCollection: DataCollectionUtils? = dataCollectionUtils.getOrNull()

            if (dataCollection != null && dataCollection.isEnabled) {
                postAdTrackingViewModel.setTraderType(dataCollectionUtils.getOrNull()?.getTradingTypeName())
            }
        }
    }

    private fun checkUnfinishedPost() {

        // Drafts older than one day (TimeUnit gives 86400 seconds) are not returned. A
        // non-LinkedHashMap result is copied into one so the field order of the form is kept.
        val savedDraft: LinkedHashMap<String, ParameterField>? = FileCache.readPostingAd(requireContext(), "postingad", TimeUnit.DAYS.toSeconds(1L))?.let {
            if (it is LinkedHashMap<String, ParameterField>) {
                it
            } else {
                LinkedHashMap(it)
            }
        }

        // A missing or empty title leaves the block early without failing, so no dialog is shown
        // and the draft is kept. Only a thrown exception reaches onFailure.
        savedDraft?.runCatching {
            val adTitle = get("title")?.value?.takeUnless { it.isEmpty() } ?: return@runCatching

            RestoreAdDraftDialogFragment.newInstance(adTitle).show(childFragmentManager, "retryDialog")
        }?.onFailure {
            FileCache.removeCache(requireContext(), "postingad")
            postAdPhotoFragment.deleteCacheImageFiles()
        }

        // storedFields is set even when the restore dialog failed or was skipped.
        storedFields = savedDraft
    }

    private fun clearLocation() {
        locationViewModel.clearLocation(getPostFields())
        mPostAdFormController.locationMap.clearMap()
        mPostAdFormController.mapContainer.visibility = View.GONE
        getPostFields()["city_id"]?.let { field ->
            mPostAdFormController.locationView.setParameterField(field)
            mDependantParametersController.setField(field)
        }
    }

    private fun collectCopiedValues(): LinkedHashMap<String, ParameterField> = collectValues(postAdHelper.getDefaultPostad(isEditing))

    /**
     * All three collectors write into one map. A later collector overwrites an error stored under
     * the same key by an earlier one.
     */
    private fun collectErrors(): Map<String, String> {
        val errors = mutableMapOf<String, String>()

        mDependantParametersController.collectErrors(errors)
        mPostAdFormController.collectErrors(errors)
        postAdPhotoFragment.collectErrors(errors)
        return errors
    }

    private fun collectValues(postFields: LinkedHashMap<String, ParameterField>): LinkedHashMap<String, ParameterField> {
        mDependantParametersController.collectValues(postFields)
        mPostAdFormController.collectValues(postFields)

        // The category display name and id are read from the fragment's own fields, not from the
        // map being filled.
        val categoryName = getPostFields()["category_id"]?.displayValue
        val categoryId = getPostFields()["category_id"]?.value

        locationViewModel.collectLocationData(postFields, categoryName, categoryId)
        return postFields
    }

    private fun configureFormForCategory(
        categoryId: String,
        callback: () -> Unit,
    ) {
        checkOfferSeekFieldsVisibility()
        val currentCategoryId = getPostFields()["category_id"]?.value
        // The category-specific setup runs inside the addExtraFields callback, so it always runs
        // after the extra fields are added. The caller's callback runs last.
        addExtraFields(currentCategoryId) {
            setPartNumberExperimentVisibilityBasedOn(categoryId)
            setPartsTaxonomyExperimentVisibilityBasedOn(categoryId)
            setDonorVehicleBasedOn(categoryId)
            setupPrivateBusiness(categoryId)
            setupOfferSeek(categoryId)
            // Booking specializations are hidden again on every category change.
            setBookingSpecializations(null, isVisible = false)
            showDependantFields(categoryId)
            jobsPostingDependantParamsHelper.setJobsDependentFields(mPostAdFormController, categoryId, jobAdWithGdprViewModel, rootLayout, isEditing)
            setCalendarSwitch(categoryId)
            callback()
        }
    }

    /**
     * An entry is null when the form has no such field.
     */
    private fun createPersonalData(): Map<String, String?> =
        mapOf(
            "person" to getPostFields()["person"]?.value,
            "email" to getPostFields()["email"]?.value,
            "phone" to getPostFields()["phone"]?.value,
            "offer_seek" to getPostFields()["offer_seek"]?.value,
        )

    private fun createUaPayAd(postingResult: PostingResult) {
        // Runs only when SafeDeal is available and the controller has been created. Otherwise
        // nothing is sent.
        if (SafeDealHelper.isAvailable(configurationPreference)) {
            postAdWithSafedealController?.createUaPayAd(postingResult)
        }
    }

    private fun getCatalogsViewModel(): CatalogsViewModel = catalogsViewModelDelegate.value

    private fun getCoroutineScope(): CoroutineScope = coroutineScopeDelegate.value

    /**
     * Returns the label mapped to the value when the field is a ValueParameterField that knows the
     * key. Otherwise the raw value comes back unchanged.
     */
    private fun decodeValue(field: ParameterField, value: String): String? {
        when (field) {
            is ValueParameterField -> if (field.values.vals.containsKey(value)) {
                return field.values.vals[value]
            }
        }

        return value
    }

    private fun fetchUserRating() {
        // Without a selected category no rating is requested.
        val categoryId = getPostFields()["category_id"]?.value ?: return

        ratingViewModel.fetchRatingForUser(userSession.userId, RatingFetchSection.AdPreview, true, categoryId)
    }

    private fun fillAdPhotosField(photos: String) {
        // The existing apollo_images field is updated in place. A bare field is created only when
        // the key is absent.
        if (getPostFields().containsKey("apollo_images")) {
            getPostFields()["apollo_images"]?.let {
                it.value = photos
                getPostFields()["apollo_images"] = it
            }
        } else {
            ParameterField("apollo_images", "apollo_images", null).apply {
                value = photos
                getPostFields()["apollo_images"] = this
            }
        }
    }

    private fun fillViews(isRestoring: Boolean) {
        mPostAdFormController.bindFieldsToViews(getPostFields(), isRestoring)

        mDependantParametersController.showDependantFields(getPostFields().values.toList(), isInFashionExperiment())

        getPostFields()["private_business"]?.let {
            mPostAdFormController.privateBusinessView.setParameterField(it)
        }

        // A null or empty category skips the private/business and offer/seek setup.
        getPostFields()["category_id"]?.let {
            (it.value.takeUnless { it.isNullOrEmpty() })?.let { category ->
                setupPrivateBusiness(category)
                setupOfferSeek(category)
            }
        }

        val cancelBtn = rootLayout.findViewById<View>(R.id.cancelBtn)
        cancelBtn?.run {
            // The cancel button is shown only while editing an existing ad.
            visibility = if (isEditing) View.VISIBLE else View.GONE
            setOnClickListener(buttonClickListener)
        }
        locationViewModel.updateMapBaseOnLocation()
        // Marks that the fields have been bound to their views at least once.
        afterFillViews = true
        // The photo section is hidden when the allowed photo count is zero or negative.
        photoFragmentContainer.isGone = postAdPhotoFragment.maxPhotosCount <= 0
    }

    fun getBottomSheetViewModel() = bottomSheetViewModelDelegate.value

    /**
     * Only the first three levels of fullPathIds are mapped. For path [10, 20, 30, 40],
     * cat_l1_id=10, cat_l2_id=20 and cat_l3_id=30, and 40 is ignored. A null or unknown category
     * gives an empty map.
     */
    internal fun getCategorySelectedLevelParametersFrom(categoryId: String?): Map<String, String> {
        val category = categoryId?.let { categories.findCategory(it) }
        return mutableMapOf<String, String>()
            .apply {
                category?.let {
                    put("category_id", it.id)
                    it.fullPathIds.forEachIndexed { index, id ->
                        when (index) {
                            0 -> put("cat_l1_id", id)
                            1 -> put("cat_l2_id", id)
                            2 -> put("cat_l3_id", id)
                        }
                    }
                }
            }
    }

    internal fun getCategorySuggesterViewModel() = categorySuggesterViewModelDelegate.value

    private fun getDeliveryPostingProvider() = deliveryPostingProviderDelegate.value

    private companion object {
        // Handles the data collection result: closes the screen unless both returned flags are set
        private fun onDataCollectionResult(
            fragment: PostAdFragment,
            result: DataCollectionContract.Result,
        ) {
            val (firstAccepted, secondAccepted) = result
            val dataCollection: DataCollectionUtils? = fragment.dataCollectionUtils.getOrNull()

            if (dataCollection != null && dataCollection.isEnabled) {
                fragment.checkTraderType()

                // When data collection is enabled, the screen closes unless both flags are true.
                // When it is disabled, neither flag has any effect.
                if (!firstAccepted) {
                    fragment.activity?.finish()
                } else if (!secondAccepted) {
                    fragment.activity?.finish()
                }
            }
        }
    }
}
