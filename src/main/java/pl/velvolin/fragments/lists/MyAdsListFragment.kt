/*
 * Shows the signed-in user's ads of one list type (active, waiting, moderated or archived) in a
 * paged RecyclerView, with an optional discount banner tile kept at row 0. The list type is read
 * from the arguments in onCreate and handed to a PagedConnection, whose pages come back through
 * onDataLoaded and go into both the base class's items and the MyAdsAdapter. Cell taps go through
 * cellButtonsListener, mostly into OwnerActionsViewModel, whose action and UI-event flows are
 * forwarded to OwnerActionsHelper while the fragment is started. The banner is fetched once in
 * onStart, kept across recreation in the saved state, and suppressed once its hash matches the one
 * stored when the user closed it.
 */
package pl.velvolin.fragments.lists

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syletia.chat.network.models.Filter
import base.core.common.coroutines.Dispatchers2
import base.core.common.data.error.LoadErrorListener
import base.core.common.data.loading.Connection
import base.core.common.data.loading.LoadCallback
import base.core.common.data.loading.ListAdapter
import base.core.common.events.adId
import base.core.common.tracking.Tracker
import base.core.ui.decorations.MarginItemDecoration
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.library.android.utils.KeyboardHelper
import app.library.android.utils.listeners.ItemSelectedListener
import app.library.domain.model.paging.Page
import app.main.adapters.myads.MyAdsAdapter
import app.main.common.listeners.LoadStateListener
import app.main.common.config.preferences.ConfigurationPreference
import app.main.profile.usecase.ExtendedProfileUseCase
import app.main.fragments.list.ActionsPopup
import app.main.fragments.list.BaseListFragment
import app.main.fragments.myads.CellButtonsListener
import app.main.fragments.connection.myads.PagedConnection
import app.main.user.UserSession
import app.main.user.provider.UserNameProvider
import pl.norravia.data.myads.domain.GetMyAdsUseCase
import pl.norravia.data.myads.model.ActionType
import pl.norravia.data.myads.model.MyAdListType
import pl.norravia.data.myads.model.MyAdModel
import pl.tablica.R
import pl.velvolin.adapters.recycler.MyAdIntermediary
import pl.velvolin.app.adslist.data.DiscountTile
import pl.velvolin.app.owneractions.OwnerActionsHelper
import pl.velvolin.app.owneractions.OwnerActionsTracker
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel
import pl.velvolin.domain.Result
import pl.velvolin.fragments.dialogs.DiscountDialogFragment
import pl.velvolin.fragments.dialogs.ModerationReasonDialogFragment
import pl.velvolin.logic.myad.AdControllerDetails
import pl.velvolin.routing.Routing
import pl.velvolin.settings.models.ExtendedProfile.DiscountBanner

/**
 * Acts as its own load callback, error listener and load-state listener, so the connection and
 * adapter report straight back to this fragment.
 */
class MyAdsListFragment :
    BaseListFragment(),
    LoadErrorListener,
    ModerationReasonDialogFragment.ModerationReasonListener,
    LoadCallback<Page>,
    LoadStateListener {

    @Inject
    lateinit var extendedProfileUseCase: ExtendedProfileUseCase

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    @Inject
    lateinit var getMyAdsUseCaseProvider: Provider<GetMyAdsUseCase>

    @Inject
    lateinit var dispatchers: Dispatchers2

    @Inject
    lateinit var ownerActionsTracker: OwnerActionsTracker

    /**
     * Stays Active unless the arguments hold a value that MyAdListType.fromValue recognises; every
     * AdControllerDetails, the connection and the empty message read it.
     */
    private var listType: MyAdListType = MyAdListType.Active

    /**
     * Assigned in onCreate before either flow collector is launched, since both collectors call
     * into it.
     */
    lateinit var ownerActionsHelper: OwnerActionsHelper

    private val ownerActionsViewModel by viewModels<OwnerActionsViewModel>()

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    /**
     * Null when the profile has no banner, when the user closed it, or when its hash equals the
     * stored closed-banner hash.
     */
    private var discountBanner: DiscountBanner? = null

    @Inject
    lateinit var userNameProvider: UserNameProvider

    /**
     * Set to true once the profile request in onStart finishes, whether or not it succeeds; it
     * gates showIfBannerLoaded and is saved so that a recreated fragment does not fetch again.
     */
    private var discountBannerLoaded: Boolean = false

    /**
     * resetAdapter calls setupRecyclerView again on the same RecyclerView, so without this flag a
     * new margin decoration would stack on every reset.
     */
    private var decorationAdded: Boolean = false

    /**
     * Created in onCreate; cancelLoading, loadNextPage and onDestroy all rely on it.
     */
    private lateinit var mConnection: Connection

    /**
     * The cast holds because createAdapter always builds a MyAdsAdapter.
     */
    val myAdsAdapter: MyAdsAdapter
        get() = listAdapter as MyAdsAdapter

    /**
     * Rebuilt with every adapter; updateDiscountBanner and updateResponseCounts read its items, so
     * they rely on createAdapter having run.
     */
    private lateinit var myAdIntermediary: MyAdIntermediary

    val cellButtonsListener: CellButtonsListener = object : CellButtonsListener {
        override fun onDiscountBannerClosed(banner: DiscountBanner, position: Int) {
            // With position -1 no row is removed, but the banner is still dropped and its hash is
            // stored, so updateDiscountBanner and later fetches skip a banner with the same hash.
            if (position != -1)
                myAdsAdapter.removeItem(position)
            discountBanner = null
            userNameProvider.discountBannerHash = banner.hashCode()
        }

        override fun onDiscountBannerClicked(banner: DiscountBanner) {
            // The dialog is added only while the fragment is attached; the extra check uses the
            // child fragment manager's own state.
            if (isAdded && !childFragmentManager.N0()) {
                childFragmentManager.beginTransaction().apply {
                    add(
                        DiscountDialogFragment.newInstance(banner, true),
                        "DiscountDialogFragment"
                    )
                    k()
                }
            }
        }

        override fun onEditPressed(ad: MyAdModel) {
            // Uses the ad's first EDIT action; if the ad offers none, the tap does nothing.
            val editAction = ad.actions.firstOrNull { it.type == ActionType.EDIT }
            if (editAction != null) {
                ownerActionsViewModel.performAction(AdControllerDetails(ad, listType), editAction)
            }
        }

        override fun onAdPressed(ad: MyAdModel) {
            Routing.openEditAd(this@MyAdsListFragment, ad.id.toString(), true, 733)
        }

        override fun onModerationPressed(ad: MyAdModel, view: View) {
            showModerationReason(ad)
        }

        override fun onActionsPressed(
            ad: MyAdModel,
            view: View,
            details: List<MyAdModel.ActionDefinition>
        ) {
            showActions(AdControllerDetails(ad, listType), details, view)
        }

        override fun onResponsesButtonPressed(ad: MyAdModel) {
            // When the fragment is detached, activity is null and neither the tracking event nor
            // navigation happens.
            activity?.let {
                val adId = ad.id.toString()
                tracker.event("ad_message_click") {
                    adId(adId)
                    source("myAds")
                }
                Routing.openMessages(
                    it,
                    Filter.SingleAd.apply { value = adId }
                )
            }
        }

        override fun onActionPressed(ad: MyAdModel, action: MyAdModel.ActionDefinition) {
            ownerActionsViewModel.performAction(AdControllerDetails(ad, listType), action)
        }

        private fun showActions(
            details: AdControllerDetails,
            list: List<MyAdModel.ActionDefinition>,
            view: View
        ) {
            // Without a context, for example after detaching, no popup is shown.
            val context = context ?: return
            ActionsPopup(
                context,
                list,
                view,
                object : ItemSelectedListener<MyAdModel.ActionDefinition> {
                    override fun onItemSelected(item: MyAdModel.ActionDefinition) {
                        ownerActionsViewModel.performAction(details, item)
                    }
                }
            ).show()
        }
    }

    private fun observeOwnerActionsEvents() {
        // launchWhenStarted suspends the collector while the fragment is below STARTED, so actions
        // are handled only when the helper can act on the UI.
        lifecycleScope.launchWhenStarted {
            ownerActionsViewModel.actions().collect {
                ownerActionsHelper.handleAction(it)
            }
        }
    }

    private fun observeOwnerActionsUiEvents() {
        lifecycleScope.launchWhenStarted {
            ownerActionsViewModel.uiEvents().collect {
                ownerActionsHelper.handleUiEvent(it)
            }
        }
    }

    /**
     * Returns a new lambda on each read. It ignores its list-type argument and checks this
     * fragment's own listType: REFRESH on the Waiting list does not reset, DEACTIVATE on the
     * Moderated list does not reset, and REMOVE resets any list.
     */
    override val onAdActionFinished: (actionType: ActionType, listType: MyAdListType) -> Unit
        get() = { actionType: ActionType, _: MyAdListType ->
            when (actionType) {
                ActionType.REFRESH, ActionType.EXTEND, ActionType.REFRESH_FOR_FREE -> {
                    if (listType == MyAdListType.Active) {
                        resetAdapter()
                    }
                }
                ActionType.DEACTIVATE, ActionType.ACTIVATE -> {
                    if (listOf(
                            MyAdListType.Active,
                            MyAdListType.Waiting,
                            MyAdListType.Archive
                        ).contains(listType)
                    ) {
                        resetAdapter()
                    }
                }
                ActionType.PROMOTE, ActionType.REMOVE, ActionType.EDIT -> {
                    resetAdapter()
                }
                else -> {
                }
            }
        }

    /**
     * Empties the shared items list and swaps in a fresh adapter and intermediary, so later pages
     * start from an empty list; it does nothing while detached.
     */
    private fun resetAdapter() {
        context?.let { context ->
            clearLoadState()
            items.clear()
            setAdapter(createAdapter(context, items))
            // Each new adapter has to be given this fragment as its listener again.
            listAdapter.setListener(this)
            recyclerView.adapter = listAdapter
            setupRecyclerView()
            setRefreshing(false)
            isListShown = true
        }
    }

    final override fun onDataLoaded(data: Page, replaceItems: Boolean) {
        // The page items are copied once, so the base bookkeeping and the adapter receive the same
        // list.
        val itemsList = data.items.toList()
        addPageItems(itemsList, data.nextUrl, data.total, replaceItems)
        listAdapter.setItems(itemsList, replaceItems)
        // Runs after every page so that the banner tile is inserted at row 0 or refreshed there.
        updateDiscountBanner()
    }

    override fun onLoadStarted(forceReset: Boolean) {
    }

    override fun cancelLoading() {
        mConnection.cancel()
    }

    override fun onLoadFinished(replaceItems: Boolean) {

    }

    override fun onLoadError(error: Exception, isInitial: Boolean) {
        showLoadError(isInitial)
    }

    override fun provideLoaderManager(): LoaderManager {
        return LoaderManager.getInstance(this)
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()

        val context = context
        // Without a context the decoration is skipped, and the flag stays false so the next call
        // tries again.
        if (!decorationAdded && context != null) {
            recyclerView.addItemDecoration(
                MarginItemDecoration(
                    KeyboardHelper.dpToPx(4f, context).toInt()
                )
            )
            decorationAdded = true
            // Changes only the top padding to 4dp and keeps the other sides as they are.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                KeyboardHelper.dpToPx(4f, context).toInt(),
                recyclerView.paddingRight,
                recyclerView.paddingBottom
            )
        }
    }

    final override fun createAdapter(context: Context, data: MutableList<MyAdModel>): ListAdapter {
        // The intermediary wraps the same mutable list the base class passes in, so clearing items
        // in resetAdapter empties it as well.
        myAdIntermediary = MyAdIntermediary(context, data, cellButtonsListener, configurationPreference)
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        return MyAdsAdapter(context, layoutManager, myAdIntermediary)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only on restore, the banner from the saved state is placed again.
        if (savedInstanceState != null) {
            updateDiscountBanner()
        }
    }

    private fun updateDiscountBanner() {
        discountBanner?.let { discountBanner ->
            if (userNameProvider.discountBannerHash != discountBanner.hashCode()) {
                myAdsAdapter.let {
                    val bannerTile = DiscountTile(discountBanner)
                    // If row 0 already holds a DiscountTile it is replaced, so several pages or
                    // restores never stack banners; for example, after two pages the second call
                    // replaces the first tile.
                    if (myAdIntermediary.count > 0 && myAdIntermediary.getItem(0) is DiscountTile) {
                        it.replaceItem(0, bannerTile)
                    } else {
                        it.addItem(0, bannerTile)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ownerActionsViewModel.handleActivityResult(requestCode, resultCode, data)
        // Request code 55 with RESULT_OK carries response counts; the view model sees every result
        // first.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val adId = it.getStringExtra("adId")
                // Null marks an absent extra, so that count is left untouched, whereas a present 0
                // subtracts nothing.
                val noOfRead = if (it.hasExtra("noOfReadResponses")) it.getIntExtra("noOfReadResponses", 0) else null
                val noOfRemoved = if (it.hasExtra("noOfRemovedResponses"))  it.getIntExtra("noOfRemovedResponses", 0) else null
                updateResponseCounts(adId, noOfRead, noOfRemoved)
            }
        }
    }

    private fun updateResponseCounts(adId: String?, numberOfRead: Int?, numberOfRemovedTotal: Int?) {
        if (adId.isNullOrEmpty()) {
            return
        }

        // Matches by the string form of the ad id; an id that is not in the list is ignored.
        val updatedAd = myAdIntermediary.ads.firstOrNull { adId == it.id.toString() } ?: return

        numberOfRemovedTotal?.let {
            // For example, responses 10 with 3 removed leaves 7; unread is reduced the same way by
            // the read count.
            updatedAd.stats.responses -= it
        }

        numberOfRead?.let {
            updatedAd.stats.unread -= it
        }

        // The row position is not tracked, so the whole list is redrawn.
        listAdapter.notifyDataSetChanged()
    }

    private fun createConnection(context: Context, callback: LoadCallback<Page>): Connection {
        return PagedConnection(context, this, callback, getMyAdsUseCaseProvider, listType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Created before the collectors launch, because they call into the helper.
        ownerActionsHelper = OwnerActionsHelper(this, ownerActionsTracker)
        observeOwnerActionsEvents()
        observeOwnerActionsUiEvents()

        arguments?.let { arguments ->
            MyAdListType.fromValue(arguments.getString(ADS_TYPE))?.let {
                listType = it
            }
        }

        // Created after listType is resolved, because the connection receives the list type when
        // it is built.
        mConnection = createConnection(requireContext(), this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mConnection.stopLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the banner and the loaded flag so that restoreDiscountBanner can skip a second
        // fetch.
        outState.putBoolean(DISCOUNT_BANNER_LOADED, discountBannerLoaded)
        outState.putParcelable(DISCOUNT_BANNER, discountBanner)
    }

    override fun restoreDiscountBanner(savedInstanceState: Bundle?) {
        super.restoreDiscountBanner(savedInstanceState)
        savedInstanceState?.apply {
            discountBannerLoaded = getBoolean(DISCOUNT_BANNER_LOADED)
            discountBanner = getParcelable(DISCOUNT_BANNER)
        }
    }

    override fun onStart() {
        super.onStart()
        // Skipped when a banner result was restored or already fetched in this instance.
        if (!discountBannerLoaded) {
            lifecycleScope.launch {
                val userId = userNameProvider.getUserId()
                // With no user id the flag stays false, so showIfBannerLoaded keeps the list held
                // back and the fetch is tried again on the next onStart.
                if (userId.isNullOrEmpty()) return@launch
                // The profile request runs on the IO dispatcher; the result is handled back on the
                // lifecycle scope's dispatcher.
                when (val result = withContext(dispatchers.io()) {
                    extendedProfileUseCase
                        .execute(ExtendedProfileUseCase.Request(userId))
                }) {
                    is Result.Success -> {
                        discountBanner = when (val discountBanner = result.data.discountBanner) {
                            null -> null
                            else -> discountBanner.takeUnless { userNameProvider.discountBannerHash == it.hashCode() }
                        }
                        updateDiscountBanner()
                        discountBannerLoaded = true
                        showIfBannerLoaded()
                    }
                    else -> {
                        // A failure still marks the banner as loaded so the list is not held back;
                        // nothing retries the request.
                        discountBannerLoaded = true
                        showIfBannerLoaded()
                    }
                }
            }
        }
    }

    override fun loadNextPage(nextUrl: String?) {
        // A null nextUrl is ignored and no request is made.
        if (nextUrl != null) {
            mConnection.loadPage(nextUrl)
        }
    }

    private fun showModerationReason(ad: MyAdModel) {
        val moderation = ad.moderation ?: return
        // Shows the dialog only when there is reason text and the moderation is either not
        // editable or has a re-edit URL.
        if (isAdded && !childFragmentManager.N0() && moderation.text.isNotEmpty() && (!moderation.isEditable || moderation.reeditUrl.isNotEmpty())) {
            val fragment = ModerationReasonDialogFragment.newInstance(moderation, ad.id)
            fragment.show(childFragmentManager, "moderation_dialog")
        }
    }

    override fun onModerationReasonSelected(reason: MyAdModel.Moderation, itemId: Int) {
        context?.let {
            // Opens re-editing only for an editable reason that has a URL, the same condition the
            // dialog was shown under.
            if (reason.isEditable && reason.reeditUrl.isNotEmpty()) {
                Routing.openReeditAd(it, itemId, true)
            }
        }
    }

    override fun showIfBannerLoaded() {
        // Showing is held back until the banner request in onStart has finished.
        if (discountBannerLoaded) {
            super.showIfBannerLoaded()
        }
    }

    override fun onCreateListView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateListView(inflater, parent, savedInstanceState)

        if (view is RecyclerView) {
            val context = view.context
            // Adds 16dp on every side; with clipToPadding off, rows scroll through the padding
            // instead of being cut at it.
            val padding = KeyboardHelper.dpToPx(16f, context).toInt()
            view.setPadding(padding, padding, padding, padding)
            view.clipToPadding = false
        }

        return view
    }

    override fun onCreateEmptyView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ads_empty, parent, false)
        (view.findViewById(R.id.itemsListEmptyMessage) as TextView).setText(
            when (listType) {
                MyAdListType.Active -> R.string.my_ads_empty_list_message_active
                MyAdListType.Waiting -> R.string.my_ads_empty_list_message_waiting
                MyAdListType.Moderated -> R.string.my_ads_empty_list_message_moderated
                MyAdListType.Archive -> R.string.my_ads_empty_list_message_archived
            }
        )
        (view.findViewById(R.id.itemsListEmptyPostAnAd) as Button).setOnClickListener {
            openPostAdScreen(it)
        }
        return view
    }

    private fun openPostAdScreen(view: View) {
        view.context.let {
            Routing.openPostAd(it)
        }
    }

    companion object {

        private const val ADS_TYPE = "adsType"
        private const val DISCOUNT_BANNER = "discount_banner"
        private const val DISCOUNT_BANNER_LOADED = "discount_banner_loaded"

        /**
         * Stores the type's value string; onCreate converts it back with fromValue.
         */
        fun newInstance(adsType: MyAdListType): MyAdsListFragment {
            return MyAdsListFragment().apply {
                arguments = bundleOf(ADS_TYPE to adsType.value)
            }
        }
    }
}
