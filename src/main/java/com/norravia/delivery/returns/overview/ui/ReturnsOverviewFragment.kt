/*
 * Shows the returns overview as a Compose screen. The paged list comes from the view model, and
 * the screen's callbacks lead back into this fragment for tracking, the safety-package bottom
 * sheet, navigation to confirmation or details, and external links. A refresh flag lives in a
 * state flow. A fragment result under the refresh request key sets the flag, the screen receives
 * its current value on each recomposition, and the screen clears it again through resetRefresh.
 * The fragment factory is replaced on the activity's manager before super.onCreate runs.
 */
package com.norravia.delivery.returns.overview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.util.GoogleMarketConsts
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.returns.CustomFragmentFactory
import com.norravia.delivery.returns.confirmation.ConfirmationFragment
import com.norravia.delivery.returns.details.ui.DetailsFragment
import com.norravia.delivery.returns.domain.usecase.FormatPriceUseCase
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.extendedbottomsheet.SafetyPackageBottomSheet
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.model.ReturnOverview
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.viewmodel.SafetyPackageBottomSheetSharedViewModel
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
open class ReturnsOverviewFragment : Hilt_ReturnsOverviewFragment() {
    companion object {
        const val RETURNS_OVERVIEW_TAG_NAME = "returns_overview_tag_name"
        const val REQUEST_KEY_SHOULD_REFRESH = "RETURNS_OVERVIEW_REQUEST_KEY_SHOULD_REFRESH"
        const val BUNDLE_KEY_SHOULD_REFRESH = "RETURNS_OVERVIEW_BUNDLE_KEY_SHOULD_REFRESH"
        private const val SAFETY_PACKAGE_DETAILS = "https://help.example/hc/pl/articles/4404784585618-Co-to-jest-Pakiet-Ochronny-"
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var formatPrice: FormatPriceUseCase

    @Inject
    lateinit var isSellerUseCase: IsSellerUseCase

    @Inject
    lateinit var customFragmentFactory: CustomFragmentFactory

    @Inject
    lateinit var trackerHelper: TrackerHelper

    private val viewModel: ReturnsOverviewViewModelImpl by viewModels()

    private val safetyPackageBottomSheetViewModel: SafetyPackageBottomSheetSharedViewModel by activityViewModels()

    private val shouldRefresh = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This replaces the factory on the activity-level manager, not on this fragment's child
        // manager, so it governs every fragment that manager instantiates from now on.
        requireActivity().supportFragmentManager.fragmentFactory = customFragmentFactory
        super.onCreate(savedInstanceState)

        // The fragment-ktx helper registers on the parent manager. getBoolean returns false for a
        // missing key, so a result without that key clears the flag instead of setting it.
        setFragmentResultListener(REQUEST_KEY_SHOULD_REFRESH) { _, bundle ->
            val result = bundle.getBoolean(BUNDLE_KEY_SHOULD_REFRESH)
            shouldRefresh.value = result
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        withOlxTheme {
            val returnItems = viewModel.items.collectAsLazyPagingItems()
            // The local name shadows the property. The initializer still reads the fragment's
            // flow, but later uses in this block see the collected state, which only updates while
            // the lifecycle is at least STARTED.
            val shouldRefresh = shouldRefresh.collectAsStateWithLifecycle()

            ReturnOverviewScreen(
                returnItems = returnItems,
                openSafetyPackageBottomSheet = ::onClickHowReturnsWork,
                openSafetyPackageDetails = ::openEmptyReturnsLink,
                openReturnOverviewDetailsScreen = ::openReturnsOverviewDetails,
                openConfirmDetails = ::openConfirmDetails,
                redirectToReturnsOverviewFragment = ::redirectToReturnsOverviewFragment,
                isSellerByUserId = viewModel::isSellerByUserId,
                trackerHelper = trackerHelper,
                onSomeErrorOccurred = viewModel::onError,
                shouldRefresh = shouldRefresh.value,
                redirectToPlayStore = ::onClickAppUpdate,
                resetRefresh = ::onRefresh,
                formatPrice = formatPrice::invoke,
            )
        }
    }

    /**
     * The click is tracked first. Both flags are then written to the activity-scoped shared view
     * model before the sheet is created and shown, so they are in place when it starts.
     */
    fun onClickHowReturnsWork(adId: String, sellerId: String) {
        trackerHelper.event(TrackingEvent.CLICK_HOW_RETURNS_WORK, adId, sellerId)

        safetyPackageBottomSheetViewModel.setReturn(true)
        safetyPackageBottomSheetViewModel.setSeller(isSellerUseCase(sellerId))
        SafetyPackageBottomSheet().apply {
            arguments = Bundle().apply {
                putString("ad_id", adId)
                putString("seller_id", sellerId)
            }
        }
            .show(parentFragmentManager, null)
    }

    /**
     * The ad id is converted to a string for tracking, while the seller id is passed as it is.
     */
    fun openConfirmDetails(returnItem: ReturnOverview) {
        trackerHelper.event(
            TrackingEvent.CLICK_CONFIRM_DETAILS_1STEP,
            returnItem.adInfo.id.toString(),
            returnItem.sellerInfo.id,
        )

        navigateToNewFragment(
            ConfirmationFragment::class.java,
            tag = "confirmation_tag_name",
            bundle = Bundle().apply {
                putString("confirmation_extra_return_id", returnItem.id)
                putBoolean("confirmation_extra_confirmation_completed", false)
                // The seller role is worked out from the return's seller id at click time, not
                // cached.
                putBoolean("confirmation_extra_is_seller", isSellerUseCase(returnItem.sellerInfo.id))
            },
        )
    }

    /**
     * This method is open so subclasses can change how details are opened. Unlike the other click
     * handlers, it sends no tracking event.
     */
    open fun openReturnsOverviewDetails(returnItem: ReturnOverview) {
        navigateToNewFragment(
            fragment = DetailsFragment.newInstance(returnItem.id, isSellerUseCase(returnItem.sellerInfo.id)),
            tag = RETURNS_OVERVIEW_TAG_NAME,
        )
    }

    fun onClickAppUpdate() {
        GoogleMarketConsts.openMarketForThisAppOrToastIfNotAvailable(requireContext())
    }

    /**
     * The screen calls this after handling a refresh. A StateFlow skips a value equal to its
     * current one, so without this reset a second true result would emit nothing and trigger no
     * refresh.
     */
    fun onRefresh() {
        shouldRefresh.value = false
    }

    /**
     * When the fragment has no activity, for example after detaching, the link is silently not
     * opened.
     */
    fun openEmptyReturnsLink() {
        activity?.openUrl(SAFETY_PACKAGE_DETAILS)
    }

    // Detaching and re-attaching recreates this fragment's view
    fun redirectToReturnsOverviewFragment() {
        // The safe calls make this a no-op when the fragment is not attached to an activity.
        activity?.supportFragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commit()
    }
}
