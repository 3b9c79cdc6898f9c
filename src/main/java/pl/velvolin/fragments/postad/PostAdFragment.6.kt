package pl.velvolin.fragments.postad

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norravia.common.legacy.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlinx.coroutines.flow.collectLatest
import pl.norravia.cee.R
import pl.velvolin.data.PostingResult
import pl.velvolin.data.adding.Adding
import pl.velvolin.data.adding.FormData
import pl.velvolin.features.safedeal.controller.SafeDealPostController
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel
import pl.velvolin.helpers.ErrorHelper
import pl.velvolin.helpers.cache.FileCache
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController
import pl.velvolin.tracker2.extensions.postingPageview

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(),
        ParameterFieldInterface,
        RestoreAdListener,
        GetFormFieldsInterface {

    /**
     * Set after the first validation-only preview so it is sent only once.
     */
    private var moderateAdOnceValidated = false

    private var isEditing: Boolean = false

    /**
     * Photos storage container
     */
    private lateinit var postAdPhotoFragment: PostAdPhotoFragment

    /**
     * Whether the posting form has been loaded
     */
    private var isLoaded: Boolean = false

    /**
     * Field errors keyed by field name.
     */
    private val errors = hashMapOf<String, String>()
    private var saveForm: Boolean = false
    private var mAddingData: Adding? = null
    private var formData: FormData? = null

    /**
     * Controller of all data in post ad form
     */
    private lateinit var mPostAdFormController: PostAdFormController

    /**
     * Root layout of the form
     */
    private lateinit var rootLayout: View
    private lateinit var photoFragmentContainer: View

    /**
     * Posting safe deal controller
     */
    private var postAdWithSafedealController: SafeDealPostController? = null

    /**
     * Indicates that this postad form was opened from moderated ads
     */
    private var isOpenedFromModeratedAds: Boolean = false

    /**
     * Maximum photos images
     */
    @Inject
    @JvmField
    var maxPhotosCount: Int = 0

    /**
     * Category id the ad was opened with
     */
    private var mOriginalCategoryId: String? = null

    private fun observeCategorySuggesterEvents() {
        // Category suggestions apply only to new ads; when editing, the category events are not
        // collected.
        if (!isEditing) {
            lifecycleScope.launchWhenStarted {
                // collectLatest cancels handling of an older title when a newer one arrives.
                categorySuggesterViewModel.titleValue.collectLatest {
                    onCategoryTitleChanged(it)
                }
            }
            lifecycleScope.launchWhenStarted {
                categorySuggesterViewModel.uiEvent.collect {
                    onCategorySuggesterUiEvent(it)
                }
            }
        }
    }

    private fun observeLocationEvents() {
        lifecycleScope.launchWhenStarted {
            locationViewModel.locationEvents.collect {
                onLocationEvent(it)
            }
        }
    }

    /**
     * Get adding job has been finished successfully(it doesn't mean server error), so we can adapt
     * this form to edit or on backage of already loaded data
     */
    private fun onGetAddingJobFinishedSuccessfully(data: Adding) {
        // Results can arrive after the fragment is detached; touching views or context then would
        // fail.
        if (!isAdded) {
            return
        }

        // The form is shown before the data checks, so it is visible even when setup ends early.
        showForm()

        val addingData = data.addingData
        // A response without addingData, or an empty category list, stops setup before isLoaded is
        // set. Only an "error" status with a non-blank message is shown to the user, and it closes
        // the activity; other cases leave the form shown but unconfigured.
        if (addingData == null || postAdCommunicationViewModel.categories.value.isEmpty()) {
            if (data.status == "error" && data.message != null && !data.message!!.isBlank()) {
                ToastUtil.show(context, data.message)
                activity?.finish()
            }
            return
        }

        if (data.isNeedSmsVerification) {
            verifyUser()
        }

        isLoaded = true

        // A non-null ad id means an existing ad is being edited; this drives the button text,
        // cancel button and cache handling below.
        setIsEditing(addingData.id != null)

        val formData = data.formData

        formData?.let { postAdPhotoFragment.setMaxPhotoCount(getFormDataMaxPhotos(it, addingData.categoryId)) }
        // The photo section is hidden when the allowed photo count is zero. If formData is null,
        // the earlier maximum is kept.
        photoFragmentContainer.visibility = if (postAdPhotoFragment.maxPhotosCount > 0) View.VISIBLE else View.GONE

        if (isEditing) {
            mPostAdFormController.postAdBtnText = getString(R.string.post_update)
            this.formData = formData
            addIdField(addingData.id)
        }

        trackPostAdPageView(data)

        // Stored before applyAddingConfiguration so later steps can read the loaded data.
        mAddingData = data
        applyAddingConfiguration(data) {
            checkOfferSeekFieldsVisibility()

            rootLayout.findViewById<View>(R.id.cancelBtn).visibility = if (isEditing) View.VISIBLE else View.GONE
            validate()
            // The validation-only preview runs at most once per fragment instance, so repeated
            // loads of an ad opened from moderated ads do not post it again.
            if (isOpenedFromModeratedAds && !moderateAdOnceValidated) {
                postAdCommunicationViewModel.postPreviewForValidationOnly(
                        postAdPhotoFragment.adId,
                        postAdPhotoFragment.orderedApolloIds,
                        postAdPhotoFragment.orderedApolloImages,
                        postAdPhotoFragment.photosList,
                        getPostFields().toMutableMap()
                )
                moderateAdOnceValidated = true
            }
            fetchUserRating()
        }

    }

    private fun onGetAddingJobFinishedWithError(error: Throwable?) {
        if (!isAdded) return

        showForm()
        // A null error only shows the form, with no error message.
        if (error != null) {
            showError()
        }
    }

    private fun onPostAdCommunicationEvent(event: PostAdCommunicationViewModel.UiEvent) {
        when (event) {
            is PostAdCommunicationViewModel.UiEvent.PostAdSuccess -> onPostAdSuccess(event.postingResult)
            is PostAdCommunicationViewModel.UiEvent.PostAdSuccessWithPayment -> onPostAdSuccessWithPayment(event.postingResult)
            is PostAdCommunicationViewModel.UiEvent.PostAdError -> onPostServerError(event.errors)
            is PostAdCommunicationViewModel.UiEvent.PostServerError -> onPostServerError()
            is PostAdCommunicationViewModel.UiEvent.ShowErrorMessage -> ToastUtil.show(context, event.message)
            is PostAdCommunicationViewModel.UiEvent.HandleError -> context?.let {
                ToastUtil.show(context, ErrorHelper.getMessageForCommonError(it, event.error))
            }
            is PostAdCommunicationViewModel.UiEvent.SyncPhotosRotation -> onSyncPhotosRotation(event.photos)
            is PostAdCommunicationViewModel.UiEvent.PreviewAdSuccess -> onPreviewAdSuccess(event.ad)
        }
    }

    private fun onPostAdCommunicationState(state: PostAdCommunicationViewModel.UiState) {
        // The state controls the progress indicator on every emission, so it follows the view
        // model in both directions.
        when (state.showAdPostProgress) {
            true -> mPostAdFormController.showAdPostProgress()
            false -> mPostAdFormController.hideAdPostProgress()
        }
    }

    private fun onPostAdError(errors: Map<String, String>) {
        tracker.postingPageview("posting_error", isEditing) {
            errors.trackPostAdError(this@PostAdFragment)
        }
    }

    private fun onPostAdSuccess(postingResult: PostingResult) {
        val isPostingSuccess = trackPostingSuccess(postingResult)
        handlePersonNameChange()
        locationViewModel.storeLocationHistory()

        // Cached draft files are removed only for new ads, so a later new posting does not restore
        // a draft already submitted. Edits never used that cache.
        if (!isEditing) {
            FileCache.removeCache(requireContext(), "postingad")
            postAdPhotoFragment.deleteCacheImageFiles()
        }
        // Cleared so the submitted form is not saved again as a draft.
        saveForm = false
        appendIdToPostFields(postingResult.adId)

        // Keep the category the ad was opened with, if there is one
        postingResult.categoryId = mOriginalCategoryId?.takeIf(String::isNotEmpty) ?: postingResult.categoryId

        postingResult.photosCount = postAdPhotoFragment.photosList.size

        // When tracking reports posting success, only the safe deal controller continues (and
        // nothing happens if it is null). Otherwise the delivery flow takes over if a provider
        // exists, else the success or payment screen is chosen by isSmsVerification.
        if (isPostingSuccess) {
            postAdWithSafedealController?.createUaPayAd(postingResult)
        } else {
            when {
                deliveryPostingProvider != null -> {
                    proceedSubmissionWithDeliveryViewModel(postingResult)
                }
                else -> {
                    createUaPayAd(postingResult)
                    when {
                        postingResult.isSmsVerification -> showSuccessScreen(postingResult)
                        else -> showPaymentMultipayPage(postingResult)
                    }
                }
            }
        }
    }

    private fun onPostAdSuccessWithPayment(postingResult: PostingResult) {
        trackPostingSuccess(postingResult)
        handlePersonNameChange()
        locationViewModel.storeLocationHistory()

        // Same cache cleanup as in onPostAdSuccess, and for the same reason.
        if (!isEditing) {
            FileCache.removeCache(requireContext(), "postingad")
            postAdPhotoFragment.deleteCacheImageFiles()
        }
        saveForm = false
        appendIdToPostFields(postingResult.adId)

        postingResult.categoryId = mOriginalCategoryId?.takeIf(String::isNotEmpty) ?: postingResult.categoryId

        postingResult.photosCount = postAdPhotoFragment.photosList.size

        // Unlike onPostAdSuccess, the safe deal branch here depends on configuration and the
        // controller's own flag, not on the tracking result.
        if (SafeDealHelper.isAvailable(configurationPreference) && postAdWithSafedealController?.isSafedealEnabled == true) {
            postAdWithSafedealController?.createUaPayAd(postingResult)
        } else {
            when {
                deliveryPostingProvider != null -> {
                    proceedSubmissionWithDeliveryViewModel(postingResult)
                }
                else -> {
                    createUaPayAd(postingResult)
                    when {
                        postingResult.isSmsVerification -> showSuccessScreen(postingResult)
                        else -> showPaymentMultipayPage(postingResult)
                    }
                }
            }
        }
    }
}
