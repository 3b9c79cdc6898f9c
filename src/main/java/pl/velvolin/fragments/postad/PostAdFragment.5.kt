package pl.velvolin.fragments.postad

import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norravia.category.Categories
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.enums.DeliveryType
import com.norravia.common.legacy.widgets.inputs.tracking.filterValue
import com.norravia.common.location.Location
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.ratings.RatingViewModel
import com.norravia.ui.view.OlxSnackbar
import com.syletia.olx.posting.models.ParameterField
import com.syletia.posting.PostingConstants
import com.syletia.posting.catalogs.CatalogsActivityContract
import com.syletia.posting.catalogs.viewmodel.CatalogsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.android.util.ViewUtils
import pl.norravia.location.viewmodel.PostingLocationViewModel
import pl.velvolin.activities.PostAdTrackingViewModel
import pl.velvolin.data.adding.FormData
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel
import pl.velvolin.fragments.postad.viewmodel.PostJobAdWithGdprViewModel
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.PostAdDependantParametersController
import pl.velvolin.logic.post.controller.PostAdFormController
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.traderType

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(),
    ParameterFieldInterface,
    RestoreAdListener,
    GetFormFieldsInterface
{

    lateinit var mDependantParametersController: DependantParametersController

    lateinit var mPostAdFormController: PostAdFormController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var categories: Categories

    @JvmField
    @Inject
    var maxPhotosCount: Int = 0

    private lateinit var rootLayout: View

    internal val postAdTrackingViewModel: PostAdTrackingViewModel by activityViewModels()
    private val ratingViewModel: RatingViewModel by viewModels()
    private val postAdCommunicationViewModel: PostAdCommunicationViewModel by activityViewModels()
    private val locationViewModel: PostingLocationViewModel by viewModels()

    var isEditing = false
    private lateinit var postFields: LinkedHashMap<String, ParameterField>
    private val jobAdWithGdprViewModel: PostJobAdWithGdprViewModel by viewModels()

    // Registered at construction because registerForActivityResult must be called before the
    // fragment is created. A null result, such as a cancelled chooser, leaves the form unchanged.
    private val catalogsLauncher: ActivityResultLauncher<CatalogsActivityContract.Input> =
        registerForActivityResult(CatalogsActivityContract()) { catalogsResult ->
            catalogsResult?.let {
                // Labels and suggestion values are applied before the dependant fields are
                // redrawn, so the refreshed fields show the chosen suggestion's values. The
                // category is read after the suggestion has been applied.
                catalogsViewModel.setLabelsAndDisplayValues(postFields, listOf(catalogsResult.suggestion))
                val titleField = postFields["category_id"]
                catalogsViewModel.setPostingFieldsValuesBasedOnSuggestion(postFields,
                    catalogsResult.suggestion?.parameters,
                    postAdTrackingViewModel.postingId
                )
                catalogsViewModel.showSuggestion(catalogsResult.suggestion)
                showDependantFields(titleField?.value)
            }
        }

    // Result of the location chooser: applies the picked location to the posting form.
    private val locationChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.getParcelableExtra<Location>("location")?.let { location ->
                locationViewModel.handleLocationChange(location)
            }
        }

    // Evaluated once on first access and cached for the fragment's lifetime.
    private val isJobsClearingLocationOn: Boolean by lazy {
        experimentHelper.isFeatureOn(BuildConfig.JOBS_CLEARING_LOCATION_FEATURE_TOGGLE)
    }

    // Evaluated once on first access and cached for the fragment's lifetime.
    private val isVariantBForFashion: Boolean by lazy {
        experimentHelper.featureAVariantB(BuildConfig.FASHION)
    }

    // Builds a new controller on each call; the listeners below are attached to that instance
    // only.
    private fun getDependantParametersController(context: Context): DependantParametersController {
        val controller = PostAdDependantParametersController(
            rootLayout,
            this,
            context,
            tracker,
            isEditing,
            postAdTrackingViewModel.postingId,
            experimentHelper,
            categories,
            countryCode,
            postingUtils
        )
        controller.setParameterFieldInterface(this)
        // The listener runs on every price change reported by the controller.
        controller.setOnPriceChangedListener { onPriceChanged() }
        // Extra parameter listeners are only relevant for the Ukrainian delivery flow
        if (deliveryType.get() == DeliveryType.Ukraine) {
            // Two listeners are registered here: one for extra-parameter changes made while the
            // form loads, which gets the controller, and one for later changes.
            controller.setOnFormLoadedExtraParameterChangeListener {
                handleFormLoadedExtraParameterChange(controller)
            }
            controller.setOnExtraParameterChangeListener { handleExtraParameterChange() }
        }
        controller.setOnServicesSpecializationsListener { handleServicesSpecializations() }
        return controller
    }

    private fun handleCategoryResult(
        selectedCategory: SimpleCategory,
        parents: List<SimpleCategory>
    ){
        setCategory(selectedCategory, parents) {
            verifySafedealAvailability()
            fetchUserRating()
            // && binds tighter than ||, so real-estate categories always clear the location, while
            // job categories clear it only when the toggle is on.
            if (selectedCategory.isRealEstate || selectedCategory.isJob && isJobsClearingLocationOn) {
                clearLocation()
            }
        }
    }

    private fun handleOmnibusForPrivateBusiness(privateBusinessField: ValueParameterField) {
        val traderType = postAdTrackingViewModel.traderType
        // Without a known trader type the field stays editable and no autofill event is tracked.
        // With one, the field is fixed to that single value and made read-only.
        if (traderType != null) {
            tracker.postingEvent("posting_field_autofill", isEditing) {
                postingId(postAdTrackingViewModel.postingId)
                categoryId(mDependantParametersController.categoryId)
                filterValue("private_business", traderType)
                this.traderType(traderType)
            }
            privateBusinessField.listValue = mutableListOf(traderType)
            privateBusinessField.isReadOnly = true
            mPostAdFormController.setOmnibusBannerView(traderType)
        }
    }

    private fun handlePersonNameChange() {
        // Skipped when the fragment is not attached to a context.
        if (context != null) {
            val keyField = getPostFields()["person"]
            // The profile is updated only from a person field the user could actually have edited.
            if (keyField != null && keyField.isVisible && !keyField.isReadOnly) {
                postAdCommunicationViewModel.updateMyUserProfile()
            }
        }
    }

    // Picks the first non-null of three sources: the category's own maxPhotos, then the form's
    // value, then the injected default. A known category whose maxPhotos is null falls through to
    // the form value.
    private fun getFormDataMaxPhotos(formData: FormData, categoryId: String?): Int {
        return categoryId?.let {
            categories.findCategory(it)?.maxPhotos
        } ?: formData.getMaxPhotos() ?: maxPhotosCount
    }

    private fun getPathCategories(category: Category): List<SimpleCategory> {
        val result = mutableListOf<SimpleCategory>()
        // fullPathStr is split on a single backslash; the regex literal "\\\\" matches one '\'
        // character. Each piece becomes a SimpleCategory with only its name set, trimmed of
        // leading and trailing whitespace and control characters.
        val cats = category.fullPathStr.split("\\\\".toRegex())
        for (value in cats) {
            val simpleCategory = SimpleCategory()
            simpleCategory.name = value.trim { it <= ' ' }
            result.add(simpleCategory)
        }
        return result
    }

    private fun handleSuggestionDisplayed(uiState: CatalogsViewModel.UiState.SuggestionDisplayed) {
        val newSuggestion = uiState.suggestion
        val newSuggestionModel = newSuggestion?.model
        // Fields are refilled and the snackbar shown only when the suggestion differs from the one
        // last displayed. The suggestion view and the stored state are updated on every call.
        if (catalogsViewModel.suggestionChanged(uiState.suggestion)) {
            catalogsViewModel.setPostingFieldsValuesBasedOnSuggestion(getPostFields(),
                uiState.suggestion?.parameters,
                postAdTrackingViewModel.postingId)
            // requireView() throws when there is no view, so the view is checked for null first.
            if (newSuggestionModel != null && view != null) {
                OlxSnackbar.make(requireView(), message = "${resources.getString(pl.norravia.cee.R.string.catalogs_snackbar)}\n${newSuggestionModel}",
                    snackbarColor = com.norravia.ui.R.color.olx_teal_light).show()
            }
            val titleField = getPostFields()["category_id"]
            showDependantFields(titleField?.value)
        }

        mPostAdFormController.setSuggestionView(newSuggestionModel,
            countryCode) {
            catalogsLauncher.launch(
                CatalogsActivityContract.Input(
                    catalogsViewModel.suggestions,
                    uiState.suggestion,
                    getPostFields()["category_id"]?.value,
                    postAdTrackingViewModel.postingId
                )
            )
        }
        // Records this suggestion as displayed, so the next suggestionChanged check compares
        // against it.
        catalogsViewModel.setSuggestionDisplayed(uiState.suggestion)
    }

    private fun handleSuggestionsFetched(uiState: CatalogsViewModel.UiState.SuggestionsFetched) {
        // An empty list leaves the current suggestion untouched; otherwise the first entry is the
        // one shown.
        if (uiState.data.isNotEmpty()) {
            catalogsViewModel.setLabelsAndDisplayValues(getPostFields(), uiState.data)
            catalogsViewModel.showSuggestion(uiState.data.first())
        }
    }

    private fun handleSuggestionHidden() {
        mPostAdFormController.hideSuggestions()
    }

    private fun hideAdPostProgress() {
        mPostAdFormController.hideAdPostProgress()
    }

    private fun hideKeyboard() {
        ViewUtils.hideKeyboard(mPostAdFormController.titleView)
    }

    private fun includeOtherParametersToPostingFormBasedOn(
        inputedCategoryId: String?,
        paramField: ParameterField
    ) {
        carPartsExperimentWrapper.includeMotorsPartsParametersToPostingFormBasedOn(
            inputedCategoryId,
            paramField,
            experimentHelper
        )
    }

    // The experiment-specific parameters are added before the parameter's own key is written into
    // the post fields.
    fun includeParametersToPostingForm(
        paramField: ParameterField,
        inputedCategoryId: String?
    ) {
        includeOtherParametersToPostingFormBasedOn(inputedCategoryId, paramField)
        includeParametersToPostingFormBasedOn(paramField)
    }

    private fun includeParametersToPostingFormBasedOn(paramField: ParameterField) {
        // A parameter with no keyInPostAd is not added. An existing entry with the same key is
        // replaced.
        paramField.keyInPostAd?.let {
            getPostFields()[it] = paramField
        }
    }

    // Defaults to an empty category list when the country has no fashion categories configured.
    private fun isInFashionExperiment() = isVariantBForFashion &&
                                          categories.checkCategoryForExperiment(
                                             (getPostFields()["category_id"]?.value),
                                              PostingConstants.FASHION_CATEGORIES[countryCode]
                                                  ?: listOf()
                                          )

    private fun observeCatalogsEvents() {
        // Collection is tied to the view lifecycle, and a new state cancels the handling of the
        // previous one. Other states are ignored.
        viewLifecycleOwner.collectLatestLifecycleFlow(catalogsViewModel.uiState) { uiState ->
            when (uiState) {
                is CatalogsViewModel.UiState.SuggestionsFetched -> handleSuggestionsFetched(uiState)
                is CatalogsViewModel.UiState.SuggestionDisplayed -> handleSuggestionDisplayed(
                    uiState
                )
                is CatalogsViewModel.UiState.SuggestionHidden -> handleSuggestionHidden()
                else -> { }
            }
        }
    }
}
