/*
 * Runs a chat conversation screen. It binds a data-binding layout to ChatConversationViewModel and
 * AttachCvViewModel, and turns view callbacks into tracking events and view-model actions. The
 * lifecycle methods work in pairs. onStart starts location updates and connects the websocket
 * service, and onStop stops the updates. onResume registers the new-message receiver, marks the
 * current conversation in ChatHelper and subscribes the websocket listeners, and onPause undoes
 * all three. Location sharing runs through PermissionHelper and LocationHelper: a granted request
 * sets a flag, and the next location update opens a map dialog. CV-attachment state from
 * AttachCvViewModel fills or clears the message field and is sent with each message.
 */
package com.syletia.chat.conversation.newconversation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.common.binding.setContentViewDataBinding
import com.common.core.location.play.services.helper.LocationHelper
import com.common.core.permissions.PermissionHelper
import com.common.core.permissions.callback.PermissionCallback
import com.common.core.tracking.Tracker
import com.common.navigation.NavigationIntents
import com.common.ui.util.SnackbarBuilder
import com.common.ui.util.clearText
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.model.LatLng
import com.norravia.common.permissions.PermissionBlockedDialogFragment
import com.norravia.ui.widget.TooltialogPosition
import com.norravia.ui.widget.showTooltipIf
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.R
import com.syletia.chat.cvupload.AttachCvFragment
import com.syletia.chat.cvupload.AttachCvViewModel
import com.syletia.chat.databinding.ChatActivityConversationBinding
import com.syletia.chat.databinding.ChatInputBinding
import com.syletia.chat.dialogs.MapDialogFragment
import com.syletia.chat.domain.state.ChatStateResult
import com.syletia.chat.helpers.ChatHelper
import com.syletia.chat.helpers.ChatStatusDisplay
import com.syletia.chat.listeners.ChatActionListener
import com.syletia.chat.socket.ChatWebSocketService
import com.syletia.chat.socket.connection.ChatConnectionListener
import com.syletia.chat.websocket.listeners.WSTypingListener
import com.syletia.chat.websocket.models.WSConversationMessage
import com.syletia.chat.websocket.models.WSTypingEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import lib.android.ui.util.KeyboardHelper
import lib.android.ui.util.getScreenSize
import pl.norravia.android.util.LocalReceiverHelper

/**
 * The activity is its own location listener, connection callback and typing callback, so it passes
 * itself to both websocket listeners below and to LocationHelper.
 */
@AndroidEntryPoint
internal class ChatConversationActivity : Hilt_ChatConversationActivity(), ChatActionListener, LocationListener,
    ChatConnectionListener.ConnectionCallback, WSTypingListener.TypingCallback {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var chatWebSocketService: ChatWebSocketService

    @Inject
    lateinit var chatHelper: ChatHelper

    /**
     * These are assigned in onCreate before any later lifecycle method reads them, so onStart,
     * onResume and onStop can use them without null checks.
     */
    private lateinit var newMessageReceiverHelper: NewMessageReceiver
    private lateinit var locationHelper: LocationHelper
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Only the grant lambda in setupLocationPermissions sets this flag, and the first non-null
     * location clears it, so each granted request opens at most one map dialog.
     */
    private var locationRequested = false

    private val conversationViewModel: ChatConversationViewModel by viewModels()
    private val attachCvViewModel: AttachCvViewModel by viewModels()

    /**
     * The same two listener instances are passed to both subscribe and unsubscribe, so they are
     * kept as fields rather than created per call.
     */
    private val connectionListener: ChatConnectionListener = ChatConnectionListener(this)
    private val typingListener = WSTypingListener(this)

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewDataBinding(ChatActivityConversationBinding::inflate) {
            // Half the screen height in pixels, worked out once per bind; for example, a
            // 1920-pixel-tall screen gives 960, which is passed with each scroll position.
            val newMessagesIndicatorThreshold = root.getScreenSize().y / 2

            setViewModel(conversationViewModel)
            // Retry simply runs the view model's initialize again.
            onRetry = { conversationViewModel.initialize() }
            onScrollPositionChanged = { y ->
                conversationViewModel.updateAttachmentLimit(newMessagesIndicatorThreshold, y)
            }
            // Scrolls to the last adapter item, which targets the end of the list, then tracks the
            // scroll with the ad and conversation ids.
            onScrollToBottom = {
                with(messagesList) { smoothScrollToPosition(maxOf((adapter?.itemCount ?: 0) - 1, 0)) }
                tracker.trackEventWithParams(
                    EVENT_NAME_MY_MESSAGES_CONVERSATION_SCROLL,
                    PARAM_KEY_AD_ID to conversationViewModel.adId,
                    PARAM_KEY_CONVERSATION_ID to conversationViewModel.conversationId
                )
            }
            onAdClick = { onAdClicked(contentLayout) }
            // Tracks the event with the respondent as the blocked user, then calls the same
            // blockConversationAction used by onBlockClicked, with no argument that tells the two
            // apart.
            onUnblockClick = {
                tracker.trackEventWithParams(
                    EVENT_NAME_UNBLOCK_CONVERSATION_1_STEP_CLICK,
                    PARAM_KEY_AD_ID to conversationViewModel.adId,
                    PARAM_KEY_BLOCKED_USER_ID to conversationViewModel.respondentId
                )
                conversationViewModel.blockConversationAction()
            }
            toolbarContainer.onUserProfileClick = { openUserProfile() }
            toolbarContainer.onEmptyActionClick = { onEmptyAction() }
            // The toolbar becomes the action bar, so its up arrow reaches onOptionsItemSelected as
            // android.R.id.home.
            setSupportActionBar(toolbarContainer.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            chatInput.onShareLocationClick = { onShareLocationClicked(contentLayout) }
            chatInput.onSendClick = { sendMessage(chatInput.editMessage) }
            // Only a true value shows the tooltip; both tooltip buttons post false back into this
            // same LiveData.
            conversationViewModel.fraudWarning.observe(this@ChatConversationActivity) { fraudWarning ->
                if (fraudWarning) {
                    showFraudTooltip(chatInput)
                }
            }
            conversationViewModel.conversation.observe(this@ChatConversationActivity) { conversation ->
                if (conversation != null) {
                    // Records the loaded conversation id in ChatHelper; a null conversation leaves
                    // the previous value in place.
                    chatHelper.currentConversation.set(conversation.conversationId)
                }
            }
            conversationViewModel.ad.observe(this@ChatConversationActivity) { ad ->
                if (ad?.hasFraudWarning() == true && conversationViewModel.isFromPush()) {
                    attachCvContainer.removeAllViews()
                    val fragmentManager: FragmentManager = supportFragmentManager
                    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.attachCvContainer, AttachCvFragment.newInstance(true))
                    transaction.commit()
                }
            }
            attachCvViewModel.attachedOnly.observe(this@ChatConversationActivity) { attachedOnly ->
                if (attachedOnly == true) {
                    // When attachedOnly is true, the standard CV text is filled in only if the
                    // field is empty, so text the user has typed is never overwritten.
                    when (chatInput.editMessage.text.isNullOrEmpty()) {
                        true -> {
                            chatInput.editMessage.setText(R.string.cv_message_text)
                            chatInput.editMessage.requestFocus()
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
                // When attachedOnly is false, the field is cleared only if it still contains the
                // standard CV text. A null value reaches neither this branch nor the one above.
                if (attachedOnly == false && chatInput.editMessage.text.contains(getString(R.string.cv_message_text)))
                    chatInput.editMessage.setText(null)
            }
            // launchWhenStarted suspends collection while the activity is below STARTED, so status
            // snackbars appear only on a visible screen. The collector accepts a String, an Int
            // string resource or a ChatStatusPayload, and the when ignores any other type.
            lifecycleScope.launchWhenStarted {
                conversationViewModel.displayStatus.collect { result ->
                    val root = contentLayout

                    when (result) {
                        is String -> SnackbarBuilder.make(root, text = result).show()
                        is Int -> SnackbarBuilder.make(root, text = getString(result)).show()
                        is ChatStateResult.ChatStatusPayload -> ChatStatusDisplay.showChatStatus(root, result)
                    }
                }
            }
            // Each emitted message resets attachedOnly to null, so the CV text is left alone and
            // the next send passes false for the attachment.
            lifecycleScope.launchWhenStarted {
                conversationViewModel.message.collect {
                    attachCvViewModel.attachedOnly.value = null
                }
            }
        }

        newMessageReceiverHelper = NewMessageReceiver()
        setupLocationPermissions()

        // Tracking runs only on first creation, not after recreation. sellerId is read from
        // ad.value right away, so it is null if the ad has not loaded yet.
        if (savedInstanceState == null) {
            val sellerId = conversationViewModel.ad.value?.user?.id
            tracker.trackPageView(
                EVENT_NAME_MY_MESSAGES_CONVERSATION,
                PARAM_KEY_AD_ID to conversationViewModel.adId,
                PARAM_KEY_SELLER_ID to sellerId,
                PARAM_KEY_CONVERSATION_ID to conversationViewModel.conversationId
            )

            // A push-open event is tracked only when the view model reports a push type.
            conversationViewModel.getPushType()?.let { pushType ->
                tracker.trackEventWithParams(
                    EVENT_PUSH_OPN,
                    PARAM_KEY_PUSH_ID to pushType,
                    PARAM_KEY_CONVERSATION_ID to conversationViewModel.conversationId
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Updates start only when the Play services check returns SUCCESS, but onStop calls
        // stopUpdates either way.
        if (isPlayServicesAvailable(this)) {
            locationHelper.startUpdates()
        }

        // The websocket is connected on every start, before onResume subscribes the listeners.
        chatWebSocketService.connect()
    }

    override fun onResume() {
        super.onResume()

        // The receiver is registered only between onResume and onPause.
        with(newMessageReceiverHelper) { register(this@ChatConversationActivity) }

        // onPause cleared the current conversation, so it is set again here once a conversation
        // has already loaded.
        conversationViewModel.conversation.value?.let { chatHelper.currentConversation.set(it.conversationId) }

        chatWebSocketService.subscribe(
            connectionListener,
            typingListener
        )
    }

    override fun onPause() {
        super.onPause()

        // The same listener instances that onResume subscribed are unsubscribed here.
        chatWebSocketService.unsubscribe(
            connectionListener,
            typingListener
        )

        with(newMessageReceiverHelper) { unregister(this@ChatConversationActivity) }

        // Cleared here, and set on resume or when a conversation arrives, so the current conversation is
        // non-null only while this screen is resumed with a loaded conversation.
        chatHelper.currentConversation.set(null)
    }

    override fun onStop() {
        // Location updates stop before the superclass handles onStop.
        locationHelper.stopUpdates()
        super.onStop()
    }

    override fun onLocationChanged(location: Location?) {
        // The updates that onStart begins arrive here continuously, but a dialog opens only for a
        // pending request. The flag is cleared before showing the dialog, so later updates open
        // none.
        if (locationRequested && location != null) {
            locationRequested = false
            MapDialogFragment.newInstance(
                LatLng(location.latitude, location.longitude)
            ).show(supportFragmentManager, null)
        }
    }

    // 2-step block
    override fun onBlockClicked() {
        // Tracks the two-step block with the respondent id, hides the keyboard, then starts the
        // block action in the view model.
        tracker.trackEventWithParams(
            EVENT_NAME_BLOCK_CONVERSATION_2_STEP_CLICK,
            PARAM_KEY_AD_ID to conversationViewModel.adId,
            PARAM_KEY_BLOCKED_USER_ID to conversationViewModel.respondentId
        )
        KeyboardHelper.hideKeyboard(this)
        conversationViewModel.blockConversationAction()
    }

    override fun onMessageReceived(message: WSConversationMessage) {/*do nothing*/}

    override fun onTyping(event: WSTypingEvent) {/*do nothing*/}

    override fun onConnectionChanged() {
        super.onConnectionChanged()
    }

    /**
     * Compares the Play services status for the given context with ConnectionResult.SUCCESS; any
     * other result counts as unavailable.
     */
    private fun isPlayServicesAvailable(context: Context): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        return googleAPI.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private fun onEmptyAction() {
    }

    /**
     * Asks for both coarse and fine location under one request code. The trailing lambda marks a
     * pending request and asks LocationHelper for updates whenever PermissionHelper invokes it.
     */
    private fun setupLocationPermissions() {
        val requiredPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        permissionHelper = PermissionHelper(this, requiredPermissions, REQUEST_CODE_LOCATION_PERMISSIONS) {
            locationRequested = true
            locationHelper.requestUpdates()
        }
        // When the permissions are blocked, a dialog under BLOCKED_TAG explains this, whichever
        // privileges were allowed or denied.
        permissionHelper.setCallback(object : PermissionCallback {
            override fun onPermissionsBlocked(allowedPrivileges: List<String>, deniedPrivileges: List<String>) {
                PermissionBlockedDialogFragment
                    .newInstance(R.string.privilege_location_blocked)
                    .show(supportFragmentManager, BLOCKED_TAG)
            }
        })

        // LocationHelper takes the PermissionHelper, so it must be built after it. The grant
        // lambda reads locationHelper only when it runs, by which time this field is set.
        locationHelper = LocationHelper(this, permissionHelper)
        locationHelper.setListener(this)
    }

    /**
     * Every click is tracked. With permission and a last known location, the map opens at that
     * point; with permission but no location, nothing happens. Without permission, a snackbar
     * appears only if isBlocked(false) is true.
     */
    private fun onShareLocationClicked(contentLayout: View) {
        tracker.trackEvent(EVENT_NAME_SHARE_LOCATION_CLICK)
        if (locationHelper.isGranted()) {
            val lastLocation = locationHelper.lastLocation
            if (lastLocation != null) {
                MapDialogFragment.newInstance(
                    LatLng(lastLocation.latitude, lastLocation.longitude)
                ).show(supportFragmentManager, null)
            }
        } else if (permissionHelper.isBlocked(false)) {
            SnackbarBuilder.make(contentLayout, text = getString(R.string.location_not_found)).show()
        }
    }

    /**
     * Nothing happens, tracking included, until the ad has loaded. An available ad either finishes
     * this screen when the source is Ad or opens the ad screen; an unavailable ad shows a
     * snackbar. The click is tracked in each case.
     */
    private fun onAdClicked(contentLayout: View) {
        conversationViewModel.ad.value?.let {
            if (it.isAvailable) {
                if (conversationViewModel.source == ChatConversationContract.Source.Ad) {
                    finish()
                } else {
                    startActivity(NavigationIntents.adIntent(this, it.id))
                }
            } else {
                SnackbarBuilder.make(contentLayout, text = getString(R.string.ad_is_not_available)).show()
            }

            tracker.trackEvent(EVENT_NAME_AD_PAGE_CLICK)
        }
    }

    /**
     * Hides the keyboard, then waits TOOLTIP_DELAY (500 ms) before showing the warning above the
     * input. fraudDetails supplies a pair of string resources for the title and the text. The
     * warning event is tracked when the delayed block runs, not when this method is called.
     */
    private fun showFraudTooltip(chatInputBinding: ChatInputBinding) {
        KeyboardHelper.hideKeyboard(this)
        chatInputBinding.chatInputRoot.postDelayed({
            conversationViewModel.fraudDetails.let { copy ->
                val title = getString(copy.first)
                val text = getString(copy.second)
                showTooltipIf(
                    chatInputBinding.chatInputRoot,
                    text,
                    R.drawable.olx_ic_warning,
                    TooltialogPosition.Top,
                    R.color.olx_yellow_light,
                    -10,
                    false,
                    title,
                    R.layout.mammoth_warning_popup_button_bar,
                    {
                        // Both tooltip buttons clear the input and post false to fraudWarning;
                        // only the tracked event name differs.
                        chatInputBinding.editMessage.clearText()
                        conversationViewModel.trackEvent(EVENT_NAME_PII_DATA_WARNING_NO_RISK)
                        conversationViewModel.fraudWarning.postValue(false)
                    },
                    {
                        chatInputBinding.editMessage.clearText()
                        conversationViewModel.trackEvent(EVENT_NAME_PII_DATA_WARNING_APPROVE)
                        conversationViewModel.fraudWarning.postValue(false)
                    }
                )
            }
            conversationViewModel.trackEvent(EVENT_NAME_PII_DATA_WARNING)
        }, TOOLTIP_DELAY)
    }

    /**
     * The text is read before the field is cleared. The attachment flag is true only when
     * attachedOnly is exactly true, and null or false sends false.
     */
    private fun sendMessage(inputField: EditText) {
        // send new message to the endpoint
        KeyboardHelper.hideKeyboard(this)
        conversationViewModel.sendMessage(
            inputField.text.toString(),
            attachCvViewModel.attachedOnly.value == true
        )
        inputField.setText(null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // PermissionHelper receives every result and handles it by request code, so
        // REQUEST_CODE_LOCATION_PERMISSIONS must match the code used in setupLocationPermissions.
        permissionHelper.handleResult(requestCode, permissions, grantResults)
    }

    /**
     * Nothing opens when the profile has not loaded or its display name is null or empty. Company
     * profiles open the seller profile, and other profiles open by user id.
     */
    private fun openUserProfile() {
        conversationViewModel.userProfile.value?.let {
            if (it.displayName.isNullOrEmpty()) return
            val isCompany = it.isCompany()
            when {
                isCompany -> startActivity(NavigationIntents.sellerProfileIntent(this, it))
                else -> startActivity(NavigationIntents.toIntent(this, it.id))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is tracked and finishes the screen; any other item goes to the superclass.
        if (item.itemId == android.R.id.home) {
            tracker.trackEvent(EVENT_NAME_BACK_ARROW_CLICK)
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Listens for new-message broadcasts while the screen is resumed; received intents are ignored.
     */
    private inner class NewMessageReceiver : LocalReceiverHelper(NEW_MESSAGE_INTENT_ACTION) {
        override fun onReceive(context: Context, intent: Intent) {}
    }

    /**
     * These are the tracking parameter keys, event names and fixed values the activity uses; the
     * keys pair with values in the tracker calls above.
     */
    companion object {
        private const val PARAM_KEY_AD_ID = "ad_id"
        private const val PARAM_KEY_CONVERSATION_ID = "conversation_id"
        private const val PARAM_KEY_BLOCKED_USER_ID = "blocked_user_id"
        private const val PARAM_KEY_SELLER_ID = "seller_id"
        private const val PARAM_KEY_PUSH_ID = "push_id"

        private const val EVENT_NAME_MY_MESSAGES_CONVERSATION = "my_messages_conversation"
        private const val EVENT_NAME_MY_MESSAGES_CONVERSATION_SCROLL = "my_messages_conversation_scroll"
        private const val EVENT_NAME_UNBLOCK_CONVERSATION_1_STEP_CLICK = "unblock_1step_click"
        private const val EVENT_NAME_BLOCK_CONVERSATION_2_STEP_CLICK = "block_2step_click"
        private const val EVENT_PUSH_OPN = "pushOpn"
        private const val EVENT_NAME_SHARE_LOCATION_CLICK = "share_location_click"
        private const val EVENT_NAME_AD_PAGE_CLICK = "ad_page_click"
        private const val EVENT_NAME_BACK_ARROW_CLICK = "back_arrow_click"
        private const val EVENT_NAME_PII_DATA_WARNING = "chat_pii_data_warning"
        private const val EVENT_NAME_PII_DATA_WARNING_NO_RISK = "chat_pii_data_warning_no_risk"
        private const val EVENT_NAME_PII_DATA_WARNING_APPROVE = "chat_pii_data_warning_approve"

        /**
         * This request code is passed to PermissionHelper when it is built and is checked again in
         * handleResult.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSIONS = 204
        private const val BLOCKED_TAG = "tag_dialog_permission_blocked"
        private const val TOOLTIP_DELAY = 500L
        private const val NEW_MESSAGE_INTENT_ACTION = "pl.tablica.android.new_message"
    }
}
