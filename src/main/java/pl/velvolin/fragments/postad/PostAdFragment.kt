package pl.velvolin.fragments.postad

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.test.espresso.idling.CountingIdlingResource
import com.norravia.category.Categories
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.category.chooser.CategorySuggesterViewModel
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.enums.DeliveryType
import com.norravia.common.parameter.ParametersController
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
import com.norravia.sellerreputation.ratings.RatingViewModel
import com.norravia.useraccounts.datacollection.DataCollectionContract
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpanListMapper
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpansListController
import com.syletia.olx.posting.PostingDataProvider
import com.syletia.olx.posting.models.ParameterField
import com.syletia.posting.catalogs.CatalogsActivityContract
import com.syletia.posting.catalogs.viewmodel.CatalogsViewModel
import com.syletia.posting.viewmodels.PhotoBottomSheetViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pl.norravia.location.viewmodel.PostingLocationViewModel
import pl.velvolin.activities.PostAdTrackingViewModel
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.data.GalleryPhoto
import pl.velvolin.data.PostingResult
import pl.velvolin.data.adding.Adding
import pl.velvolin.data.adding.FormData
import pl.velvolin.features.safedeal.controller.SafeDealPostController
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.postad.helpers.JobsPostingDependantParamsHelper
import pl.velvolin.fragments.postad.provider.PostingBookingViewProvider
import pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel
import pl.velvolin.fragments.postad.viewmodel.PostJobAdWithGdprViewModel
import pl.velvolin.helpers.PostingUtils
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.PostadHelper
import pl.velvolin.logic.UserManager
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController

@AndroidEntryPoint
class PostAdFragment : Fragment(), ParameterFieldInterface, RestoreAdListener,
    GetFormFieldsInterface {

    companion object {
        /**
         * This name is public so other components can locate the same draft cache file. Renaming
         * it orphans drafts that are already saved.
         */
        const val POST_AD_CACHE_FILE_NAME = "postingad"

        /**
         * Callers put these argument keys into the fragment arguments, so they must match on both
         * sides.
         */
        private const val ARGS_ADID = "adId"
        private const val ARGS_CATEGORY_ID = "category"
        private const val ARGS_IS_OPENED_FROM_MODERATED_ADS = "isOpenedFromModeratedAds"
        private const val ARGS_IS_DELIVERY_TURNED_ON = "isDeliveryTurnedOn"
        private const val ARGS_PERSONAL_POST_DATA = "personalPostData"
        private const val ARGS_PHOTOS_TO_INIT = "photosToInitialize"
        private const val TAG_RESTORE_AD_DRAFT_DIALOG = "retryDialog"
        private const val POST_AD_PHOTO_FRAGMENT_TAG = "postAdPhotoFragment_tag"

        /**
         * These keys name values in the saved instance state. Changing one silently drops that
         * value when state is restored after recreation.
         */
        private const val KEY_CATEGORY_SELECTED_VIEW_VISIBLE = "key_category_selected_view_visible"
        private const val KEY_ERRORS = "errors"
        private const val KEY_FORM_DATA = "formData"
        private const val KEY_IS_EDITING = "isEditing"
        private const val KEY_IS_LOADED = "loaded"
        private const val KEY_IS_LOADED_FRAGMENT = "isLoadedFragment"
        private const val KEY_MODERATED_AD_ONCE_VALIDATED = "moderatedAdOnceValidated"
        private const val KEY_ORIGINAL_CATEGORY_ID = "mOriginalCategoryId"
        private const val KEY_POST_FIELDS = "postFields"
        private const val KEY_POST_SUCCESS_DATA = "postSuccess_data"
        private const val KEY_REPOSTING = "key_reposting"
        private const val KEY_SCROLL_POSITION = "scrollPosition"
        private const val KEY_SCROLL_TO = "key_scroll_to_field"

        /**
         * This is a threshold on title length, compared against the length of the title text.
         */
        private const val TITLE_LENGTH_FOR_SUGGESTION = 16
        private const val JOB_AD_TYPE_OFFER = "offer"
        private const val JOB_AD_TYPE_SEEK = "seek"

        /**
         * The L suffix makes this a Long. The location interval and minimum distance are passed as
         * a pair when location updates are configured.
         */
        private const val INTERVAL_BETWEEN_LOCATIONS = 60000L
        private const val MIN_DISTANCE_BETWEEN_LOCATIONS = 500.0f
    }
    private var isRestored = false

    @JvmField
    @Inject
    var isPhoneUsers = false

    @Inject
    lateinit var countryCode: String

    @JvmField
    @Inject
    var maxPhotosCount = 0

    @Inject
    lateinit var postAdHelper: PostadHelper

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var carPartsExperimentWrapper: CarPartsPostingExperimentWrapper

    @JvmField
    @Inject
    var isSafeDealProvider = false

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    @Inject
    lateinit var brandName: String

    @Inject
    lateinit var bugTracker: BugTrackerInterface

    @Inject
    lateinit var categories: Categories

    @Inject
    lateinit var composableWidgetFactoryView: ComposableFactoryView

    /**
     * Optional bindings may be empty, so these integrations can be absent and every use must check
     * for presence.
     */
    @Inject
    lateinit var dataCollectionUtils: Optional<DataCollectionUtils>

    @Inject
    lateinit var deliveryPostingProviderFactory: Optional<DeliveryPostingProvider.Factory>

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var mapView: Fragment

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var partsConfigurationManagementRepository: ConfigurationManagementRepository

    @Inject
    lateinit var phoneVerificationIntegration: Optional<PhoneVerificationIntegration>

    @Inject
    lateinit var postingBookingViewProvider: PostingBookingViewProvider

    @Inject
    lateinit var postingUtils: PostingUtils

    @Inject
    lateinit var ratingController: RatingController

    @Inject
    lateinit var sellerSettingsRepository: SellerSettingsRepository

    @Inject
    lateinit var taxonomyPartsRepository: TaxonomyPartsRepository

    @Inject
    lateinit var textSpanListController: TextSpansListController

    @Inject
    lateinit var textSpanListMapper: TextSpanListMapper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var widgetFactoryView: FactoryView

    private lateinit var repostingView: ComposeView
    private lateinit var scrollPostAdContainer: View
    private lateinit var rootLayout: View
    private lateinit var photoFragmentContainer: View
    private lateinit var errorLayout: View
    private lateinit var loadIndicator: View
    private lateinit var partNumberView: View

    private lateinit var postAdPhotoFragment: PostAdPhotoFragment

    private lateinit var bookingCalendarView: ComposeView
    private lateinit var bookingSpecializationsView: ComposeView

    private lateinit var bottomSheet: ComposeView

    private var afterFillViews = false
    private var isCreated = false
    private var isEditing = false
    private var mAdId = 0
    private var mAddingData: Adding? = null
    private var mCategory: String? = null
    private lateinit var mDependantParametersController: DependantParametersController
    private var mOriginalCategoryId: String? = null
    private lateinit var mPersonalData: Map<String, String>
    private lateinit var mPostAdFormController: PostAdFormController
    private var moderateAdOnceValidated = false
    private var photosToInitializeWith: ArrayList<GalleryPhoto>? = null
    /**
     * A LinkedHashMap keeps insertion order, so the fields come out in the order they were added.
     */
    private lateinit var postFields: LinkedHashMap<String, ParameterField>
    private var postSuccessData: PostingResult? = null
    private var reposting = false
    private var scrollPosition = 0

    /**
     * Activity-scoped view models are shared with the host activity and other fragments, and
     * outlive this fragment. The viewModels ones below are dropped with the fragment.
     */
    private val postAdTrackingViewModel by activityViewModels<PostAdTrackingViewModel>()

    private val bottomSheetViewModel by activityViewModels<PhotoBottomSheetViewModel>()

    private val ratingViewModel by viewModels<RatingViewModel>()

    private val postAdCommunicationViewModel by viewModels<PostAdCommunicationViewModel>()

    private val locationViewModel by viewModels<PostingLocationViewModel>()

    private val categorySuggesterViewModel by viewModels<CategorySuggesterViewModel>()

    private val catalogsViewModel by activityViewModels<CatalogsViewModel>()

    private val jobAdWithGdprViewModel by viewModels<PostJobAdWithGdprViewModel>()

    private var formData: FormData? = null
    private var postAdWithSafedealController: SafeDealPostController? = null
    private var checkCategoriesStarted = false
    private var checkCategoriesJob: Job? = null
    private var startCheckCategoriesJob = false
    private var restoredCategorySelectedViewVisible = false
    private var deliveryTouchButton: String? = null
    private var isLoadedFragment = false

    @JvmField
    @Inject
    var accurateLocationEnabled = false

    private var isDeliveryTurnedOn = false
    private var isOpenedFromModeratedAds = false

    @Inject
    lateinit var postingDataProvider: PostingDataProvider

    /**
     * This is lazy for the same reason: the factory is injected after construction. It is null
     * when no DeliveryPostingProvider.Factory is bound, so every use must handle null.
     */
    private val deliveryPostingProvider: DeliveryPostingProvider? by lazy {
        deliveryPostingProviderFactory.getOrNull()?.create(this)
    }

    /**
     * A Provider yields the value at each get(), so callers see the current delivery type rather
     * than one fixed at injection.
     */
    @Inject
    lateinit var deliveryType: Provider<DeliveryType>

    /**
     * registerForActivityResult must be called while the fragment is being created, so this
     * launcher and the ones below are registered as field initializers rather than later.
     * Registering after the fragment reaches CREATED throws IllegalStateException.
     */
    private val dataCollectionContract: ActivityResultLauncher<DataCollectionContract.Params> =
        registerForActivityResult(DataCollectionContract) { handleDataCollectionResult(it) }

    private val locationChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleLocationChooserResult(it) }

    private val catalogsLauncher: ActivityResultLauncher<CatalogsActivityContract.Input> = registerForActivityResult(
        CatalogsActivityContract
    ) { handleCatalogsResult(it) }

    private val categoryLauncher: ActivityResultLauncher<CategoryFilteringActivityContract.Params> = registerForActivityResult(
        CategoryFilteringActivityContract
    ) { handleCategoryResult(it) }

    /**
     * The default of true is overwritten by injection and must not be relied on before it.
     */
    @JvmField
    @Inject
    var isStaging = true

    /**
     * The flag is read once, on first access after injection, and keeps that value for the
     * lifetime of this fragment instance.
     */
    private val isJobsClearingLocationOn by lazy {
        experimentHelper.isFeatureFlagEnabled(
            "JOBS-6120"
        )
    }

    /**
     * The experiment variant is evaluated once, like the flag above, so a change during the
     * session does not affect this screen.
     */
    private val isVariantBForFashion by lazy {
        experimentHelper.isBVariantOfABExperiment("POSTING-1389")
    }

    @Inject
    lateinit var jobsPostingDependantParamsHelper: JobsPostingDependantParamsHelper

    /**
     * Every coroutine started in coroutineScope is a child of this job, so cancelling it cancels
     * all background work the fragment started.
     */
    private val job: CompletableJob = Job()
    /**
     * This is lazy because dispatchers is only injected after construction, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private val coroutineScope by lazy {
        CoroutineScope(dispatchers.io + job)
    }

    /**
     * This is null until fields have been stored. Treat null as "nothing stored" rather than as an
     * empty form.
     */
    private var storedFields: LinkedHashMap<String, ParameterField>? = null
    private var isLoaded: Boolean = false
    private var offset = 0
    private var bookingCalendarSwitch = ""

    private var saveForm = true
    /**
     * Errors are keyed by string, one message per key, and a second error for the same key
     * replaces the first.
     */
    private val errors: HashMap<String, String> = HashMap()
    private var isPostingFromPreview = false

    /**
     * Tests wait while this counter is above zero, so every increment needs a matching decrement,
     * including on failure paths. Otherwise the tests hang.
     */
    private val countingIdlingResource: CountingIdlingResource =
        CountingIdlingResource("post_fragment")

    private val buttonClickListener: View.OnClickListener = PostAdButtonClickListener()
}
