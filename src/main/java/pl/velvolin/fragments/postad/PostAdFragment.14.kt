package pl.velvolin.fragments.postad

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.norravia.category.Categories
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.enums.DeliveryType
import com.norravia.common.parameter.ParametersController
import com.norravia.common.tracker.adId
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.delivery.optin.DeliveryPostingProvider
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.infrastructure.repository.TaxonomyPartsRepository
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.FactoryView
import com.norravia.phoneverification.contract.PhoneVerificationIntegration
import com.norravia.sellerreputation.ratings.RatingController
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpanListMapper
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpansListController
import com.syletia.olx.posting.PostingDataProvider
import com.syletia.olx.posting.models.ParameterField
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.data.adding.Adding
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.postad.helpers.JobsPostingDependantParamsHelper
import pl.velvolin.fragments.postad.provider.PostingBookingViewProvider
import pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel
import pl.velvolin.helpers.PostingUtils
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.PostadHelper
import pl.velvolin.logic.UserManager
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.postingPageview
import pl.velvolin.tracker2.extensions.traderType

@AndroidEntryPoint
class PostAdFragment :
    Hilt_PostAdFragment(),
    ParameterFieldInterface,
    RestoreAdListener,
    GetFormFieldsInterface {
    /**
     * This value is injected by Hilt under the "isSafedeal" name. It is exposed as a plain Java
     * field so the injector can set it directly.
     */
    @JvmField
    @Inject
    @Named("isSafedeal")
    var isSafeDealProvider = false

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var postingDataProvider: PostingDataProvider

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var postingUtils: PostingUtils

    /**
     * Switches page-view tracking to edit mode, which adds the ad id from the post fields.
     */
    @JvmField
    internal var isEditing = false

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var textSpanListMapper: TextSpanListMapper

    @Inject
    lateinit var textSpanListController: TextSpansListController

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var ratingController: RatingController

    @Inject
    lateinit var postAdHelper: PostadHelper

    @Inject
    lateinit var sellerSettingsRepository: SellerSettingsRepository

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    @Inject
    lateinit var bugTracker: BugTrackerInterface

    @Inject
    lateinit var categories: Categories

    @Inject
    @Named("country_code")
    lateinit var countryCode: String

    @Inject
    @Named("delivery_type")
    lateinit var deliveryType: Provider<DeliveryType>

    @Inject
    lateinit var partsConfigurationManagementRepository: ConfigurationManagementRepository

    @Inject
    lateinit var dataCollectionUtils: Optional<DataCollectionUtils>

    @Inject
    @Named("BRAND_NAME")
    lateinit var brandName: String

    @Inject
    @Named(value = "postAdFormMap")
    lateinit var mapView: Fragment

    @Inject
    lateinit var taxonomyPartsRepository: TaxonomyPartsRepository

    @Inject
    lateinit var deliveryPostingProviderFactory: Optional<@JvmSuppressWildcards DeliveryPostingProvider.Factory>

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var widgetFactoryView: FactoryView

    @Inject
    lateinit var phoneVerificationIntegration: Optional<PhoneVerificationIntegration>

    @Inject
    lateinit var composableWidgetFactoryView: ComposableFactoryView

    private var isCreated = false

    private var startCheckCategoriesJob = false

    private lateinit var postFields: LinkedHashMap<String, ParameterField>

    @Inject
    lateinit var jobsPostingDependantParamsHelper: JobsPostingDependantParamsHelper

    internal lateinit var mDependantParametersController: DependantParametersController

    @Inject
    lateinit var carPartsExperimentWrapper: CarPartsPostingExperimentWrapper

    @Inject
    lateinit var postingBookingViewProvider: PostingBookingViewProvider

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The super call runs first so the view lifecycle owner is ready before the observers
        // below attach to it.
        super.onViewCreated(view, savedInstanceState)
        observeLocationEvents()
        observeCatalogsEvents()
        setupPhotoBottomSheet()
        // UI state is tied to the view lifecycle, so collection stops when the view is destroyed
        // and restarts with the latest state when it is re-created.
        collectLatestLifecycleFlow(
            viewLifecycleOwner,
            postAdCommunicationViewModel.uiState,
            createUiStateCollector(),
        )
        // Events are collected only while the fragment is at least started. This keeps one-off
        // events from being handled while the fragment is in the background.
        lifecycleScope.launchWhenStarted {
            postAdCommunicationViewModel.uiEvents.collect { event: PostAdCommunicationViewModel.UiEvent ->
                onPostAdCommunicationEvent(event)
            }
        }
        observeCategorySuggesterEvents()
        carPartsExperimentInit()
        // Reposting is restored from saved state; a fresh start with no bundle defaults to false,
        // so only a re-created fragment resumes reposting.
        val isReposting = savedInstanceState?.getBoolean(KEY_REPOSTING) ?: false
        setReposting(isReposting)
    }

    /**
     * The request can come before or after the view exists. The flag is recorded first so a later
     * creation step can pick it up, and the job starts here only when isCreated is already true.
     */
    fun setToStartCheckCategoriesJob() {
        startCheckCategoriesJob = true
        if (isCreated) {
            checkIfCategoriesJobStartedAndStartIfNot()
        }
    }

    @VisibleForTesting
    fun trackPostAdPageView(data: Adding) {
        // No page view is tracked while SMS verification is still needed, so the posting form page
        // view fires only for a form the user can actually fill in.
        if (!data.isNeedSmsVerification) {
            // Copies the injected flag into a local before the tracking block runs, so the block
            // reads the value as it was when the page view was tracked.
            val isSafeDealProvider = isSafeDealProvider
            tracker.postingPageview(
                "posting_form",
                isEditing,
                block = {
                    if (isEditing) {
                        // The ad id is attached only when editing, because a new ad has no "id"
                        // entry yet; a missing entry passes null.
                        adId(getPostFields()["id"]?.value)
                    }
                    categoryId(data.addingData?.categoryId)
                    safeDeal(isSafeDealProvider)
                    postingId(postAdTrackingViewModel.postingId)
                    traderType(postAdTrackingViewModel.traderType)
                },
            )
        }
    }

    override fun setParameterField(field: ParameterField) {
        // A field without a keyInPostAd is not stored in the post map but is still handed to the
        // dependant-parameters controller. A field whose key is already present replaces the
        // earlier entry.
        field.keyInPostAd?.let { getPostFields()[it] = field }
        // mDependantParametersController is lateinit, so calling this before it is assigned
        // throws.
        mDependantParametersController.setField(field)
    }

    /**
     * Returns the live map rather than a copy, so callers that write to it change the form state.
     * postFields is lateinit and throws if read before assignment.
     */
    override fun getPostFields(): LinkedHashMap<String, ParameterField> = postFields

    companion object {
        private const val KEY_REPOSTING = "key_reposting"
    }
}
