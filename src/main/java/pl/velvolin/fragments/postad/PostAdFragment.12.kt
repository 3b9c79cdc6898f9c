package pl.velvolin.fragments.postad

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.espresso.idling.CountingIdlingResource
import com.norravia.category.Categories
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
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpanListMapper
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpansListController
import com.syletia.olx.posting.PostingDataProvider
import com.syletia.olx.posting.models.ParameterField
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.JvmField
import pl.norravia.cee.R
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.data.GalleryPhoto
import pl.velvolin.features.safedeal.controller.SafeDealPostController
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.fragments.dialogs.verification.VerifyAccountPhoneDialogFragment
import pl.velvolin.fragments.postad.helpers.JobsPostingDependantParamsHelper
import pl.velvolin.fragments.postad.provider.PostingBookingViewProvider
import pl.velvolin.helpers.PostingUtils
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.PostadHelper
import pl.velvolin.logic.UserManager
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(), ParameterFieldInterface, RestoreAdListener,
    GetFormFieldsInterface {
    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var widgetFactoryView: FactoryView

    @Inject
    lateinit var composableWidgetFactoryView: ComposableFactoryView

    @JvmField
    @Inject
    var isPhoneUsers: Boolean = false

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    private var isRestored = false
    private var isCreated = false
    private var isLoaded = false
    private var isLoadedFragment = false

    private var photosToInitializeWith: ArrayList<GalleryPhoto>? = null
    private var postAdWithSafedealController: SafeDealPostController? = null

    @JvmField
    @Inject
    var isSafeDealProvider: Boolean = false

    @Inject
    lateinit var countryCode: String

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var brandName: String

    @Inject
    lateinit var sellerSettingsRepository: SellerSettingsRepository

    @Inject
    lateinit var partsConfigurationManagementRepository: ConfigurationManagementRepository

    @Inject
    lateinit var taxonomyPartsRepository: TaxonomyPartsRepository

    @Inject
    lateinit var carPartsExperimentWrapper: CarPartsPostingExperimentWrapper

    @Inject
    lateinit var mapView: Fragment

    @Inject
    lateinit var deliveryType: Provider<DeliveryType>

    @Inject
    lateinit var deliveryPostingProviderFactory: Optional<DeliveryPostingProvider.Factory>

    @Inject
    lateinit var jobsPostingDependantParamsHelper: JobsPostingDependantParamsHelper

    @Inject
    lateinit var postingUtils: PostingUtils

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var postAdHelper: PostadHelper

    @Inject
    lateinit var ratingController: RatingController

    @Inject
    lateinit var postingBookingViewProvider: PostingBookingViewProvider

    @Inject
    lateinit var dataCollectionUtils: Optional<DataCollectionUtils>

    @Inject
    lateinit var postingDataProvider: PostingDataProvider

    @Inject
    lateinit var categories: Categories

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var bugTracker: BugTrackerInterface

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var textSpanListController: TextSpansListController

    @Inject
    lateinit var textSpanListMapper: TextSpanListMapper

    @Inject
    lateinit var phoneVerificationIntegration: Optional<PhoneVerificationIntegration>

    private var startCheckCategoriesJob = false

    internal lateinit var mDependantParametersController: DependantParametersController

    internal lateinit var mPostAdFormController: PostAdFormController

    /**
     * Holds for new copies from Initial PostFields list on postad or from saved bundle.
     */
    private var postFields: LinkedHashMap<String, ParameterField>? = null

    /**
     * @return Post Form data for Cee Forms.
     */
    override fun getFormFields(): Map<String, ParameterField> {
        // Returns copies of the field values, so callers cannot change the form's own fields
        // through the map.
        return collectCopiedValues()
    }

    private var moderateAdOnceValidated = false

    internal var isEditing: Boolean = false

    private lateinit var photoFragmentContainer: View

    private lateinit var postAdPhotoFragment: PostAdPhotoFragment

    /**
     * Used by instrumented tests to wait while the form is busy.
     */
    val countingIdlingResource: CountingIdlingResource = CountingIdlingResource("PostAdFragment")

    private fun verifyUser() {
        // Showing a dialog after state is saved would throw, so verification is skipped rather
        // than shown late.
        if (!childFragmentManager.isStateSaved) {
            if (phoneVerificationIntegration.isPresent) {
                // Variant B uses the integration's fragment; it may return null, in which case
                // nothing is shown.
                if (experimentHelper.isBVariantOfABExperiment("BL-3242")) {
                    val verificationFragment: DialogFragment? =
                        phoneVerificationIntegration.getOrNull()?.fragment(true)
                    verificationFragment?.show(childFragmentManager, "account_verification")
                } else {
                    // Every other case, including a missing integration, falls back to the
                    // built-in phone verification dialog.
                    VerifyAccountPhoneDialogFragment.newInstance(true)
                        .show(childFragmentManager, "account_verification")
                }
            } else {
                VerifyAccountPhoneDialogFragment.newInstance(true)
                    .show(childFragmentManager, "account_verification")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Keeps fields already set (for example restored from a bundle) and falls back to the
        // default set only when nothing is present yet.
        if (postFields == null) {
            postFields = postAdHelper.getDefaultPostad(isEditing)
        }
        // Both controllers are created before bindViews and the validators, which work on them.
        mDependantParametersController = getDependantParametersController(requireContext())

        this.mPostAdFormController =
            PostAdFormController(
                this,
                tracker,
                isPhoneUsers,
                { isSafeDealProvider },
                postAdTrackingViewModel.postingId,
                textSpanListMapper,
                textSpanListController,
            )
        // The private/business change listener is attached only for the Ukraine delivery type.
        if (deliveryType.get() == DeliveryType.Ukraine) {
            mPostAdFormController.setOnPrivateBusinessParameterChangeListener(UkrainePrivateBusinessListener(this))
        }

        // need to add listener for title when post mode is on
        if (!isEditing) {
            mPostAdFormController.setOnTitleChangeListener {
                categorySuggesterViewModel.onTitleChange(it)
            }

            mPostAdFormController.setOnTitleFocusChanged { hasFocus ->
                if (!hasFocus) {
                    catalogsViewModel.fetchSuggestions(mPostAdFormController.titleView.value)
                }
            }
        }

        bindViews()

        setupValidators(isEditing, isSafeDealProvider)
        setupCommonChoosers(isEditing, isSafeDealProvider)

        // Flags are read back before the photo fragment branch below, because isLoadedFragment
        // decides whether a new fragment is created.
        if (savedInstanceState != null) {
            isLoaded = savedInstanceState.getBoolean("loaded")
            isLoadedFragment = savedInstanceState.getBoolean("isLoadedFragment")
            moderateAdOnceValidated = savedInstanceState.getBoolean("moderatedAdOnceValidated")
        } else {
            // Private/business selection starts hidden only on a fresh form; after a restore its
            // visibility is left as it was.
            mPostAdFormController.hidePrivateBusiness()
        }

        // The photo fragment is added only on a fresh start; after recreation the fragment manager
        // brings back the existing one under the same tag, so adding again would stack a second
        // copy in the container.
        if (savedInstanceState == null && !isLoadedFragment) {
            postAdPhotoFragment = PostAdPhotoFragment.newInstance(photosToInitializeWith)
            childFragmentManager.beginTransaction()
                .add(
                    R.id.photoFragmentContainer,
                    postAdPhotoFragment,
                    "postAdPhotoFragment_tag",
                )
                .commit()
            isLoadedFragment = true
            // A fresh start is not a restore, so later steps treat the form as new.
            isRestored = false
        } else {
            preparePostAdPhotoFragment() // for example on rotation
            // The tag must match the one used when adding, otherwise this cast fails on a null
            // lookup after rotation or process restore.
            postAdPhotoFragment =
                childFragmentManager.findFragmentByTag("postAdPhotoFragment_tag") as PostAdPhotoFragment
            isRestored = true
            if (savedInstanceState != null) {
                restoreDataFromState(savedInstanceState)
            }
        }

        // Marks the fragment as ready; a categories job requested earlier is started only from
        // here, once the views exist.
        isCreated = true
        if (startCheckCategoriesJob) {
            checkIfCategoriesJobStartedAndStartIfNot()
        }
        // Location is restored from the current post fields, so it must follow the field restore
        // above.
        locationViewModel.restoreLocation(getPostFields(), isEditing)

        // The safe deal controller restores its own state only when both a saved bundle and the
        // controller exist.
        if (savedInstanceState != null && postAdWithSafedealController != null) {
            postAdWithSafedealController!!.onRestoreState(savedInstanceState)
        }
    }
}
