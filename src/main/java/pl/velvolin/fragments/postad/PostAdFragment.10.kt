package pl.velvolin.fragments.postad

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.norravia.common.category.model.hasChildWithId
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.olx.monetization.presentation.activate.ActivateActivity
import com.syletia.olx.monetization.presentation.promote.PromoteAdActivity
import com.syletia.posting.models.i2.Parameter
import com.syletia.posting.models.i2.mapToModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R
import pl.velvolin.activities.PostAdActivity
import pl.velvolin.data.PostingResult
import pl.velvolin.data.adding.FormData
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.helpers.cache.FileCache
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController

@AndroidEntryPoint
@StabilityInferred(0)
class PostAdFragment : Hilt_PostAdFragment(), ParameterFieldInterface, RestoreAdListener, GetFormFieldsInterface {

    private var mAdId = 0
    private var checkCategoriesStarted = false
    private var startCheckCategoriesJob = false
    private var saveForm = false
    lateinit var mPostAdFormController: PostAdFormController
    lateinit var mDependantParametersController: DependantParametersController
    private var postSuccessData: PostingResult? = null
    private lateinit var postAdPhotoFragment: PostAdPhotoFragment
    private var checkCategoriesJob: Job? = null
    private var formData: FormData? = null
    private lateinit var errorLayout: View
    private lateinit var loadIndicator: View
    private lateinit var scrollPostAdContainer: View
    private lateinit var repostingView: ComposeView

    private fun setupPrivateBusiness(categoryId: String?) {
        // show 'Private business' only when:
        // - the category is a business one and the field is present
        // - it is not hidden for this category
        if (categoryId.isNullOrEmpty()) {
            mPostAdFormController.hidePrivateBusiness()
            return
        }
        // The field is null when the form lacks "private_business", and then the section stays
        // hidden.
        val privateBusinessField: ValueParameterField? = postFields["private_business"]?.let { it as ValueParameterField? }
        val category = categories.findCategory(categoryId)
        if (category != null && category.isBusiness && privateBusinessField != null) {
            handleOmnibusForPrivateBusiness(privateBusinessField)
            mPostAdFormController.privateBusinessView.setParameterField(privateBusinessField)
            mPostAdFormController.showPrivateBusiness()
        } else {
            mPostAdFormController.hidePrivateBusiness()
        }
        // These checks run after the field has been shown, so a hidden-for entry overrides the
        // business-category decision. A match is either the category itself or a parent that has
        // it as a child.
        formData?.let { data ->
            data.privateBusinessHiddenFor?.forEach { key ->
                categories.findCategory(key)?.let { category ->
                    if (category.hasChildren() && category.children.hasChildWithId(categoryId)) {
                        mPostAdFormController.hidePrivateBusiness()
                        return
                    }
                    if (categoryId == category.id) {
                        mPostAdFormController.hidePrivateBusiness()
                        return
                    }
                }
            }
        }
    }

    private fun setupValidators(isInEditMode: Boolean, isSafeDealEnabled: Boolean?) {
        mPostAdFormController.setValidators(requireContext(), isInEditMode, isSafeDealEnabled, postAdTrackingViewModel.traderType, postAdTrackingViewModel.postingId)
    }

    private fun showAdPostProgress() {
        mPostAdFormController.showAdPostProgress()
    }

    private fun showDependantFields(categoryId: String?) {
        // Dependant fields are shown only when a category is known. The id itself isn't passed on;
        // all current form fields are.
        categoryId?.let { categoryId ->
            mDependantParametersController.showDependantFields(
                    postFields.values.toList(),
                    isInFashionExperiment()
            )
        }
    }

    private fun showError() {
        // Returns early when the fragment is detached, because the views may not be set up then.
        if (!isAdded) return
        scrollPostAdContainer.visibility = View.GONE
        loadIndicator.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
    }

    private fun showForm() {
        if (!isAdded) return
        scrollPostAdContainer.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
        loadIndicator.visibility = View.GONE
    }

    fun showMap(latitude: Double, longitude: Double, radius: Long?) {
        mPostAdFormController.mapContainer.visibility = View.VISIBLE
        // The pin is placed only once the lifecycle is at least STARTED, so the map view is ready
        // to draw it.
        lifecycleScope.launchWhenStarted {
            mPostAdFormController.locationMap.pinLocation(latitude, longitude, radius)
        }
    }

    private fun showParametersErrorDialog() {
        // The retry dialog is shown only if a category id is known, since retry reloads the form
        // for that category.
        postFields["category_id"]?.value?.let { categoryId ->
            lifecycleScope.launchWhenResumed {
                OlxAlertDialog(
                    context = requireContext(),
                    titleId = R.string.something_went_wrong,
                    confirmButtonId = R.string.retry,
                    cancelButtonId = R.string.cancel,
                    onConfirmClick = { launchGetFormJob(categoryId) },
                    onCancelClick = { activity?.finish() },
                    isCancelable = false
                ).show()
            }
        }
    }

    fun showPaymentMultipayPage(postingResult: PostingResult) {
        hideKeyboard()
        postSuccessData = postingResult
        val paymentUrl = postSuccessData?.paymentUrl

        // With no payment URL there is nothing to pay or promote, so the flow goes straight to the
        // success screen.
        if (paymentUrl.isNullOrBlank()) {
            showSuccessScreen(postingResult)
        } else {
            activity?.let { activity ->
                if (postingResult.isNeedToBePaid)
                    ActivateActivity.startActivateActivity(activity, postingResult.adId.toInt(), "posting_flow")
                else
                    PromoteAdActivity.startPromoteAdActivity(activity, postingResult.adId.toInt(), postingResult.categoryId?.toIntOrNull(), true, origin = "posting_flow")

                activity.finish()
            }
        }
    }

    private fun showProgressIndicator() {
        if (!isAdded) return

        scrollPostAdContainer.visibility = View.GONE
        errorLayout.visibility = View.GONE
        loadIndicator.visibility = View.VISIBLE
    }

    private fun showReposting() {
        repostingView.visibility = View.VISIBLE
    }

    /**
     * Hands the result to the host activity only when it is a PostAdActivity; under any other host
     * the call does nothing.
     */
    fun showSuccessScreen(postingResult: PostingResult) {
        hideKeyboard()
        (activity as? PostAdActivity)?.showSuccessScreen(
            postingResult,
            personalData = createPersonalData()
        )
    }

    private fun startCheckCategoriesJob(isRestored: Boolean) {
        checkCategoriesStarted = true
        checkCategoriesJob?.cancel()

        // The previous check is cancelled first so only one job can show the form or the error.
        // The progress indicator is always shown before the categories are inspected.
        checkCategoriesJob = coroutineScope.launch(dispatchers.main) {
            showProgressIndicator()
            // An empty category list can't build the form, so the error layout is shown instead of
            // continuing.
            if (postAdCommunicationViewModel.categories.value.isEmpty()) {
                showError()
            } else {
                afterDataPrepared(isRestored)
            }
        }
    }

    private fun startGetAddingJobBasedOnParams() {
        // A non-zero ad id means an existing ad is being edited; zero is used for a new post.
        if (mAdId != 0) setIsEditing(true)

        val id = mAdId.toString()
        lifecycleScope.launch {
            showProgressIndicator()
            // The form is loaded on the IO dispatcher, and success or failure is handled back on
            // the launching scope.
            val result = withContext(dispatchers.io) {
                loadAddingResponse(id)
            }
            result.onSuccess {
                onGetAddingJobFinishedSuccessfully(it)
            }.onFailure {
                onGetAddingJobFinishedWithError(it)
            }
        }

    }

    private fun storeUnfinishedPost() {
        // While the retry dialog is on screen the form is not written to the cache.
        val isRetryDialogShown = childFragmentManager.findFragmentByTag("retryDialog") != null
        if (saveForm && !isRetryDialogShown) {
            // Field values are gathered from the views before the write, so the cache holds what
            // the user last entered.
            collectValues(postFields)
            FileCache.writePostingAd(requireContext(), POST_AD_FILE_NAME, postFields)
            // The photo fragment is prepared here because its storePostingAd call depends on it.
            preparePostAdPhotoFragment()
            postAdPhotoFragment.storePostingAd(requireContext())
        }
    }

    private fun List<Parameter>.toListApp(): List<com.syletia.olx.posting.domain.i2.Parameter> =
        map { it.mapToModel() }

    companion object {

        private const val POST_AD_FILE_NAME = "postingad"
    }
}
