/*
 * Shows the user's paged chat conversations and links each row, filter button and empty-screen
 * link to other screens. onCreateView hands the view model, adapter and click lambdas to the data
 * binding. onViewCreated loads or restores the list and starts collecting onboarding tooltips.
 * onResume and onPause add and remove the broadcast receiver and the websocket listener, and set
 * aside a tooltip that is showing. New messages and results from launched screens go back to the
 * view model as reloads, and most of those paths also record a page view.
 */
package com.syletia.chat.myconversations.newlisting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.binding.onCreateViewDataBinding
import com.norravia.common.tracking.Tracker
import com.norravia.navigation.AppIntents
import com.norravia.ui.widget.showTooltialog
import com.norravia.widgets.snackbar.Snackbar
import com.syletia.chat.R
import com.syletia.chat.common.base.BaseFragment
import com.syletia.chat.conversation.ConversationActivity
import com.syletia.chat.database.ChatListItem
import com.syletia.chat.database.PagedConversationModel
import com.syletia.chat.databinding.FragmentChatConversationsBinding
import com.syletia.chat.domain.analytics.ChatStateResultHolder
import com.syletia.chat.mappers.toConversation
import com.syletia.chat.myconversations.MyConversationsFragment
import com.syletia.chat.network.models.Filter
import com.syletia.chat.utils.ChatHelper
import com.syletia.chat.utils.ChatStatusDisplay
import com.syletia.chat.utils.DateUtils
import com.syletia.chat.websocket.ChatWebSocketService
import com.syletia.chat.websocket.connection.ChatConnectionListener
import com.syletia.chat.websocket.models.WSConversationMessage
import common.ui.list.ScrollableToTop
import kotlinx.coroutines.flow.collect
import pl.norravia.android.util.LocalReceiverHelper

internal class ChatConversationsFragment :
    BaseFragment(),
    ScrollableToTop,
    ChatConversationsAdapter.AdapterCallback,
    ChatConnectionListener.ConnectionCallback {

    /**
     * The delegate is kept so the viewModel getter resolves the fragment-scoped instance only on
     * first access.
     */
    private val viewModelDelegate = viewModels<ChatConversationsViewModel>()
    private val viewModel: ChatConversationsViewModel
        get() = viewModelDelegate.value

    /**
     * Created on first access in onCreateView. It reads dateUtils at that moment, so dateUtils
     * must already be assigned by then.
     */
    private val conversationsAdapterDelegate = lazy {
        ChatConversationsAdapter(this, dateUtils = dateUtils)
    }

    private val conversationsAdapter: ChatConversationsAdapter
        get() = conversationsAdapterDelegate.value

    /**
     * Non-null only between onCreateView and onDestroyView. getBinding throws outside that window,
     * which is why view model callbacks defer their view work into launchWhenStarted.
     */
    private var binding: FragmentChatConversationsBinding? = null
    private fun getBinding() = requireNotNull(binding)

    /**
     * These lateinit fields must be assigned before the fragment uses them, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: Tracker
    lateinit var chatWebSocketService: ChatWebSocketService
    lateinit var dateUtils: DateUtils
    /**
     * Passes websocket connection events to this fragment's ConnectionCallback methods, such as
     * onNewMessage. It is attached in onResume and detached in onPause.
     */
    private val actionsListener = ChatConnectionListener(this)
    private var tooltipWindow: PopupWindow? = null
    /**
     * Set in onPause when a tooltip was still visible, so that onResume asks the view model to
     * show it again.
     */
    private var tooltipPendingOnResume = false

    /**
     * Created in onViewCreated, which comes before onResume and onPause use it.
     */
    private lateinit var newMessagesReceiver: NewMessageReceiver

    /**
     * Handles popup menu clicks. Only id 1, the move-to-trash item added in onItemLongClick, does
     * anything, yet every id returns true and counts as consumed.
     */
    private val onMenuItemClick: (itemId: Int, PagedConversationModel) -> Boolean =
        { itemId, listItemPagedModel ->
            when (itemId) {
                1 -> {
                    tracker.trackEventWithParams(
                        "my_messages_settings_valid",
                        arrayOf("conversation_id" to listItemPagedModel.id),
                        actionSubject = "archive"
                    )
                    // The first callback runs on success: it broadcasts that conversations changed
                    // and shows a snackbar. The second shows the status value it receives through
                    // ChatStatusDisplay.
                    viewModel.moveToTrash(
                        listItemPagedModel,
                        {
                            lifecycleScope.launchWhenStarted {
                                ChatHelper.notifyConversationsChanged(requireContext())
                                Snackbar.make(
                                    getBinding().content,
                                    message = getString(R.string.chat_actions_move_to_trash_message)
                                ).show()
                            }
                        },
                        {
                            lifecycleScope.launchWhenStarted {
                                ChatStatusDisplay.show(getBinding().content, it)
                            }
                        }
                    )
                }
            }
            true
        }

    /**
     * Maps link texts in the empty and welcome screens to click actions. It is lazy because
     * getString needs an attached context. If two resources resolve to the same text, only the
     * later entry is kept.
     */
    private val emptyScreensLinkActions by lazy {
        mapOf(
            getString(R.string.chat_conversations_buying_empty_body_part_3) to {
                tracker.trackEvent("conversations_search_link")
                startActivity(AppIntents.getSearchIntent(requireContext()))
            },
            getString(R.string.chat_conversations_buying_empty_body_part_5) to {
                tracker.trackEvent("conversations_random_ad_link")
                // On success the ad with the returned id opens. Otherwise the main screen opens,
                // with true passed as its flag.
                viewModel.fetchRandomAd(
                    { adId ->
                        startActivity(
                            AppIntents.getAdIntent(requireContext(), adId)
                        )
                    },
                    {
                        startActivity(
                            AppIntents.getMainIntent(
                                requireContext(),
                                true
                            )
                        )
                    }
                )
            },
            getString(R.string.chat_conversations_selling_empty_body_part_3) to {
                tracker.trackEvent("conversations_posting_link")
                startActivity(AppIntents.getPostAdIntent(requireContext()))
            },
            getString(R.string.chat_conversations_welcome_body_part_2) to {
                tracker.trackEvent("conversations_search_link")
                startActivity(AppIntents.getSearchIntent(requireContext()))
            },
            getString(R.string.chat_conversations_welcome_body_part_4) to {
                tracker.trackEvent("conversations_posting_link")
                startActivity(AppIntents.getPostAdIntent(requireContext()))
            }
        )
    }

    /**
     * Registered during construction, as the Activity Result API requires. The list reloads only
     * on RESULT_OK, but the page is tracked in both cases.
     */
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.loadConversationsInBackground()
        }
        trackPage()
    }

    /**
     * A non-null result updates just that conversation, and a null one triggers a background
     * reload. A full reload is scheduled in both cases.
     */
    private val conversationLauncher = registerForActivityResult(
        ConversationActivity.ConversationActivityContract()
    ) { activityResult ->
        activityResult?.let {
            viewModel.updateSingleConversation(it)
        } ?: viewModel.loadConversationsInBackground()
        viewModel.scheduleFullReload()
        trackPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambda runs with the new binding as receiver. It stores the binding and fills in the
        // layout variables before the view is returned.
        return onCreateViewDataBinding(
            FragmentChatConversationsBinding::inflate,
            container
        ) {
            binding = this
            viewModel = this@ChatConversationsFragment.viewModel
            onRetryClicked = { this@ChatConversationsFragment.viewModel.refresh() }
            this.conversationsAdapter = this@ChatConversationsFragment.conversationsAdapter
            // isRefreshing is set before refresh, so the spinner state comes from the view model
            // rather than the widget.
            this.swipeRefresh.setOnRefreshListener {
                this@ChatConversationsFragment.viewModel.isRefreshing.value = true
                this@ChatConversationsFragment.viewModel.refresh()
            }
            // The archive and observed buttons both open the same filtered screen. They differ
            // only in the Filter passed, and each logs its filter as an analytics value.
            onFilterButtonClicked = {
                openFilteredScreen(Filter.Archived)
                tracker.trackEvent(
                    "my_messages_filter_valid",
                    filterType = ChatStateResultHolder.convertFilterTypeToAnalyticsValue(Filter.Archived)
                )
            }
            this.onObservingButtonClicked = {
                openFilteredScreen(Filter.Observed)
                tracker.trackEvent(
                    "my_messages_filter_valid",
                    filterType = ChatStateResultHolder.convertFilterTypeToAnalyticsValue(Filter.Observed)
                )
            }
            this.emptyScreenLinks = this@ChatConversationsFragment.emptyScreensLinkActions
            // The back arrow appears only when the host intent carries canBack == true, which
            // openFilteredScreen sets. So only the filtered child screens show it.
            toolbar.run {
                val shouldShowBackButton =
                    getLifecycleActivity()?.intent?.extras?.get("canBack") == true
                if (shouldShowBackButton) {
                    setNavigationIcon(R.drawable.olx_ic_chevron_left_thick)
                    setNavigationOnClickListener {
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Starts ChatConversationsActivity hosting MyConversationsFragment for the given filter, with
     * canBack and noFiltering set. Its result comes back to filterLauncher.
     */
    private fun openFilteredScreen(filter: Filter) {
        val intent = Intent(getLifecycleActivity(), ChatConversationsActivity::class.java)
        intent.putExtra("conversation_fragment", MyConversationsFragment::class.java)
        intent.putExtra("filterType", filter)
        intent.putExtra("canBack", true)
        intent.putExtra("noFiltering", true)
        filterLauncher.launch(intent)
    }

    /**
     * If the item has no paged model, the conversation is passed as null.
     */
    override fun onItemTapped(listItem: ChatListItem) {
        conversationLauncher.launch(
            ConversationActivity.ConversationActivityContract.Params(
                conversation = listItem.pagedModel?.toConversation()
            )
        )
    }

    /**
     * The current isObserved value picks the event. For example, true logs
     * "my_messages_remove_from_favourite", since the toggle will unmark it. requireNotNull throws
     * for an item without a paged model.
     */
    override fun onConversationObservedClick(listItem: ChatListItem) {
        val value = requireNotNull(listItem.pagedModel).isObserved
        val action = if (value) {
            "my_messages_remove_from_favourite"
        } else {
            "my_messages_add_to_favourite"
        }
        tracker.trackEventWithParams(
            action,
            arrayOf("conversation_id" to listItem.pagedModel.id)
        )
        // The value passed to this callback is shown through ChatStatusDisplay once the fragment
        // is started.
        viewModel.toggleObserved(requireNotNull(listItem.pagedModel)) {
            lifecycleScope.launchWhenStarted {
                ChatStatusDisplay.show(
                    getBinding().content,
                    it
                )
            }
        }
    }

    /**
     * Builds a one-item menu whose item id 1 matches the case handled in onMenuItemClick. It
     * returns true so the long press is consumed and not treated as a tap.
     */
    override fun onItemLongClick(listItem: ChatListItem, anchorView: View): Boolean {
        val listItemPagedModel = requireNotNull(listItem.pagedModel)
        PopupMenu(requireContext(), anchorView, Gravity.END).run {
            menu.add(0, 1, 0, R.string.chat_actions_move_to_trash)
            setOnMenuItemClickListener { item -> onMenuItemClick(item.itemId, listItemPagedModel) }
            show()
        }
        tracker.trackEventWithParams(
            "my_messages_settings_longpress",
            arrayOf("conversation_id" to listItem.pagedModel.id)
        )
        return true
    }

    private fun observeOnBoardingResult() {
        // Collection is tied to the view lifecycle and runs only while started, so it stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.onBoardingTooltips.collect { tooltipToShow ->
                when (tooltipToShow) {
                    ChatConversationsViewModel.OnBoardingTooltip.BUYING ->
                        showTooltipFor(
                            tooltipToShow,
                            getBinding().buyingChip,
                            getString(R.string.chat_conversations_onboarding_buying_message)
                        )
                    ChatConversationsViewModel.OnBoardingTooltip.SELLING ->
                        showTooltipFor(
                            tooltipToShow,
                            getBinding().sellingChip,
                            getString(R.string.chat_conversations_onboarding_selling_message)
                        )
                    // Anchors to the label of the first row. If that row has no view holder yet,
                    // the anchor is null and no tooltip appears.
                    ChatConversationsViewModel.OnBoardingTooltip.UNREAD -> {
                        showTooltipFor(
                            tooltipToShow,
                            getBinding().conversationsList.findViewHolderForAdapterPosition(0)?.itemView
                                ?.findViewById<View>(R.id.tvLabel),
                            getString(R.string.chat_conversations_onboarding_unread_message)
                        )
                    }
                    ChatConversationsViewModel.OnBoardingTooltip.SAVED ->
                        showTooltipFor(
                            tooltipToShow,
                            getBinding().savedButton,
                            getString(R.string.chat_conversations_onboarding_saved_message)
                        )
                    else -> Unit
                }
            }
        }
    }

    /**
     * Keeps at most one tooltip by dismissing the previous one first. Nothing is shown or tracked
     * when the anchor is null. On dismiss it reports the tooltip and asks for the next one, except
     * after UNREAD.
     */
    private fun showTooltipFor(
        tooltipToShow: ChatConversationsViewModel.OnBoardingTooltip,
        view: View?,
        text: String
    ) {
        view?.let {
            tooltipWindow?.dismiss()
            tooltipWindow = showTooltialog(
                anchor = it,
                text = text,
                isUpwards = true,
                dismissText = getString(R.string.chat_conversations_onboarding_dismiss)
            ).apply {
                setOnDismissListener {
                    viewModel.onTooltipDismissed(tooltipToShow)
                    // The unread tooltip is the last one, so no further onboarding check follows it
                    viewModel.takeUnless {
                        tooltipToShow == ChatConversationsViewModel.OnBoardingTooltip.UNREAD
                    }?.checkOnBoardingTooltips()
                }
            }
            tracker.trackEvent(tooltipToShow.eventName)
        }
    }

    /**
     * The adapter lives as long as the fragment, so detaching it stops it holding on to the
     * destroyed RecyclerView. The binding is cleared afterwards.
     */
    override fun onDestroyView() {
        binding?.conversationsList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The dismiss listener is removed before dismissing. That way pausing does not report the
     * tooltip as dismissed or chain to the next one. tooltipPendingOnResume records whether it was
     * showing.
     */
    override fun onPause() {
        chatWebSocketService.removeConnectionListener(actionsListener)
        newMessagesReceiver.unregister(requireContext())
        tooltipWindow?.let {
            tooltipPendingOnResume = it.isShowing
            it.setOnDismissListener(null)
            it.dismiss()
        }
        super.onPause()
    }

    /**
     * Listeners are registered again. A tooltip set aside in onPause is requested again through
     * checkOnBoardingTooltips rather than restored directly.
     */
    override fun onResume() {
        super.onResume()
        newMessagesReceiver.register(requireContext())
        chatWebSocketService.addConnectionListener(actionsListener)
        if (tooltipPendingOnResume) {
            tooltipPendingOnResume = false
            viewModel.checkOnBoardingTooltips()
        }
    }

    /**
     * A fresh start loads the conversations, passing true, and tracks the page. A recreated
     * fragment restores its list instead of loading again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            viewModel.loadConversations(true)
            trackPage()
        } else {
            viewModel.restoreConversations()
        }
        // Every tab selection is logged. A null tab or filter gives a null filterType.
        viewModel.selectedTab.observe(viewLifecycleOwner) { tab ->
            tracker.trackEvent(
                "my_messages_filter_valid",
                filterType = tab?.filter?.let { ChatStateResultHolder.convertFilterTypeToAnalyticsValue(it) }
            )
        }
        newMessagesReceiver = NewMessageReceiver()
        observeOnBoardingResult()
    }

    private fun trackPage() {
        // The page name depends on whether the view model is on the welcome screen, so results
        // from launched screens log whichever page is now visible.
        val welcomeView = viewModel.screenState.isWelcomeScreen
        if (welcomeView) {
            tracker.trackPage("welcome_screen_conversations")
        } else {
            tracker.trackPage("my_messages")
        }
    }

    override fun onRetry() {
        viewModel.retry()
    }

    /**
     * Logs the all-read banner event with the current tab's filter, then asks the view model
     * whether an onboarding tooltip is due.
     */
    override fun onLoadMore() {
        val currentTab = viewModel.selectedTab.value
        val tabName = currentTab?.filter?.let { ChatStateResultHolder.convertFilterTypeToAnalyticsValue(it) }
        tracker.trackEvent(
            "my_messages_all_read_banner",
            filterType = tabName
        )

        viewModel.checkOnBoardingTooltips()
    }

    override fun scrollToTop() {
        getBinding().conversationsList.smoothScrollToPosition(0)
    }

    /**
     * Schedules a full reload and also starts an immediate background load, so the list updates
     * without waiting.
     */
    override fun onNewMessage(message: WSConversationMessage) {
        viewModel.scheduleFullReload()
        viewModel.loadConversationsInBackground()
    }

    /**
     * Listens for the local new-message broadcast but acts only while the websocket is
     * disconnected. When it is connected, the reload is left to onNewMessage.
     */
    inner class NewMessageReceiver : LocalReceiverHelper("pl.tablica.android.new_message") {
        override fun onReceive(context: Context, intent: Intent) {
            if (!chatWebSocketService.isConnected()) {
                viewModel.scheduleFullReload()
                viewModel.loadConversationsInBackground()
                // Passes the change on to other screens through the same broadcast helper used
                // after moving a conversation to trash.
                ChatHelper.notifyConversationsChanged(context)
            }
        }
    }

    companion object
}
