/*
 * Shows the signed-in user's own ads of one list type as a paged list, with header rows, a
 * load-state footer, pull-to-refresh, an error view and an optional bulk-selection mode. On first
 * creation it runs a data-collection screen or goes straight to the security-dialog step, and then
 * reacts to events from MyAdsViewModel. Paging load states decide which of the spinner, error view
 * and list is visible, and finish the screen once a refresh ends with no ads. Ad clicks either
 * change the bulk selection held in the view model or open the ad. Finished owner actions refresh
 * the paged data.
 */
package pl.velvolin.fragments.myads

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.extensions.viewBinding
import com.norravia.common.ui.CollapsingToolbarActivity
import com.norravia.common.util.Tracker
import com.norravia.databinding.addVerticalSpaceDecoration
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.myads.ActionType
import com.norravia.myads.MyAdListType
import com.norravia.myads.actions.MyAdsActionsProvider
import com.norravia.myads.bulk.BulkActionsMenuProvider
import com.norravia.myads.bulk.actionsdialog.BulkActionsDialogFragment
import com.norravia.myads.bulk.ui.BulkSelectAll
import com.norravia.myads.bulk.ui.ManageBulkActions
import com.norravia.myads.model.MyAdModel
import com.norravia.myads.preferences.MyAdsPreferences
import com.norravia.myads.securitydialog.ui.SecurityDialogFragment
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric
import com.norravia.ui.view.OlxSnackbar
import com.norravia.useraccounts.datacollection.DataCollectionContract
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.syletia.chat.ChatViewProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.norravia.android.util.ViewUtils
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentMyAdsBinding
import pl.velvolin.app.owneractions.OnAdActionCallback
import pl.velvolin.app.owneractions.OwnerActionsHelper
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel
import pl.velvolin.fragments.dialogs.DiscountDialogFragment
import pl.velvolin.fragments.dialogs.ModerationReasonDialogFragment
import pl.velvolin.fragments.myads.list.MyAdViewHolder
import pl.velvolin.fragments.myads.list.adapters.MyAdsAdapter
import pl.velvolin.fragments.myads.list.adapters.MyAdsHeaderAdapter
import pl.velvolin.fragments.myads.list.adapters.MyAdsLoadStateAdapter
import pl.velvolin.routing.Routing

@AndroidEntryPoint
class MyAdsListFragment: Hilt_MyAdsListFragment(R.layout.fragment_my_ads),
    ModerationReasonDialogFragment.OnModerationEditListener,
    OnAdActionCallback {

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and view
     * destruction.
     */
    private val binding: FragmentMyAdsBinding by viewBinding(FragmentMyAdsBinding::bind)

    /**
     * Both view models are scoped to this fragment, not shared with the activity.
     */
    private val viewModel: MyAdsViewModel by viewModels()
    private val ownerActionsViewModel: OwnerActionsViewModel by viewModels()

    @Inject
    lateinit var actionsProvider: MyAdsActionsProvider
    @Inject
    lateinit var myAdsPreferences: MyAdsPreferences
    @Inject
    lateinit var ownerActionsHelper: OwnerActionsHelper
    @Inject
    lateinit var experimentHelper: ExperimentHelper
    @Inject
    lateinit var locale: Locale

    /**
     * Stays Active unless the arguments carry a type string that MyAdListType.fromString accepts.
     */
    var adListType = MyAdListType.Active

    lateinit var adsAdapter: MyAdsAdapter
    lateinit var headersAdapter: MyAdsHeaderAdapter

    @Inject
    lateinit var chatViewProvider: ChatViewProvider

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var dataCollectionUtils: Optional<DataCollectionUtils>

    /**
     * Kept so a later ShowBulkMenu event can remove the old menu before adding a new one, leaving
     * one bulk menu at a time.
     */
    private var bulkActionsMenuProvider: MenuProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If fromString returns null, the Active default is kept.
            MyAdListType.fromString(it.getString(ADS_TYPE_KEY))?.let { adListType = it }
        }
        // Runs only on first creation, so a restored fragment does not repeat the data-collection
        // and security flow.
        if (savedInstanceState == null) {
            // Shows the data collection screen first when needed, otherwise goes on to the security dialog
            lifecycleScope.launchWhenStarted {
                // An empty Optional or a null result counts as "don't show", which goes straight
                // to onSecurityDialogReady.
                val shouldShowScreen = dataCollectionUtils.getOrNull()?.shouldShowScreen(isDataCollectionRequired) ?: false
                if (shouldShowScreen) {
                    dataCollectionContract.launch(
                        DataCollectionContract.Params(
                            isDataCollectionRequired,
                            "my_ads",
                        )
                    )
                } else {
                    viewModel.onSecurityDialogReady()
                }
            }
        }

        // The security dialog is shown on parentFragmentManager, which is where this listener
        // waits. A missing flag in the bundle is read as false.
        setFragmentResultListener("security_dialog_request_key") { key, bundle ->
            if (key == "security_dialog_request_key") {
                val result = bundle.getBoolean("security_dialog_page_opened", false)
                viewModel.onSecurityDialogResult(result)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewsAndListeners()
        observeState()
        observeEvents()
    }

    /**
     * Lazy, so the injected experimentHelper is only read on first use, after injection.
     */
    private val isDataCollectionRequired by lazy {
        experimentHelper.isFeatureFlagEnabled("UACC-69")
    }
    /**
     * Registered from a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. A declined result finishes the activity only when
     * collection is required; onSecurityDialogReady is still called in every case.
     */
    private val dataCollectionContract = registerForActivityResult(DataCollectionContract) {
        if (!it && isDataCollectionRequired) {
            activity?.finish()
        }
        viewModel.onSecurityDialogReady()
    }

    private fun observeEvents() {
        viewLifecycleOwner.apply {
            // Flow collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    eventsCollector()
                }
            }

            viewModel.adsEvents.observe(this) { event ->
                when (event) {
                    is MyAdsEvent.DiscountClicked -> {
                        // Committing after the state is saved throws an IllegalStateException, so
                        // the dialog is skipped then.
                        if (isAdded && !childFragmentManager.isStateSaved) {
                            childFragmentManager.beginTransaction()
                                .add(
                                    DiscountDialogFragment.newInstance(event.discount, true),
                                    "DiscountDialogFragment"
                                ).commit()
                        }
                    }

                    is MyAdsEvent.RepostingOnboarding -> {
                        // In the ConcatAdapter the headers come first, so the position equal to
                        // the header count is the first ad row. With one header, that is position
                        // 1. If that row is not laid out, the onboarding is skipped.
                        val holder = binding.adsList.findViewHolderForAdapterPosition(headersAdapter.itemCount) as? MyAdViewHolder ?: return@observe
                        holder.showRepostingOnboarding(repostingOnboardingAction(this@MyAdsListFragment))
                    }

                    is MyAdsEvent.ShowBulkMenu -> {
                        // The new provider is bound to viewLifecycleOwner, so it is also dropped
                        // when the view is destroyed.
                        BulkActionsMenuProvider(event.onboarding, bulkMenuAction(this@MyAdsListFragment)).also {
                            bulkActionsMenuProvider?.let { old -> requireActivity().removeMenuProvider(old) }
                            requireActivity().addMenuProvider(it, viewLifecycleOwner)
                            bulkActionsMenuProvider = it
                        }
                    }

                    is MyAdsEvent.ShowSecurityDialog -> {
                        SecurityDialogFragment.newInstance()
                            .show(
                                parentFragmentManager,
                                SecurityDialogFragment::class.simpleName
                            )
                    }

                    is MyAdsEvent.NotifyListChanged -> {
                        // Rebinds every row, for example to redraw checkboxes after the bulk
                        // selection changes.
                        adsAdapter.notifyDataSetChanged()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun observeState() {
        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    stateCollector()
                }
            }

            // Any change to the owner-action model reloads the paged data from the start.
            ownerActionsViewModel.myAdModel.observe(this) {
                adsAdapter.refresh()
            }

            // collectAsState recomposes this on each state change. A state other than MyAds gives
            // false for both flags. With selectAll false and 3 checked, only isOnSelectMany is
            // true. With selectAll true, isOnSelectMany is false whatever the count.
            binding.bulkSelectAll.withOlxTheme {
                val adState = viewModel.adsState.collectAsState().value as? MyAdsState.MyAds
                val isOnSelectAll = adState?.bulkState?.selectAll ?: false
                BulkSelectAll(
                    isOnSelectAll = isOnSelectAll,
                    isOnSelectMany = !isOnSelectAll && (adState?.bulkState?.bulkSelectedCount ?: 0) > 0,
                    actionOnSelectAll = bulkSelectAllAction(viewModel),
                )
            }
        }
    }

    private fun setupViewsAndListeners() {
        headersAdapter = MyAdsHeaderAdapter(
            actionOnCloseDiscount = { viewModel.onDiscountClosed() },
            actionOnDiscountClick = { viewModel.onDiscountSelected() },
        )
        // bulkCheckedIds is the view model's own collection, so the adapter and view model see the
        // same selection.
        adsAdapter = MyAdsAdapter(
            actionsListener = actionsListener,
            actionsProvider = actionsProvider,
            tracker = tracker,
            myAdsPreferences = myAdsPreferences,
            bulkCheckedIds = viewModel.bulkCheckedIds,
            actionOnActionsCollapsed = { collapsed -> viewModel.onActionsCollapsed(collapsed) },
            actionOnAdClicked = { ad ->
                if (viewModel.isBulkMode) {
                    // Under select-all, every loaded id is added before the clicked one is
                    // reported. With loaded ids 1, 2 and 3, tapping 2 fills the set with 1, 2 and
                    // 3 and then calls onAdChecked(2).
                    if (viewModel.bulkSelectedAll) {
                        viewModel.bulkCheckedIds.addAll(adsAdapter.getLoadedIds())
                    }
                    viewModel.onAdChecked(ad.id)
                } else {
                    // Outside bulk mode, the ad opens with a request code so its result comes back
                    // to this fragment.
                    Routing.startSingleAdActivityForResult(
                        this,
                        ad.id.toString(),
                        true,
                        REMOVE_AD_ACTION_REQUEST_CODE,
                    )
                }
            },
        )

        with(binding.adsList) {
            // The order matters: headers first, then ads with a footer whose retry re-runs the
            // failed page load.
            adapter = ConcatAdapter(
                headersAdapter,
                adsAdapter.withLoadStateFooter(
                    footer = MyAdsLoadStateAdapter {
                        adsAdapter.retry()
                    }
                ),
            )
            // Adds 4dp of vertical spacing, converted to pixels with the context's density.
            with(context) { addVerticalSpaceDecoration(ViewUtils.convertDpToPixel(4f, this)) }
        }

        binding.errorView.withOlxTheme {
            OlxError(getString = OlxErrorGeneric(onRetry = errorRetryAction(this@MyAdsListFragment)))
        }

        // Pull-to-refresh reloads the paging data; onBulkState disables it during bulk mode.
        binding.swipeRefresh.setOnRefreshListener { adsAdapter.refresh() }

        // The manage control is set up only when the third component of this experiment result is
        // true. parseLoadStates checks the same value again before showing it.
        if (experimentHelper.getABCExperimentResult("OESX-2036").third) {
            binding.bulkManage.withOlxTheme {
                ManageBulkActions(
                    locale = locale,
                    manageBulkAction = manageBulkAction(this@MyAdsListFragment),
                )
            }
        }
    }

    /**
     * Built at construction, so it already exists when setupViewsAndListeners passes it to the
     * adapter.
     */
    private val actionsListener: ActionsListener = ActionsListener(this)

    internal fun showBulkActionsDialog() {
        BulkActionsDialogFragment.newInstance()
            .show(childFragmentManager, null)

        // Registered on childFragmentManager, where the dialog is shown, and tied to the view's
        // lifecycle. Registering again for the same key replaces the earlier listener. A missing
        // result or action shows a generic error snackbar.
        childFragmentManager.setFragmentResultListener(
            "bulk_actions_dialog",
            viewLifecycleOwner,
        ) { key, bundle ->
            when (key) {
                "bulk_actions_dialog" -> {
                    val result = bundle.getParcelable<BulkActionsDialogFragment.BulkActionsResult>("bulk_action_selection")
                    result?.action?.let {
                        viewModel.onBulkAction(it, result.applicableAdsCount)
                    } ?: OlxSnackbar.make(
                        this@MyAdsListFragment.requireView(),
                        message = getString(R.string.something_went_wrong),
                    ).show()
                }
            }
        }
    }

    /**
     * The title uses plural forms, so a count of 1 picks the singular text. Swipe refresh is
     * turned off so a pull does not reload the list while the user is selecting. Select-all is
     * passed to the adapter before bulk mode is switched on.
     */
    internal fun onBulkState(bulkState: MyAdsState.MyAds.Bulk) {
        (activity as? CollapsingToolbarActivity)?.title = resources.getQuantityString(
            com.norravia.ui.R.plurals.my_ads_bulk_selected_count,
            bulkState.bulkSelectedCount,
            bulkState.bulkSelectedCount
        )
        binding.swipeRefresh.isEnabled = false
        binding.bulkManage.isVisible = false
        binding.bulkSelectAll.isVisible = true
        adsAdapter.setBulkSelectAll(bulkState.selectAll)
        adsAdapter.setBulkMode(true)
    }

    internal fun parseLoadStates(loadStates: CombinedLoadStates) {
        // The spinner follows the source refresh. The swipe indicator spins only when rows are
        // already shown, so an empty first load shows just loadIndicator.
        binding.loadIndicator.isVisible = loadStates.source.refresh == LoadState.Loading
        binding.swipeRefresh.isRefreshing = loadStates.source.refresh == LoadState.Loading && adsAdapter.itemCount > 0
        binding.errorView.isVisible = loadStates.source.refresh is LoadState.Error
        // A finished refresh with no items leaves the screen. If this is the task root, the main
        // activity is started first so the app is not simply closed.
        if (loadStates.refresh is LoadState.NotLoading && adsAdapter.itemCount == 0) {
            if (requireActivity().isTaskRoot) Routing.startMainActivityWithMyOlx(requireContext())
            requireActivity().finish()
        }

        // The list shows only after a finished refresh that produced at least one row.
        binding.adsList.isVisible = loadStates.refresh is LoadState.NotLoading && adsAdapter.itemCount > 0

        val bulkFlag = experimentHelper.getABCExperimentResult("OESX-2036").third
        binding.bulkManage.isVisible =
            bulkFlag && binding.adsList.isVisible && !viewModel.isBulkMode

        binding.bulkSelectAll.isVisible =
            viewModel.isBulkMode && binding.adsList.isVisible

        if (binding.adsList.isVisible) {
            // Position 0 is the first row of the ConcatAdapter. If it is not laid out yet, the
            // method returns here. A new layout listener is added on every call that gets this
            // far.
            val holder = binding.adsList.findViewHolderForAdapterPosition(0) ?: return
            holder.itemView.viewTreeObserver?.addOnGlobalLayoutListener(
                globalLayoutListener(
                    holder,
                    this@MyAdsListFragment
                )
            )
        }
    }

    internal fun showModerationReasonDialog(adItem: MyAdModel) {
        val moderation = adItem.moderation
        // Shown only for an ad with non-empty moderation text, and only while the child manager
        // can still commit.
        if (moderation != null && isAdded && !childFragmentManager.isStateSaved && moderation.text.isNotEmpty()) {
            ModerationReasonDialogFragment.newInstance(moderation, adItem.id).show(childFragmentManager, DIALOG_MODERATION_TAG)
        }
    }

    override fun onModerationEditStarted(reason: MyAdModel.Moderation, adId: Int) {
        // After the fragment is detached, context is null and nothing is started.
        context?.let {
            Routing.startEditModeratedAdActivity(it, adId, true)
        }
    }

    companion object {

        const val ADS_TYPE_KEY = "adsType"

        private const val DIALOG_MODERATION_TAG = "moderation_dialog"
        const val REMOVE_AD_ACTION_REQUEST_CODE = 733

        @JvmStatic
        fun newInstance(mType: MyAdListType): MyAdsListFragment {
            val fragment = MyAdsListFragment()
            // Stores the type's string value, which onCreate turns back into a type with
            // fromString.
            fragment.arguments = bundleOf(ADS_TYPE_KEY to mType.value)
            return fragment
        }
    }

    /**
     * The getter builds a new lambda on each access, and the second parameter is ignored. Refresh,
     * extend and reposting actions reload only the Active list. Activate and deactivate reload the
     * Active, Waiting and Archive lists. Promote, edit and remove reload any list. Every other
     * action does nothing.
     */
    override val onAdActionFinished: (ActionType, MyAdListType?) -> Unit
        get() = { actionType, _ ->
            when (actionType) {
                ActionType.REFRESH,
                ActionType.REFRESH_FOR_FREE,
                ActionType.EXTEND,
                ActionType.REPOSTING_ENABLE,
                ActionType.REPOSTING_DISABLE -> if (adListType == MyAdListType.Active) adsAdapter.refresh()
                ActionType.ACTIVATE,
                ActionType.DEACTIVATE -> if (listOf(
                        MyAdListType.Active,
                        MyAdListType.Waiting,
                        MyAdListType.Archive
                    ).contains(adListType)
                ) adsAdapter.refresh()
                ActionType.PROMOTE,
                ActionType.EDIT,
                ActionType.REMOVE -> adsAdapter.refresh()
                else -> Unit
            }
        }
}
