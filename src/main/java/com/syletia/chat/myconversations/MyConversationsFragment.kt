/*
 * Shows the user's paged chat conversations and turns taps, option clicks and long presses into
 * view model calls, tracking events and launches of the conversation screen. onViewCreated
 * subscribes to three view model observables: the paged list goes to the adapter, one-shot actions
 * become snackbars, and the boundary load state becomes the adapter's network state. Results from
 * the conversation screen update or remove one item in place instead of reloading. Between
 * onResume and onPause, new messages arrive through the web socket listener or a local receiver,
 * and both reload the list.
 */
package com.syletia.chat.myconversations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.paging.PagedList
import com.common.binding.onCreateViewDataBinding
import com.common.tracking.core.Tracker
import com.common.ui.widgets.ConfirmationDialog
import com.common.ui.widgets.CustomSnackbar
import com.syletia.chat.NewChatLookExperiment
import com.syletia.chat.NewChatLookExperiment.ExperimentationLabel
import com.syletia.chat.NewChatLookExperiment.ExperimentationLabel.PERM_DELETE_BODY
import com.syletia.chat.NewChatLookExperiment.ExperimentationLabel.PERM_DELETE_CONFIRM
import com.syletia.chat.NewChatLookExperiment.ExperimentationLabel.PERM_DELETE_TITLE
import com.syletia.chat.NewChatLookExperiment.ExperimentationLabel.RESTORED_MESSAGE
import com.syletia.chat.NewChatLookExperiment.ExperimentationLabel.RESTORE_ACTION
import com.syletia.chat.NewChatLookExperiment.ExperimentationLabel.TRASHED_MESSAGE
import com.syletia.chat.NewChatLookExperiment.ExperimentationLabel.TRASH_ACTION
import com.syletia.chat.R
import com.syletia.chat.common.BaseFragment
import com.syletia.chat.common.paging.mappers.mapToConversationItems
import com.syletia.chat.conversation.ConversationActivity
import com.syletia.chat.database.MyConversationsBoundaryCallback
import com.syletia.chat.database.MyConversationsBoundaryCallback.State.Request.InProgress
import com.syletia.chat.database.MyConversationsBoundaryCallback.State.Request.Retry
import com.syletia.chat.database.PagedConversationModel
import com.syletia.chat.databinding.FragmentMyConversationsBinding
import com.syletia.chat.dialogs.ConversationsFilterDialogFragment
import com.syletia.chat.myconversations.MyConversationsAdapter.NetworkState
import com.syletia.chat.myconversations.MyConversationsViewModel.Action
import com.syletia.chat.myconversations.MyConversationsViewModel.Action.ArchivedChanged
import com.syletia.chat.myconversations.MyConversationsViewModel.Action.Failure
import com.syletia.chat.myconversations.MyConversationsViewModel.Action.ObservedChanged
import com.syletia.chat.myconversations.MyConversationsViewModel.Action.Removed
import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.Filter
import com.syletia.chat.socket.ChatWebSocketService
import com.syletia.chat.socket.listeners.ConnectionListener
import com.syletia.chat.utils.ChatHelper
import com.syletia.chat.utils.ChatStatusDisplay
import com.syletia.chat.utils.ConversationsRepository
import com.syletia.chat.utils.DateUtils
import com.syletia.chat.websocket.models.WSConversationMessage
import javax.inject.Inject
import pl.norravia.android.util.LocalReceiverHelper
import shared.navigation.tabs.MyConversationsActions

class MyConversationsFragment :
    BaseFragment(),
    MyConversationsActions,
    MyConversationsAdapter.ConversationClickCallback,
    ConnectionListener.ConnectionCallback {

    /**
     * Item ids shared by onItemLongClick, which adds them to the popup, and onMenuItemClick, which
     * dispatches on them, so they must stay distinct.
     */
    companion object {
        private const val MENU_ITEM_MOVE_TO_TRASH = 1
        private const val MENU_ITEM_RESTORE = 2
        private const val MENU_ITEM_DELETE = 3
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var newChatLookExperiment: NewChatLookExperiment

    @Inject lateinit var chatWebSocketService: ChatWebSocketService

    @Inject lateinit var dateUtils: DateUtils

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * those two calls.
     */
    private var fragmentBinding: FragmentMyConversationsBinding? = null

    private val viewModel: MyConversationsViewModel by viewModels()

    /**
     * Built on first use, so the lateinit injected fields are read then rather than at fragment
     * construction, when reading them would throw.
     */
    private val adapter: MyConversationsAdapter by lazy {
        MyConversationsAdapter(this, newChatLookExperiment, dateUtils)
    }

    /**
     * Assigned in onViewCreated; onResume and onPause rely on that having run first.
     */
    lateinit var newMessagesReceiver: NewMessagesReceiver

    /**
     * Passes this fragment as the callback, so socket messages reach onNewMessage while the
     * listener is added.
     */
    private val conversationListener: ConnectionListener = ConnectionListener(this)

    /**
     * requireNotNull throws IllegalArgumentException if this is read outside the view's lifetime.
     */
    private val binding: FragmentMyConversationsBinding get() = requireNotNull(fragmentBinding)

    /**
     * A null action is ignored, which also covers the null the reset below sends back through the
     * observer.
     */
    private fun onAction(action: Action?) {
        action?.let {
            when (it) {
                is ObservedChanged ->
                    if (!viewModel.newChatLookExperiment.isEnabled()) {
                        CustomSnackbar.make(
                            binding.content,
                            message = getString(
                                if (it.observed) {
                                    R.string.conversation_added_to_observed
                                } else {
                                    R.string.conversation_removed_from_observed
                                }
                            )
                        ).show()
                    }
                is ArchivedChanged ->
                    CustomSnackbar.make(
                        binding.content,
                        message = getString(
                            if (it.archived) {
                                viewModel.newChatLookExperiment.getLabel(TRASHED_MESSAGE)
                            } else {
                                viewModel.newChatLookExperiment.getLabel(RESTORED_MESSAGE)
                            }
                        )
                    ).show()
                is Removed ->
                    if (!viewModel.newChatLookExperiment.isEnabled()) {
                        CustomSnackbar.make(
                            binding.content,
                            message = getString(R.string.conversation_removed_permanently)
                        ).show()
                    }
                is Failure ->
                    ChatStatusDisplay.show(binding.content, it.failure)
            }
            // Clears the event so the same action is not shown again when a new view observer
            // subscribes, for example after the view is recreated.
            viewModel.events.value = null
        }
    }

    /**
     * Any state other than InProgress or Retry, including null, counts as loaded.
     */
    private fun onViewStateChanged(state: MyConversationsBoundaryCallback.State?) {
        val networkStateValue = when (state) {
            is InProgress -> NetworkState.LOADING
            is Retry -> NetworkState.ERROR
            else -> NetworkState.LOADED
        }
        adapter.setNetworkState(networkStateValue)
    }

    private fun onPagedListChanged(list: PagedList<PagedConversationModel>) {
        adapter.submitList(mapToConversationItems(list))
    }

    /**
     * Goes through conversationLauncher so that whatever the conversation screen returns reaches
     * handleActivityResult.
     */
    override fun onItemClick(conversation: Conversation) {
        conversationLauncher.launch(
            ConversationActivity.ConversationContract().createIntent(
                requireContext(),
                ConversationActivity.ConversationContract.Params(
                    conversation = conversation
                )
            )
        )
    }

    /**
     * The event name and the new flag both come from the current flag. For example, observed =
     * true tracks remove_from_favourite and calls setConversationObserved(conversation, false).
     */
    override fun onItemOptionsClick(conversation: Conversation) {
        tracker.trackEvent(
            eventName = if (conversation.observed) {
                "my_messages_remove_from_favourite"
            } else {
                "my_messages_add_to_favourite"
            },
            parameters = arrayOf("conversation_id" to conversation.id)
        )
        viewModel.setConversationObserved(conversation, !conversation.observed)
    }

    override fun onRetryClick() {
        viewModel.retry()
    }

    /**
     * An archived conversation gets Restore and Delete. Any other conversation gets Trash and
     * Delete. Returning true consumes the long click.
     */
    override fun onItemLongClick(conversation: Conversation, anchorView: View): Boolean {
        PopupMenu(requireContext(), anchorView, Gravity.END).apply {
            if (conversation.archived) {
                menu.add(
                    Menu.NONE,
                    MENU_ITEM_RESTORE,
                    Menu.NONE,
                    viewModel.newChatLookExperiment.getLabel(RESTORE_ACTION)
                )
            } else {
                menu.add(
                    Menu.NONE,
                    MENU_ITEM_MOVE_TO_TRASH,
                    Menu.NONE,
                    viewModel.newChatLookExperiment.getLabel(TRASH_ACTION)
                )
            }
            menu.add(
                Menu.NONE,
                MENU_ITEM_DELETE,
                Menu.NONE,
                this@MyConversationsFragment.viewModel.newChatLookExperiment.getLabel(
                    ExperimentationLabel.DELETE_ACTION
                )
            )
            // Hands the clicked id to the onMenuItemClick property, which returns true for every
            // id.
            setOnMenuItemClickListener { item ->
                return@setOnMenuItemClickListener onMenuItemClick(item.itemId, conversation)
            }
            show()
        }
        tracker.trackEvent(
            eventName = "my_messages_settings_longpress",
            parameters = arrayOf("conversation_id" to conversation.id)
        )
        return true
    }

    /**
     * Trash and Restore act at once. Delete only opens a confirmation dialog, and removal and the
     * delete_confirm event happen only on its positive action. An unknown id does nothing but
     * still reports the click as handled.
     */
    private val onMenuItemClick: (Int, Conversation) -> Boolean = { itemId: Int, conversation: Conversation ->
        when (itemId) {
            MENU_ITEM_MOVE_TO_TRASH -> {
                tracker.trackEvent(
                    eventName = "my_messages_settings_valid",
                    parameters = arrayOf("conversation_id" to conversation.id),
                    action = "archive"
                )
                viewModel.setConversationArchived(conversation, true)
            }
            MENU_ITEM_RESTORE -> {
                tracker.trackEvent(
                    eventName = "my_messages_settings_valid",
                    parameters = arrayOf("conversation_id" to conversation.id),
                    action = "unarchive"
                )
                viewModel.setConversationArchived(conversation, false)
            }
            MENU_ITEM_DELETE -> {
                tracker.trackEvent(
                    eventName = "my_messages_settings_valid",
                    parameters = arrayOf("conversation_id" to conversation.id),
                    action = "delete"
                )
                ConfirmationDialog(
                    requireContext(),
                    title = viewModel.newChatLookExperiment.getLabel(PERM_DELETE_TITLE),
                    positiveLabel = viewModel.newChatLookExperiment.getLabel(PERM_DELETE_CONFIRM),
                    message = viewModel.newChatLookExperiment.getLabel(PERM_DELETE_BODY),
                    onPositiveAction = {
                        viewModel.removeConversation(conversation.id)
                        tracker.trackEvent(
                            eventName = "my_messages_settings_valid",
                            parameters = arrayOf("conversation_id" to conversation.id),
                            action = "delete_confirm"
                        )
                    }
                ).show()
            }
        }
        true
    }

    /**
     * Returns early when there is no result or no extras. Extras count only when the result code
     * is RESULT_OK. Nothing happens without a "refresh" conversation.
     */
    private fun handleActivityResult(result: ActivityResult?) {
        val data = result?.data?.extras ?: return
        val current = data.takeIf { result?.resultCode == Activity.RESULT_OK }
        current?.getParcelable<Conversation>("refresh")?.let {
            // With "remove" set, the item is dropped locally. Otherwise it is updated in place,
            // and if "newMessage" is set the list also scrolls to the top.
            if (current.getBoolean("remove")) {
                viewModel.removeConversationLocally(it.id)
            } else {
                if (current.getBoolean("newMessage")) {
                    // The safe call skips the scroll when no view exists. The scroll is posted 300
                    // ms later on the RecyclerView's queue rather than run at once.
                    fragmentBinding?.recyclerView?.let { recyclerView ->
                        recyclerView.postDelayed(
                            { recyclerView.smoothScrollToPosition(0) },
                            300
                        )
                    }
                }
                viewModel.updateConversation(it)
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private val conversationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(it) }

    /**
     * Wires the layout's view model and retry action, the adapter, swipe-to-refresh, the filter
     * dialog and, only when isCanBack is true, a back arrow.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        onCreateViewDataBinding(FragmentMyConversationsBinding::inflate, container) {
            fragmentBinding = this
            viewModel = this@MyConversationsFragment.viewModel
            retryAction = { this@MyConversationsFragment.viewModel.loadConversations() }
            recyclerView.adapter = adapter
            // Starts a reload and sets loading to true itself. The retry action above only
            // reloads.
            swipeRefresh.setOnRefreshListener {
                this@MyConversationsFragment.viewModel.loadConversations()
                this@MyConversationsFragment.viewModel.loading.value = true
            }
            filterLabel.setOnClickListener {
                tracker.trackAction("my_messages_filter_click")
                // Shown through childFragmentManager, so the dialog belongs to this fragment.
                ConversationsFilterDialogFragment().show(childFragmentManager, null)
            }
            if (this@MyConversationsFragment.viewModel.isCanBack) {
                toolbar.setNavigationIcon(R.drawable.olx_ic_chevron_left_thick)
                toolbar.setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
        }

    /**
     * The adapter is a fragment field that outlives the view, so it is detached from the
     * RecyclerView before the binding is dropped.
     */
    override fun onDestroyView() {
        fragmentBinding?.recyclerView?.adapter = null
        fragmentBinding = null
        super.onDestroyView()
    }

    /**
     * Undoes onResume. Both sources of new-message reloads stop while the fragment is not resumed.
     */
    override fun onPause() {
        super.onPause()
        chatWebSocketService.removeListener(conversationListener)
        newMessagesReceiver.unregister(requireContext())
    }

    override fun onResume() {
        super.onResume()
        newMessagesReceiver.register(requireContext())
        chatWebSocketService.addListener(conversationListener)
    }

    /**
     * The page is tracked only on a fresh start, not when state is restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            tracker.trackPage("my_messages")
        }
        newMessagesReceiver = NewMessagesReceiver()
        (getLifecycleActivity()?.intent)
            ?.extras
            ?.get("filterType")
            .let {
                // A "filterType" extra that is missing or not a Filter leaves the view model's
                // current filter in place.
                viewModel.setFilter((it as? Filter) ?: viewModel.filter)
            }
        // The trash and saved filters get a description header. Every other filter gets none.
        adapter.setHeader(
            when (viewModel.filter) {
                Filter.Archived ->
                    R.string.chat_conversations_trash_description_4_months
                Filter.Observed ->
                    R.string.chat_conversations_saved_description_4_months
                else ->
                    null
            }
        )
        // Removing the extra stops a later view creation from applying the same filter again over
        // the user's current choice.
        getLifecycleActivity()?.intent?.removeExtra("filterType")
        // All three observers are bound to viewLifecycleOwner, so they stop with the view, not
        // with the fragment.
        ConversationsRepository.observe(viewLifecycleOwner, viewModel.conversations, ::onPagedListChanged)
        ConversationsRepository.observe(viewLifecycleOwner, viewModel.events, ::onAction)
        ConversationsRepository.observe(viewLifecycleOwner, viewModel.boundaryState, ::onViewStateChanged)
    }

    override fun scrollListToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Any socket message reloads the whole list. Its contents are not used.
     */
    override fun onNewMessage(message: WSConversationMessage) {
        viewModel.loadConversations()
    }

    // Reloads the list and notifies about new messages while the web socket is not connected
    inner class NewMessagesReceiver : LocalReceiverHelper("pl.tablica.android.new_message") {
        /**
         * When the socket is connected, onNewMessage already reloads the list, so this receiver
         * acts only when the socket is disconnected.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (!chatWebSocketService.isConnected()) {
                viewModel.loadConversations()
                ChatHelper.notifyNewMessage(context)
            }
        }
    }
}
