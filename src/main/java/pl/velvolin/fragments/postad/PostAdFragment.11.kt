package pl.velvolin.fragments.postad

import androidx.lifecycle.lifecycleScope
import com.norravia.common.extensions.toInt
import com.norravia.common.location.LocationPickData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.sellerId
import com.norravia.delivery.optin.OptInParams
import com.syletia.olx.posting.models.ParameterField
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch
import pl.velvolin.data.PostingResult
import pl.velvolin.data.adding.Adding
import pl.velvolin.data.fields.AddingPriceParameterField
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.features.safedeal.controller.SafeDealPostController
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController
import pl.velvolin.tracker2.extensions.dependantParams
import pl.velvolin.tracker2.extensions.jobPostingData
import pl.velvolin.tracker2.extensions.postingData
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.tracker2.extensions.postingFields
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.postingResult
import pl.velvolin.tracker2.extensions.traderType

// This excerpt holds part of PostAdFragment: tracking after a successful post,
// updating location and specialization fields, validating the form, and
// refreshing safe-deal availability. The members below are declared in other parts:
//   private fun applyErrors(errors: Map<String, String>, slideToError: Boolean)
//   private fun checkUnfinishedPost()
//   private fun collectErrors(): Map<String, String>
//   fun getCategorySelectedLevelParametersFrom(categoryId: String): Map<String, String>
//   private val deliveryPostingProvider: DeliveryPostingProvider?
//   private val jobAdWithGdprViewModel: PostJobAdWithGdprViewModel
//   val postAdTrackingViewModel: PostAdTrackingViewModel
//   private fun isInFashionExperiment(): Boolean
//   fun setCategoryFromArguments(categoryId: String)
//   val categories: Categories
//   val configurationPreference: ConfigurationPreference
//   val formFields: Map<String, ParameterField>
//   val parametersController: ParametersController
//   val postingUtils: PostingUtils
//   val tracker: Tracker
//   val userSession: UserSession
@AndroidEntryPoint
class PostAdFragment :
    Hilt_PostAdFragment(),
    ParameterFieldInterface,
    RestoreAdListener,
    GetFormFieldsInterface {

    private var mAddingData: Adding? = null
    var isEditing = false
    private var isRestored = false
    private var mCategory: String? = null
    private lateinit var mPostAdFormController: PostAdFormController
    private lateinit var mDependantParametersController: DependantParametersController

    private lateinit var postAdPhotoFragment: PostAdPhotoFragment

    @Inject
    @JvmField
    var isSafeDealProvider: Boolean = false
    private lateinit var postFields: LinkedHashMap<String, ParameterField>
    private var postAdWithSafedealController: SafeDealPostController? = null

    private fun trackPostingSuccess(postingResult: PostingResult): Boolean {
        val isSafeDealAvailable = SafeDealHelper.isAvailable(configurationPreference)
        // Safe deal counts as enabled only when the configuration allows it and the controller
        // reports it as on. A missing controller means it is disabled.
        val isSafeDealEnabled = isSafeDealAvailable && postAdWithSafedealController?.isSafedealEnabled() == true
        postingResult.setSafedealEnabled(isSafeDealEnabled)
        tracker.postingEvent("posting_success", isEditing) {
            dependantParams(postFields)
            postingResult(postingResult)
            postingFields(postFields)
            postingData(postFields)
            val categoryId = postFields["category_id"]?.value
            categoryId(categoryId)
            sellerId(userSession.getUserId())
            safeDeal(isSafeDealProvider)
            adId(mPostAdFormController.adId)
            postingId(postAdTrackingViewModel.postingId)
            traderType(postAdTrackingViewModel.traderType)
        }
        // The "emu" event is sent only for new ads and never for edits.
        if (!postingResult.isEdit) {
            tracker.event("emu") {
                postingFields(postFields)
                postingResult(postingResult)
                postingId(postAdTrackingViewModel.postingId)
                traderType(postAdTrackingViewModel.traderType)
            }
        }
        // An unknown or missing category gives a null result, so no job tracking takes place.
        val selectedCategory = categories.findCategory(postFields["category_id"]?.value ?: "")
        selectedCategory?.let {
            if (it.isJob) trackJobPosting()
        }
        return isSafeDealEnabled
    }

    private fun trackJobPosting() {
        val platformData = jobAdWithGdprViewModel.uiState.value
        // The flag is 1 only when the GDPR clause is non-empty. A null clause gives the same
        // result as the toInt call applied to null.
        val isNipVisible = platformData.gdprClause?.let { it.length > 0 }.toInt()

        val description = postFields["description"]
        val descriptionLength = postingUtils.getDescriptionCount(description?.value.orEmpty())
        tracker.event("posting_module_job_success") {
            categoryId(postFields["category_id"]?.value)
            userId()
            postingId(postAdTrackingViewModel.postingId)
            jobPostingData(isNipVisible, descriptionLength)
        }
    }

    fun updateLocationParamsBaseOnLocationPick(locationPickData: LocationPickData, autoLocation: Boolean?) {
        val cityIdField = postFields["city_id"]
        cityIdField?.let {
            // Auto location is recorded only when the caller passes true explicitly; null is
            // treated as false.
            if (autoLocation == true) {
                mPostAdFormController.setAutoLocation(it)
            }
            it.value = locationPickData.cityId
            it.displayValue = locationPickData.caption

            // The district and region fields are set only when they already exist in postFields,
            // and each may be set to null.
            postFields["district_id"]?.value = locationPickData.districtId
            postFields["region_id"]?.value = locationPickData.regionId

            mPostAdFormController.locationView.setParameterField(it)

            // The updated city field is passed to the dependant parameters so that
            // location-dependent parameters can react to it.
            mDependantParametersController.setField(it)
        }
    }

    fun updatePostingField(paramKey: String) {
        (postFields["specializations"] as? ValueParameterField)?.let {
            // Calling this toggles the key: a key that is already present is removed, and one that
            // is absent is added. Calling it twice with the same key leaves the list unchanged.
            when {
                it.listValue.contains(paramKey) -> it.listValue.remove(paramKey)
                else -> it.listValue.add(paramKey)
            }
        }
    }

    private fun validate() {
        if (!isEditing) {
            checkUnfinishedPost()
            var categoryId = mCategory
            if (categoryId != null) {
                // An empty category argument is treated the same as no category, so
                // setCategoryFromArguments is only called with a non-empty id.
                if (categoryId.isEmpty()) {
                    categoryId = null
                }
                if (categoryId != null) {
                    setCategoryFromArguments(categoryId)
                }
            }
        } else {
            validateAllFields()
            if (!isRestored) {
                // The errors are applied on a later view pass so that the fields exist, and the
                // form scrolls to the first error. Restored forms are not flagged this way.
                view?.post { applyErrors(collectErrors(), true) }
            }
        }
    }

    private fun validateAllFields(): Boolean {
        val photoFragmentValidation = if (isInFashionExperiment()) {
            postAdPhotoFragment.validate()
        } else {
            true
        }
        val formControllerFields = mPostAdFormController.validate()
        val dependantControllerFields = mDependantParametersController.validateAllFormFields()
        val deliveryOptIn = deliveryPostingProvider?.viewModel?.canSubmit()?.not() ?: false
        // Every check above runs even when an earlier one fails, because non-short-circuit `and`
        // is used, so each controller still marks its own invalid fields. The delivery opt-in only
        // fails the form when a delivery view model exists and reports that it cannot submit.
        return photoFragmentValidation and formControllerFields and dependantControllerFields and deliveryOptIn.not()
    }

    private fun validateStoredKeys(storedFieldsMap: Map<String, ParameterField>) {
        val keysForLoggedUser = listOf("email", "person", "phone", "city_id", "district_id", "region_id")
        for ((k, field) in storedFieldsMap) {
            // When no user is logged in, stored contact and location fields are always copied and
            // made editable, whether or not they have a value.
            if (k in keysForLoggedUser && !userSession.isUserLoggedIn) {
                field.setReadOnly(false)
                postFields[k] = field
                continue
            }
            val value = field.value
            // A stored field is kept when it has a non-empty value or when it is not global.
            // Global fields with no value are dropped, so the current postFields entry stays in
            // place.
            if (!(value == null || value.isEmpty()) || !field.isGlobal()) {
                postFields[k] = field
            }
        }
    }

    fun verifySafedealAvailability() {
        // The category id is null when category_id is missing or not numeric, and that null is
        // sent in OptInParams as is.
        val categoryId = postFields["category_id"]?.value?.toIntOrNull()
        val postAdPriceField = postFields.values.filterIsInstance<AddingPriceParameterField>().firstOrNull()
        val deliveryPrice = postAdPriceField?.toDeliveryPrice(parametersController.currencies)
        val parametersForPreselection =
            getCategorySelectedLevelParametersFrom(categoryId.toString())
        // The send call is made in a coroutine because it can suspend. The safe-deal reload below
        // therefore can run before the opt-in params have been delivered.
        lifecycleScope.launch {
            deliveryPostingProvider?.viewModel?.optInParams?.send(
                OptInParams(
                    categoryId,
                    deliveryPrice,
                    parametersForPreselection
                )
            )
        }
        postAdWithSafedealController?.reloadSafedealAvailability(
            mAddingData?.addingData?.id,
            LinkedHashMap<String, ParameterField>().apply {
                // Values from formFields take precedence over postFields for the same key, while
                // the key order stays that of postFields.
                postFields.forEach { (key, field) -> this[key] = formFields[key] ?: field }
            },
            mDependantParametersController
        )
    }

}
