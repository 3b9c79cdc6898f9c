package pl.velvolin.fragments.postad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.cee.R
import pl.velvolin.data.adding.Adding
import pl.velvolin.data.fields.PriceParameterField
import pl.velvolin.data.fields.SalaryParameterField
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.data.parameters.DisplayValues
import pl.velvolin.data.parameters.PostAdUtil
import pl.velvolin.features.safedeal.controller.DeliveryPostController
import pl.velvolin.features.safedeal.controller.SafeDealPostController
import pl.velvolin.features.safedeal.domain.state.DeliveryPostAdState
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController
import pl.velvolin.tracker2.extensions.postingEvent

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(), ParameterFieldInterface, RestoreAdListener, GetFormFieldsInterface {
    private lateinit var bottomSheet: ComposeView
    var isEditing: Boolean = false
        private set

    private lateinit var mPersonalData: Map<String, String>
    lateinit var mPostAdFormController: PostAdFormController
        private set

    private var postAdWithSafedealController: SafeDealPostController? = null
    @JvmField
    var reposting: Boolean = false

    private lateinit var repostingView: ComposeView

    private lateinit var rootLayout: View

    /**
     * Fills the form from saved adding data. It does nothing when addingData is null.
     */
    internal fun setFieldsValuesBaseOnAddingData(adding: Adding) {
        val addingData = adding.addingData
        if (addingData != null) {
            setParamFieldValueDirectly("riak_key", addingData.riakKey)
            setParamFieldValueDirectly("title", addingData.title)
            setParamFieldValueDirectly("description", addingData.description)
            setParamFieldValueDirectly("person", addingData.personName)
            setParamFieldValueDirectly("email", addingData.emailAddress)
            setParamFieldValueDirectly("sms_number", addingData.promotionSmsNumber)
            setParamFieldValueDirectly("payment_code", addingData.paymentCode)
            val postFields = getPostFields()
            postFields["private_business"]?.setValue(addingData.privateBusiness)
            val postFields2 = getPostFields()
            postFields2["offer_seek"]?.setValue(addingData.offerSeek)
            val phone = addingData.phone
            // A null or blank phone or courier leaves whatever the field already holds untouched.
            if (phone != null && !phone.isBlank()) {
                setParamFieldValueDirectly("phone", phone)
            }
            val courier = addingData.courier
            if (courier != null && !courier.isBlank()) {
                setParamFieldValueDirectly("courier", courier)
            }
            val params = addingData.getParams()
            val context = context
            val paramsMap: Map<String, Map<String, String>>? = params?.getParams()
            // Parameters are applied only when a context is attached, since the display values
            // need one; with no params or an empty map, only the fixed fields above are filled.
            if (context != null && paramsMap != null && !paramsMap.isEmpty()) {
                for (parameterField in getPostFields().values) {
                    val entryMap: Map<String, String>? = paramsMap[parameterField.getKeyInPostAd()]
                    if (entryMap != null) {
                        if (parameterField is PriceParameterField || parameterField is SalaryParameterField) {
                            // Price and salary fields take the whole entry map as their value, and
                            // their display text is decoded from that same map.
                            parameterField.setValue(entryMap.toMutableMap())
                            parameterField.setDisplayValue(DisplayValues.decodePrice(context, entryMap))
                        } else if (parameterField is ValueParameterField) {
                            val arrayList = ArrayList<String>()
                            // Values are walked in the map's own iteration order, which also sets
                            // their order in the joined value.
                            for (str in entryMap.values) {
                                // Select and checkbox fields only accept values they know about
                                val z = if (parameterField.type != "select" && parameterField.type != "checkboxes") {
                                    true
                                } else {
                                    parameterField.values.vals.containsKey(str)
                                }
                                if (z) {
                                    arrayList.add(str)
                                }
                            }
                            // Multi-value fields store one string joined with ";", e.g. values "a"
                            // and "b" become "a;b". If every value is dropped, the field is set to
                            // an empty string.
                            parameterField.setValue(arrayList.filterNotNull().joinToString(";"))
                        } else {
                            // Other fields read only the entry stored under the empty key; the
                            // display value is built after setValue because it is derived from the
                            // field's current value.
                            parameterField.setValue(entryMap[""])
                            parameterField.setDisplayValue(
                                PostAdUtil.getDisplayValueFromValue(
                                    context,
                                    parameterField
                                )
                            )
                        }
                    }
                }
            }
            // Runs after all fields are filled, so the safedeal check sees the restored values. It
            // is skipped when there is no adding data.
            verifySafedealAvailability()
        }
    }

    private fun setIsEditing(isEditing: Boolean) {
        this.isEditing = isEditing
    }

    private fun setLocationDataBaseOnAdding(adding: Adding) {
        val addingData = adding.addingData
        // Location is restored only while editing; a new ad keeps the location already in the
        // form.
        if (isEditing && addingData != null) {
            setParamFieldValueDirectly("city_id", addingData.cityId)
            setParamFieldValueDirectly("district_id", addingData.districtId)
            setParamFieldValueDirectly("region_id", addingData.regionId)
            // The city label is set as display text because city_id holds only the id.
            getPostFields()["city_id"]?.setDisplayValue(addingData.cityLabel)
            locationViewModel.setLocationBasedOnAdding(addingData)
        }
    }

    /**
     * A key with no matching field is logged rather than thrown, so one absent field does not stop
     * the rest of the form from filling.
     */
    private fun setParamFieldValueDirectly(key: String, value: String?) {
        val field = getPostFields()[key]
        if (field != null) {
            field.setValue(value)
        } else {
            bugTracker.log("Parameter $key is null!")
        }
    }

    private fun setPartNumberExperimentVisibilityBasedOn(categoryId: String?) {
        val currentCategoryShouldHavePartNumberField: Boolean = carPartsExperimentWrapper.isTargetingThisCategory(categoryId)
        // The current part number field is hidden exactly when the experiment targets this
        // category, and the experiment view is shown in its place, so only one of the two is
        // visible.
        carPartsExperimentWrapper.setCurrentPartNumberVisibility(getPostFields(), !currentCategoryShouldHavePartNumberField)
        carPartsExperimentWrapper.setPartNumberExperimentVisibility(rootLayout, currentCategoryShouldHavePartNumberField)
    }

    private fun setPartsTaxonomyExperimentVisibilityBasedOn(categoryId: String?) {
        val taxonomyExperimentEnabled = carPartsExperimentWrapper.isTargetingThisCategory(categoryId)
        // Same swap as for part numbers: the old taxonomy field and the experiment view are never
        // both visible.
        carPartsExperimentWrapper.setCurrentPartTaxonomyVisibility(getPostFields(), !taxonomyExperimentEnabled)
        carPartsExperimentWrapper.setPartTaxonomyExperimentVisibility(rootLayout, taxonomyExperimentEnabled)
    }

    private fun setPersonalAddingValues() {
        // Only keys that have a matching form field are applied; any other key is skipped without
        // logging.
        for (str in mPersonalData.keys) {
            val field = getPostFields()[str]
            if (field != null) {
                field.setValue(mPersonalData[str])
                field.setDisplayValue(decodeValue(getPostFields()[str], mPersonalData[str]))
            }
        }
    }

    private fun setReposting(reposting: Boolean) {
        this.reposting = reposting
        // The view is looked up on every call, even when editing returns early, so repostingView
        // is always set once this runs.
        repostingView = rootLayout.findViewById(R.id.reposting)
        // While editing, the reposting content is not drawn.
        if (isEditing) {
            return
        }
        repostingView.withOlxTheme {
            RepostingContent(reposting, this@PostAdFragment)
        }
    }

    private fun setSafeDeal(layoutInflater: LayoutInflater, bundle: Bundle?) {
        // The controller stays null when safedeal is unavailable.
        if (SafeDealHelper.isAvailable(configurationPreference)) {
            val requireContext = requireContext()
            val trackingViewModel = postAdTrackingViewModel
            postAdWithSafedealController = DeliveryPostController(requireContext, trackingViewModel.postingId).also { controller ->
                bundle?.let { state -> controller.onRestoreState(state) }
                controller.init(layoutInflater, rootLayout.findViewById<ViewGroup>(R.id.safedeal_controller_container), bundle)
                // Collection is tied to the view lifecycle, so it stops when the view is
                // destroyed. Only Success states lead to navigation; all other states are ignored.
                viewLifecycleOwner.collectLatestLifecycleFlow(controller.state) { state ->
                    if (state is DeliveryPostAdState.Success) {
                        if (state.postingResult.isSmsVerification) {
                            showSuccessScreen(state.postingResult)
                        } else {
                            showPaymentMultipayPage(state.postingResult)
                        }
                    }
                }
            }
        }
    }

    /**
     * isEditing here is the argument captured at setup, not the property, so tracked events keep
     * that value even if the property changes later.
     */
    private fun setupCommonChoosers(isEditing: Boolean, isSafeDealEnabled: Boolean?) {
        mPostAdFormController.categoryView.setClickListener {
            tracker.postingEvent(
                key = "posting_category_click",
                isEditing = isEditing,
                pdAction = { categoryClickAction(isSafeDealEnabled, this@PostAdFragment) }
            )
            openCategorySelection()
        }
        mPostAdFormController.categorySelectedView.setOnClickListener {
            tracker.postingEvent(
                key = "posting_category_click",
                isEditing = isEditing,
                pdAction = { categorySelectAction(isSafeDealEnabled, this@PostAdFragment) }
            )
            openCategorySelection()
        }
        mPostAdFormController.locationMap.setOnMapClicked {
            tracker.postingEvent(
                key = "posting_location_click",
                isEditing = isEditing,
                pdAction = { mapClickAction(this@PostAdFragment) }
            )
            openLocationTool()
        }
        mPostAdFormController.locationView.setClickListener {
            tracker.postingEvent("posting_location_click", isEditing, { locationViewClickAction(this@PostAdFragment) })
            openLocationTool()
        }
    }

    private fun setupOfferSeek(categoryId: String?) {
        // With no category chosen, offer/seek is hidden.
        if (categoryId == null || categoryId.isEmpty()) {
            mPostAdFormController.hideOfferSeek()
            return
        }
        val parameterField = getPostFields()["offer_seek"] as? ValueParameterField
        val category = categories.findCategory(categoryId)
        // Offer/seek is shown only when the category allows it and the form has an offer_seek
        // field of the value type.
        if (category == null || !category.isOfferSeekable || parameterField == null) {
            mPostAdFormController.hideOfferSeek()
        } else {
            mPostAdFormController.showOfferSeek()
            mPostAdFormController.offerSeekView.setParameterField(parameterField)
        }
    }

    private fun setupPhotoBottomSheet() {
        bottomSheet.setContent {
            OlxTheme {
                PhotoBottomSheetContent(this)
            }
        }
    }
}
