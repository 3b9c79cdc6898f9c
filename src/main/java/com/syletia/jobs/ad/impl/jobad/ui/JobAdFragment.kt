/*
 * Shows the job ad detail screen as a Compose view inside a fragment. It collects JobAdViewModel
 * flows into JobAdFragmentView and turns the view's callbacks, wrapped in action objects, into
 * navigation through ExternalRouting, dialogs and tracking events. Loading starts in onCreateView
 * on a fresh start, and again in onResume whenever the ad state is Initial; a Success state then
 * tracks the view and may fetch a one-time dialog popup. Three activity result launchers chain
 * login, the apply form and the apply success page. Flow observers set up in onViewCreated react
 * to apply validation, fetched phones, consent availability and chat events.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.android.collectLifecycleFlow
import com.norravia.common.extensions.showMessageSnackbar
import com.norravia.common.util.IntentOpenHelper.generateShareTextWithChooser
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.widget.showToast
import com.syletia.chat.ChatInputProvider
import com.syletia.jobs.ad.impl.advertisement.data.repository.BaxterAdController
import com.syletia.jobs.ad.impl.advertisement.data.repository.BaxterAdManagerFactory
import com.syletia.jobs.ad.impl.advertisement.ui.JobAdBaxterAdView
import com.syletia.jobs.ad.impl.jobad.JobAdViewModel
import com.syletia.jobs.ad.impl.jobad.domain.model.EmployerParams
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdBaxterAds
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdChatDetails
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdOwnerActionsDetails
import com.syletia.jobs.ad.impl.jobad.ui.dialogs.ComposableFragment
import com.syletia.jobs.ad.impl.jobad.ui.views.JobAdFragmentView
import com.syletia.jobs.ad.impl.phones.ui.AdPhonesProvider
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationActionData
import com.syletia.jobs.ad.impl.utils.routing.ExternalRouting
import com.syletia.jobs.ad.impl.utils.routing.InternalRouting
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull

@AndroidEntryPoint
class JobAdFragment : Hilt_JobAdFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes. That is why onCreateView can skip loading when there is saved state.
     */
    internal val jobAdViewModel: JobAdViewModel by viewModels()

    @Inject
    lateinit var baxterAdManagerFactory: BaxterAdManagerFactory

    @Inject
    lateinit var externalRouting: ExternalRouting

    @Inject
    lateinit var chatInputViewProviderFactory: ChatInputProvider.Factory

    /**
     * Lazy, so it is first built when setChatObservers reads its viewModel in onViewCreated, or
     * when the chat input is composed. By then jobAdViewModel.jobAdId is available for the chat
     * params.
     */
    internal val chatInputProvider by lazy {
        chatInputViewProviderFactory.create(
            this,
            ChatInputProvider.ChatInputParams(adId = jobAdViewModel.jobAdId)
        )
    }

    /**
     * Lazy and bound to the fragment lifecycle rather than the view lifecycle. It is first built
     * either when an advert slot is composed or when onPause calls resetBaxterAds.
     */
    private val baxterAdController: BaxterAdController by lazy {
        BaxterAdController(
            lifecycle = lifecycle,
            baxterAdManagerFactory = baxterAdManagerFactory,
            trackerHelper = jobAdViewModel.trackerHelper,
        )
    }

    /**
     * Result launcher needed for user to login from another screen
     */
    private val forceLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // After a successful login the whole ad is reloaded, so state that depends on the
            // user, such as the apply or chat options, is rebuilt. The action that asked for login
            // is not retried.
            jobAdViewModel.loadData()
        }
    }

    /**
     * Result launcher needed to know if user sent the apply form
     */
    private val applyForJobActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The ad is reloaded first, so the applied state is current if the user comes back
            // from the success page with anything other than OK.
            jobAdViewModel.loadData()
            // The success page gets the current jobAd and isFromListing, and its own result goes
            // to applySuccessPageActivityResult.
            applySuccessPageActivityResult.launch(
                InternalRouting.getOpenApplySuccessPageActivityIntent(
                    context = requireContext(),
                    jobAd = jobAdViewModel.jobAd,
                    isFromListing = jobAdViewModel.isFromListing
                )
            )
        }
    }

    /**
     * Result launcher for the apply success page; closes the screen when it returns OK
     */
    private val applySuccessPageActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Closes the whole host activity, not just this fragment, ending the apply flow on the
            // success page.
            activity?.finish()
        }
    }

    companion object {
        /**
         * Tag under which the owner actions bar fragment is added to childFragmentManager in
         * getJobAdOwnerActionsDetails.
         */
        private const val OWNER_ACTIONS_BAR_TAG = "OwnerActionsFragment"
        private const val CHAT_INPUT_TAG = "ChatInputComposableFragmentTag"

        /**
         * Factory method to create new instance of JobAdFragment
         */
        fun newInstance(
            ad: Parcelable,
            adId: String,
            isRelatedAd: Boolean,
            isOwnerActionBar: Boolean,
            deepLinkAction: String?,
            jobsAdTrackingParams: Parcelable?,
            adPosition: Int?
        ): JobAdFragment {
            // This overload carries the full ad and its tracking params as parcelables, plus the
            // related-ad and deep link values. adPosition may be null.
            return JobAdFragment().apply {
                arguments = bundleOf(
                    "adId" to adId,
                    "is_related_ad" to isRelatedAd,
                    "is_owner_action_bar" to isOwnerActionBar,
                    "deepLinkAction" to deepLinkAction,
                    "job_ad_position" to adPosition
                ).apply {
                    // The parcelables are put into the bundle after bundleOf builds it.
                    // jobsAdTrackingParams may be null here.
                    putParcelable("job_ad", ad)
                    putParcelable("jobsAdTrackingParams", jobsAdTrackingParams)
                }
            }
        }

        /**
         * Factory method to create new instance of JobAdFragment by ad id
         */
        fun newInstance(
            adId: String,
            position: Int,
            isOwnerActionBar: Boolean,
            isFromListing: Boolean
        ): JobAdFragment {
            // This overload carries only the id, a non-null position and flags, and no ad
            // parcelable. It is also the only one that sets is_from_listing.
            return JobAdFragment().apply {
                arguments = bundleOf(
                    "adId" to adId,
                    "job_ad_position" to position,
                    "is_owner_action_bar" to isOwnerActionBar,
                    "is_from_listing" to isFromListing,
                )
            }
        }
    }

    @Composable
    private fun SetupView() {
        OlxTheme {
            // This is null when no back-press dispatcher owner is provided in the composition. The
            // back action receives it as it is.
            val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            // This is the only collection here given an explicit initial value; until phones are
            // fetched the view sees AdPhonesProvider.UiState.Initial.
            val phonesUiState by jobAdViewModel.phonesUiState.collectAsStateWithLifecycle(
                initialValue = AdPhonesProvider.UiState.Initial
            )
            // This is read directly, not collected as state. The view gets whatever object the
            // view model currently exposes.
            val snackbarMessage = jobAdViewModel.snackbarMessage
            val uiState by jobAdViewModel.uiState.collectAsStateWithLifecycle()
            val applyFormValidationUiState by jobAdViewModel.applyFormValidationUiState.collectAsStateWithLifecycle()
            val isObservedAd by jobAdViewModel.isObservedAd.collectAsStateWithLifecycle()
            val isChatInputOpen by jobAdViewModel.shouldShowChat.collectAsStateWithLifecycle()
            val shouldShowBaxterAds by jobAdViewModel.shouldShowBaxterAds.collectAsStateWithLifecycle()
            // Every recomposition rebuilds the chat, advert and owner-action details and a fresh
            // JobAdActions, reading jobAd and flags from the view model at that moment.
            JobAdFragmentView(
                snackbarMessage = snackbarMessage,
                uiState = uiState,
                phoneUiState = phonesUiState,
                applyFormValidationUiState = applyFormValidationUiState,
                isObservedAd = isObservedAd,
                jobAdChatDetails = getJobAdChatDetails(isChatInputOpen = isChatInputOpen),
                jobAdBaxterAds = getJobAdBaxterAds(shouldShowAdverts = shouldShowBaxterAds),
                jobAdOwnerActionsDetails = getJobAdOwnerActionsDetails(),
                actions = JobAdActions(
                    onBackPressAction = SetupViewBackPressedAction(dispatcher),
                    onFavoriteAdToggleAction = SetupViewToggleFavoriteAction(this),
                    onShareAdAction = SetupViewShareAdAction(this),
                    onSeeMyApplicationsAction = SetupViewMyAdsAction(this),
                    onMapLocationAction = SetupViewMapLocationAction(this),
                    onReportAdAction = SetupViewAdReportAction(this),
                    onAskEmployerAction = SetupViewReplyChatAction(this),
                    onRecommendedAdClickAction = SetupViewRecommendedAdAction(this),
                    onFavoriteRecommendationAdToggleAction = SetupViewFavoriteToggleAction(this),
                    onCallSmsOpenAction = SetupViewFetchPhonesAction(this),
                    onApplyFormOpenAction = SetupViewApplyClickAction(this),
                    onSeeEmployerClickAction = SetupViewOpenEmployerAction(this),
                    onCompanyInfoClickAction = SetupViewCompanyInfoClickAction(this),
                ),
                onRetry = SetupViewLoadDataAction(this),
                closeJobAdFragment = { activity?.finish() }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, so the composition is released whenever the
            // view is destroyed, even if the fragment instance itself is kept.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                SetupView()
            }
        }.also {
            // Every emission shows the same generic message, whatever the error carries.
            collectLifecycleFlow(jobAdViewModel.errorMessageFlow) {
                showMessageSnackbar(getString(R.string.something_went_wrong))
            }
            // On recreation with saved state no load is started here, because the retained view
            // model already holds the data. onResume still loads if the state is Initial.
            if (savedInstanceState == null) jobAdViewModel.loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Adverts are shown while resumed and hidden again in onPause.
        jobAdViewModel.showBaxterAd(true)
        // For example, on a first resume the state is Initial, so loadData runs. When a Success
        // state arrives, the ad view is tracked and, unless the intent flag is set, the popup is
        // fetched, which can make the consent dialog available.
        collectLatestLifecycleFlow(jobAdViewModel.uiState) { uiState ->
            if (uiState.isInitial) {
                jobAdViewModel.loadData()
            } else if (uiState.isSuccess) {
                jobAdViewModel.trackAdView()
                if (!isJobsDialogShown()) {
                    jobAdViewModel.fetchJobsDialogPopup()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Resetting the phones state clears any Success value, which the phones collector would
        // otherwise turn into a dialog.
        jobAdViewModel.showBaxterAd(false)
        jobAdViewModel.resetPhonesUiState()
        baxterAdController.resetBaxterAds()
    }

    // The flag lives in the activity intent so it is shared across fragment recreations
    private fun isJobsDialogShown(): Boolean {
        // Missing intent or missing extra both count as not shown, giving false.
        return requireActivity().intent?.getBooleanExtra("isJobsDialogPopupShown", false)
            ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are registered once per view. The chat observers also force chatInputProvider
        // to be created.
        setObserversListeners()
    }

    private fun setObserversListeners() {
        collectLatestLifecycleFlow(jobAdViewModel.applyFormValidationUiState) { uiState ->
            when {
                // The form opens only after validation succeeds. The state is then reset so the
                // same success is not handled twice.
                uiState.isSuccess -> {
                    openApplyFormView()
                    jobAdViewModel.resetApplyFormUiState()
                }

                uiState.errors != null -> {
                    // Validation errors are shown as their toString text in a long toast, then
                    // cleared the same way as a success.
                    requireContext().showToast(uiState.errors.toString(), Toast.LENGTH_LONG)
                    jobAdViewModel.resetApplyFormUiState()
                }
            }
        }

        // Only a Success phones state opens the dialog; Initial and any other state are ignored.
        collectLatestLifecycleFlow(jobAdViewModel.phonesUiState) { phonesUiState ->
            if (phonesUiState !is AdPhonesProvider.UiState.Success) return@collectLatestLifecycleFlow

            // The views count comes from the loaded ad state
            val viewUiState = jobAdViewModel.uiState.filterIsInstance<JobAdViewModel.UiState.Success>().firstOrNull()
                ?: return@collectLatestLifecycleFlow

            // adViewsCount is null when the ad has no views count, and the dialog receives it that
            // way.
            openPhonesDialog(
                phonesList = phonesUiState.jobAdPhones.phonesList,
                adViewsCount = viewUiState.jobAdData.jobAdDetails.adViewsCount?.viewsCount,
            )
        }

        // On true the popup request is reset, the consent bottom sheet is shown untagged in the
        // child manager, and the intent flag is set. After that, onResume stops fetching the
        // popup.
        collectLatestLifecycleFlow(jobAdViewModel.isCdbConsentDialogPopupAvailable) {
            if (it) {
                jobAdViewModel.resetJobsDialogPopup()
                jobAdViewModel.jobAdCdbConsentHelper.getCdbConsentBottomSheetDialogFragment()
                    .show(childFragmentManager, null)
                setJobsDialogPopupShown()
            }
        }

        setChatObservers()
    }

    private fun setChatObservers() {
        // All four collectors read the chat view model, which reports chat results back to this
        // screen.
        val chatViewModel = chatInputProvider.viewModel
        collectLatestLifecycleFlow(chatViewModel.messageSent) {
            // A sent message closes the chat input, confirms with a snackbar and tracks the send.
            jobAdViewModel.showChat(false)
            jobAdViewModel.showSnackbar(getString(R.string.conversation_sent_successfully))
            jobAdViewModel.trackerHelper.trackEventReplyChatSentClick()
        }
        collectLatestLifecycleFlow(chatViewModel.loginNeeded) {
            // Chat login uses the same launcher as apply, so success reloads the ad.
            forceLoginLauncher.launch(externalRouting.getOpenLoginActivity(requireContext()))
        }
        collectLatestLifecycleFlow(chatViewModel.backButtonClicked) {
            jobAdViewModel.showChat(false)
        }
        collectLatestLifecycleFlow(chatViewModel.conversationsLimitReached) {
            // Reaching the conversations limit shows only the generic error snackbar.
            showMessageSnackbar(getString(R.string.something_went_wrong))
        }
    }

    private fun setJobsDialogPopupShown() {
        // The extra is written onto the host activity's intent, so isJobsDialogShown reads it for
        // as long as that intent is kept.
        requireActivity().intent.putExtra("isJobsDialogPopupShown", true)
    }

    internal fun onApplyClick() {
        // A logged-out user only gets the login screen; after an OK result the user has to tap
        // apply again. A logged-in user starts validation, and its Success state opens the form
        // through the observer.
        if (!jobAdViewModel.isUserLoggedIn) {
            forceLoginLauncher.launch(externalRouting.getOpenLoginActivity(requireContext()))
        } else {
            jobAdViewModel.fetchApplyFormValidation()
        }
    }

    internal fun openEmployer(params: EmployerParams?, touchPoint: String) {
        // When params is null, hasProfile is tracked as false.
        jobAdViewModel.trackerHelper.trackEventSellerProfileClicked(params?.hasProfile ?: false, touchPoint)
        // The employer profile opens only when hasProfile is true and employerUuid is non-null. If
        // hasProfile is true but the uuid is null, nothing is opened.
        if (params != null && params.hasProfile) {
            params.employerUuid?.let {
            externalRouting.openEmployerProfileActivity(
                requireContext(),
                    employerUuid = it,
                employerId = jobAdViewModel.jobAd.user.id
            )
        }
        } else {
            // Null params, or params without a profile, fall back to the seller's other ads.
            openUserAdsActivity()
        }
    }

    private fun openUserAdsActivity() {
        // All arguments come from jobAd's own members, read through run as the receiver.
        jobAdViewModel.jobAd.run {
            externalRouting.openOtherSellerAdsActivity(
                requireContext(),
                isSellerBusinessUser(),
                user.isOtherAdsEnabled,
                user.id,
                user.uuid,
            )
        }
    }

    internal fun openMapLocationActivity() {
        jobAdViewModel.trackerHelper.trackEventMapLocationClicked()
        externalRouting.openMapLocationActivity(
            requireContext(),
            mapObject = jobAdViewModel.jobAd.jobAdFormattedDetails.mapObject,
        )
    }

    private fun openApplyFormView() {
        // External offers open a dialog over this screen with no result. Other offers start the
        // apply form for a result, which goes through applyForJobActivityResult and then the
        // success page.
        if (jobAdViewModel.jobAd.isExternalApplyOffer) {
            jobAdViewModel.trackerHelper.trackEventContactViaPartnerClick()
            externalRouting.openExternalApplyDialog(childFragmentManager, jobAdViewModel.jobAd.ad)
        } else {
            jobAdViewModel.trackerHelper.trackEventApplyFormClicked()
            val intent = externalRouting.getApplyFormV2ActivityIntent(requireContext(), jobAdViewModel.jobAd.ad)
            applyForJobActivityResult.launch(intent)
        }
    }

    internal fun openMyAdsActivity() {
        jobAdViewModel.trackerHelper.trackEventLastApplicationClicked()
        externalRouting.onSeeMyApplicationsStartActivity(requireContext())
    }

    private fun openPhonesDialog(phonesList: List<String>, adViewsCount: Int?) {
        // The dialog is built with the ad, tracking params and list position, and is shown
        // untagged in the child manager.
        externalRouting.getPhonesDialog(
            phoneNumbers = phonesList,
            ad = jobAdViewModel.jobAd.ad,
            jobsAdTrackingParams = jobAdViewModel.jobsAdTrackingParams,
            adViews = adViewsCount,
            adPosition = jobAdViewModel.adPosition
        ).show(childFragmentManager, null)
    }

    internal fun openAdReportActivity() {
        externalRouting.openAdReportActivity(requireContext(), jobAdViewModel.jobAdId)
    }

    internal fun openShareAdActivity() {
        jobAdViewModel.trackerHelper.trackEventShareAd()
        // The chooser shares the ad's url as text, with the title as subject.
        startActivity(
            generateShareTextWithChooser(
                context = requireContext(),
                subject = jobAdViewModel.jobAd.title,
                text = jobAdViewModel.jobAd.url
            )
        )
    }

    internal fun openRecommendedAdActivity(jobAdRecommendationActionData: JobAdRecommendationActionData) {
        jobAdViewModel.trackerHelper.trackEventRecommendedAdClicked()
        externalRouting.openRecommendedAdActivity(
            requireContext(),
            jobAdViewModel.jobAdId,
            jobAdRecommendationActionData
        )
    }

    /**
     * Each call creates a new container with a freshly generated view id, so the hosted fragment
     * has an id to attach to.
     */
    private fun getFragmentContainer() =
        FragmentContainerView(requireContext()).apply {
            id = ViewCompat.generateViewId()
        }

    /**
     * The two advert slots differ only in their position string. Each slot builds its setup lambda
     * when it is composed, using the current ad and list position.
     */
    private fun getJobAdBaxterAds(shouldShowAdverts: Boolean): JobAdBaxterAds {
        return JobAdBaxterAds(
            isBaxterAdsEnabled = shouldShowAdverts,
            galleryBaxterAdView = { modifier ->
                JobAdBaxterAdView(
                    adLambda = baxterAdController.getSetupAdLambda(
                        ad = jobAdViewModel.jobAd.ad,
                        listPosition = jobAdViewModel.adPosition,
                        jobAdBaxterPosition = "ad_page_gallery"
                    ),
                    modifier = modifier.fillMaxWidth()
                )
            },
            bottomBaxterAdView = { modifier ->
                JobAdBaxterAdView(
                    adLambda = baxterAdController.getSetupAdLambda(
                        ad = jobAdViewModel.jobAd.ad,
                        listPosition = jobAdViewModel.adPosition,
                        jobAdBaxterPosition = "ad_page_bottom"
                    ),
                    modifier = modifier.fillMaxWidth()
                )
            }
        )
    }

    /**
     * isAskEmployerAvailable is worked out again on every recomposition from the current user id.
     */
    private fun getJobAdChatDetails(isChatInputOpen : Boolean): JobAdChatDetails {
        return JobAdChatDetails(
            isChatInputOpen = isChatInputOpen,
            isAskEmployerAvailable =  jobAdViewModel.jobAd.isAskEmployerAvailable(jobAdViewModel.currentUserId),
            chatInputComponent = {
                chatInputProvider.ChatInput()
                LaunchedEffect(Unit) {
                    // Runs once per entry of the chat input into composition: the keyboard opens
                    // on the input.
                    JobAdFragmentChatDetailsAction(this@JobAdFragment).run(this)
                }
            }
        )
    }

    /**
     * The owner actions bar is hosted as a child fragment under OWNER_ACTIONS_BAR_TAG, inside a
     * container made by getFragmentContainer, and receives the view model's deeplinkActions.
     */
    private fun getJobAdOwnerActionsDetails(): JobAdOwnerActionsDetails {
        return JobAdOwnerActionsDetails(
          isOwnerActionBar = jobAdViewModel.isOwnerActionBar,
            isOwnAd = jobAdViewModel.isOwnAd,
            ownerActionComponent = {
                ComposableFragment(
                    supportFragmentManager = childFragmentManager,
                    fragmentContainer = getFragmentContainer(),
                    fragment = externalRouting.getOwnerActionsBarFragment(jobAdViewModel.deeplinkActions),
                    tag = OWNER_ACTIONS_BAR_TAG
                )
            }
        )
    }
}
