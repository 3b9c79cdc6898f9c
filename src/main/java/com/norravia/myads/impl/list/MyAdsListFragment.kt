/*
 * Shows the user's ads of one list type as a paged Compose list inside a view-binding layout, and
 * routes every tap to navigation, the owner-actions view model, bottom sheets or the chat screen.
 * The list is refreshed when the view model emits RefreshList, when an owner action finishes, and
 * when the chat screen returns an ad id. A bulk-actions menu is added to the host activity while
 * the list has ads, and removed again when it is empty. On first creation only, a data-collection
 * declaration screen may be launched, and declining it closes the activity.
 */
package com.norravia.myads.impl.list

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.extensions.viewBinding
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.datetime.TimeSpanFormatter
import com.norravia.datetime.getTimeSpanFormatter
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.R
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.actions.reposting.introduction.RepostingIntroductionFragment
import com.norravia.myads.impl.bulk.BulkActionsMenuProvider
import com.norravia.myads.impl.bulk.actions.tracking.bulkActionsUserTradingType
import com.norravia.myads.impl.bulk.actions.ui.sheet.BulkActionsBottomSheetFragment
import com.norravia.myads.impl.databinding.FragmentMyAdsBinding
import com.norravia.myads.impl.list.ui.MyAdsContent
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.moderation.ModerationReasonBottomSheetFragment
import com.norravia.myads.impl.navigation.MyAdsNavigation
import com.norravia.myads.impl.owneractions.OnAdActionCallback
import com.norravia.myads.impl.owneractions.OwnerActionsHelper
import com.norravia.myads.impl.owneractions.OwnerActionsViewModel
import com.norravia.useraccounts.datacollection.DataCollectionContract
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.syletia.chat.ChatViewProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import com.norravia.ui.R as UiR

@AndroidEntryPoint
class MyAdsListFragment : Hilt_MyAdsListFragment(R.layout.fragment_my_ads), OnAdActionCallback {
    /**
     * Stays Active unless onCreate finds an argument that MyAdListType.fromString accepts; the
     * Compose content and the bulk sheet both read it.
     */
    private var adListType: MyAdListType = MyAdListType.Active
    private val viewModel by viewModels<MyAdsViewModel>()
    private val ownerActionsViewModel by viewModels<OwnerActionsViewModel>()

    @Inject
    lateinit var actionsProvider: MyAdsActionsProvider

    @Inject
    internal lateinit var myAdsNavigation: MyAdsNavigation

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var chatViewProvider: ChatViewProvider

    /**
     * The getter builds a new lambda on each access, and it ignores both the action type and the
     * list type: every finished action reloads the whole list.
     */
    override val onAdActionFinished: (ActionType, MyAdListType?) -> Unit
        get() = { _, _ -> viewModel.onRefreshList() }

    @Inject
    internal lateinit var ownerActionsHelper: OwnerActionsHelper

    /**
     * Wrapped in Optional so it can be absent; onCreate uses getOrNull and skips the declaration
     * screen when it is empty.
     */
    @Inject
    lateinit var dataCollectionUtils: Optional<DataCollectionUtils>

    private val binding by viewBinding(FragmentMyAdsBinding::bind)

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created. The result is destructured to its first component, and a
     * refusal finishes the host activity.
     */
    private val dataCollectionContract =
        registerForActivityResult(
            DataCollectionContract,
        ) { (isAccepted) ->
            if (!isAccepted) {
                activity?.finish()
            }
        }

    private val chatSingleAdActivityContract =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra becomes an empty string, so the blank check below skips the
                // refresh.
                val adId = it.data?.getStringExtra("extra_ad_id") ?: ""
                // the single ad screen returned an ad id, refresh
                if (adId.isNotBlank()) viewModel.onRefreshList()
            }
        }

    @Composable
    private fun MyAds(timeSpanFormatter: TimeSpanFormatter) {
        // The ads come from the paging flow, while headers, banners and bulk-menu flags come from
        // adsState.
        val adsPagingItems = viewModel.adsPagingFlow.collectAsLazyPagingItems()
        val state by viewModel.adsState.collectAsStateWithLifecycle()
        val menuProviderState = remember { mutableStateOf<BulkActionsMenuProvider?>(null) }

        // Keyed on Unit, so collection starts once per composition and does not restart on
        // recomposition; each RefreshList event reloads the paging source through the same
        // remembered paging items.
        LaunchedEffect(Unit) {
            collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.adsEvents) { event ->
                if (event == MyAdsEvent.RefreshList) {
                    adsPagingItems.refresh()
                }
            }
        }

        // An empty list removes the bulk menu and clears the stored provider, so it is added again
        // once the list has ads.
        if (adsPagingItems.isEmpty) {
            menuProviderState.value?.let { requireActivity().removeMenuProvider(it) }
            menuProviderState.value = null
        } else {
            state.bulkActionsMenu?.let { menu ->
                val menuProvider = menuProviderState.value
                // The provider is rebuilt only when none is stored or when showTooltip changes.
                // For example, if showTooltip goes from true to false, the old provider is removed
                // and a new one without the tooltip is added. Changes to the other flags alone do
                // not rebuild it.
                if (menuProvider == null || menu.showTooltip != menuProvider.showTooltip) {
                    menuProviderState.value?.let { requireActivity().removeMenuProvider(it) }
                    // A provider is added only when at least one of the three flags is set.
                    if (menu.showManageDelivery || menu.showBulkActions || menu.showBulkActivate) {
                        val provider =
                            BulkActionsMenuProvider(menu.showTooltip, {
                                tracker.event(
                                    "bulk_actions_onboarding_click",
                                ) {
                                    bulkActionsUserTradingType(viewModel.userTradingType)
                                }
                                displayBulkActionsBottomSheet(
                                    menu.showManageDelivery,
                                    menu.showBulkActions,
                                    menu.showBulkActivate,
                                )
                            }, {
                                viewModel.trackEventManageClick(adListType)
                                displayBulkActionsBottomSheet(
                                    menu.showManageDelivery,
                                    menu.showBulkActions,
                                    menu.showBulkActivate,
                                )
                            })
                        // Binding the provider to viewLifecycleOwner lets MenuHost remove it
                        // automatically when the view is destroyed.
                        requireActivity().addMenuProvider(provider, viewLifecycleOwner)
                        menuProviderState.value = provider
                    }
                }
            }
        }

        // Hands the paged items and all click handlers to the stateless list UI; the fragment owns
        // navigation and dialogs.
        MyAdsContent(
            adsPagedList = adsPagingItems,
            listType = adListType,
            banner = state.listHeaders.discountBanner,
            timeSpanFormatter = timeSpanFormatter,
            actionsProvider = actionsProvider,
            tracker = tracker,
            repostingSellerTakeRateOnboardingVisible = state.showRepostingSellerTakeRateOnboarding,
            isDeliveryTagDisplayed = ::isDeliveryTagDisplayed,
            deliveryTagText = deliveryTagText(),
            onAdClick = { startActivity(Actions.singleAdActivity(requireContext(), it.id.toString(), true, null)) },
            onPostAd = { startActivity(Actions.adPostOpen(requireContext())) },
            onActionClick = { ad, action -> ownerActionsViewModel.onActionPressed(ad, action, false) },
            onModerationClick = {
                if (!childFragmentManager.isStateSaved) {
                    // The isStateSaved guard avoids showing a dialog after onSaveInstanceState,
                    // which FragmentManager would reject with an IllegalStateException.
                    ModerationReasonBottomSheetFragment.newInstance(
                        it.id,
                        it.editable,
                    ).show(childFragmentManager, DIALOG_MODERATION_TAG)
                }
            },
            onAnswersClick = ::openChat,
            onBannerDismiss = viewModel::onBannerDismissed,
            onDiscountOpen = myAdsNavigation::openDiscountDialog,
            onDiscountDismiss = viewModel::onDiscountClosed,
            onRepostingOnboardingSeen = viewModel::onRepostingStrOnboardingShown,
            onRepostingOnboardingOpen = {
                RepostingIntroductionFragment.newInstance().show(childFragmentManager, null)
            },
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        )
    }

    /**
     * Always returns the same resource, whatever the ad.
     */
    @StringRes
    private fun deliveryTagText(): Int {
        return UiR.string.my_ads_faster_delivery_banner
    }

    private fun displayBulkActionsBottomSheet(
        showManageDelivery: Boolean,
        showBulkActions: Boolean,
        showBulkActivate: Boolean,
    ) {
        // The list type and trading type are read when the sheet opens, not when the menu was
        // built.
        BulkActionsBottomSheetFragment.newInstance(
            adListType,
            showManageDelivery,
            showBulkActions,
            viewModel.userTradingType,
            showBulkActivate,
        ).show(childFragmentManager, null)
    }

    /**
     * Passed to the list UI as a function reference, so eligibility is checked per ad during
     * composition.
     */
    fun isDeliveryTagDisplayed(ad: MyAdModel): Boolean {
        return viewModel.isEligibleForTurnOnDelivery(ad)
    }

    /**
     * Called from onViewCreated, so both collectors are tied to the view lifecycle and start again
     * for each new view.
     */
    private fun observeOwnerActionsEvents() {
        collectLatestLifecycleFlow(viewLifecycleOwner, ownerActionsViewModel.uiEvent) { event ->
            ownerActionsHelper.handleUiEvent(event)
        }
        collectLatestLifecycleFlow(viewLifecycleOwner, ownerActionsViewModel.ownerActionEvents) { event ->
            ownerActionsHelper.handleEvent(event)
        }
    }

    fun openChat(ad: MyAdModel) {
        // Skips tracking and launch entirely when the fragment is detached.
        if (activity != null) {
            val adId = ad.id.toString()
            tracker.event("ad_message_click") {
                adId(adId)
                touchPointButton("myAds")
            }
            // The result comes back to chatSingleAdActivityContract, which refreshes the list when
            // an ad id is returned.
            chatSingleAdActivityContract.launch(
                chatViewProvider.getChatSingleAdActivityIntent(requireActivity(), adId),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // fromString returns null for a missing or unknown value, and in that case the default
            // type is kept.
            val type = MyAdListType.fromString(it.getString(ADS_TYPE_KEY))
            if (type != null) {
                adListType = type
            }
        }
        // Only on first creation, so the declaration is not shown again after the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            // Waits until STARTED so the contract is launched while the fragment is visible.
            lifecycleScope.launchWhenStarted {
                dataCollectionUtils.getOrNull()?.let { dataCollectionUtils ->
                    if (dataCollectionUtils.shouldShowDeclarationScreen()) {
                        // required = false marks the declaration as optional for this entry point.
                        dataCollectionContract.launch(
                            DataCollectionContract.Params(
                                required = false,
                                entryPointName = "my_ads",
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeOwnerActionsEvents()
        // Built once per view and shared by every row, with labels for today, yesterday and any
        // other day.
        val timeSpanFormatter =
            requireContext().getTimeSpanFormatter(
                UiR.string.ad_short_date_today,
                UiR.string.ad_short_date_yesterday,
                UiR.string.ad_date_any_day,
            )
        // The Compose content is hosted in the binding's content view and wrapped in the app
        // theme.
        binding.content.withOlxTheme {
            MyAds(timeSpanFormatter = timeSpanFormatter)
        }
    }

    companion object {
        /**
         * Public, so the newInstance argument and the onCreate lookup share one key.
         */
        const val ADS_TYPE_KEY = "adsType"
        private const val DIALOG_MODERATION_TAG = "moderation_dialog"

        /**
         * Stores mType.value under ADS_TYPE_KEY; onCreate parses it back with fromString, so value
         * and fromString must stay inverse for the type to survive.
         */
        @JvmStatic
        fun newInstance(mType: MyAdListType): MyAdsListFragment {
            return MyAdsListFragment().apply {
                arguments =
                    bundleOf(
                        ADS_TYPE_KEY to mType.value,
                    )
            }
        }
    }
}
