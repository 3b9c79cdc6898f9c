/*
 * Turns a list of Parcelable items into chat rows by registering one view factory for each item
 * class: conversation messages, a safety-tips card and a typing indicator. Message binding reads
 * the current user from the LiveData profile to choose sent or received direction. It also looks
 * at neighbouring items through getMessageAt to decide stacking, time labels and date headers.
 * Location messages get a signed static map image instead of text, while plain received text can
 * be masked by the fraud-detection controller until the user dismisses its warning. Resend,
 * remove, image taps, attachment taps and safety-tips expansion are passed to the optional
 * listener.
 */
package com.syletia.chat.conversation.recycler.mediator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.LiveData
import com.norravia.common.enums.DeliveryType
import com.norravia.maps.res.MapResProvider
import com.norravia.maps.signing.MapUrlSigner
import com.norravia.ui.view.OlxChatMessageView
import com.norravia.ui.view.OlxChatMessageView.Direction
import com.norravia.ui.view.OlxChatMessageView.MessageStatus
import com.syletia.chat.ChatPreferences
import com.syletia.chat.DrawableRes
import com.syletia.chat.LayoutRes
import com.syletia.chat.StringRes
import com.syletia.chat.binding.MessageItemBinding
import com.syletia.chat.binding.SafetyTipsItemBinding
import com.syletia.chat.conversation.ChatLinksController
import com.syletia.chat.conversation.FraudDetectionController
import com.syletia.chat.conversation.card.SafetyTipsViewHolder
import com.syletia.chat.conversation.recycler.adapter.BaseRecyclerAdapter
import com.syletia.chat.conversation.recycler.adapter.MessagesListener
import com.syletia.chat.conversation.recycler.viewholder.MessageViewHolder
import com.syletia.chat.conversation.safetytips.SafetyTipsData
import com.syletia.chat.network.models.ConversationMessage
import com.syletia.chat.network.models.UserProfile
import com.syletia.chat.utils.DateUtils
import com.syletia.chat.utils.MapLauncher
import com.syletia.chat.utils.MimeTypeResolver
import com.syletia.chat.utils.SafetyTipsProvider
import com.squareup.picasso.Picasso
import lib.core.adapter.factory.ItemViewFactory
import lib.core.text.regex.UrlPattern
import java.util.Locale

/**
 * languageConfig is used only in the map URL and deliveryType only to pick the safety tips list;
 * context serves string lookups, package queries and the map resource provider.
 */
class MessagesMediator(
    val context: Context,
    private val chatPreferences: ChatPreferences,
    data: ArrayList<out Parcelable>,
    private val userData: LiveData<UserProfile?>,
    private val listener: MessagesListener?,
    private val fraudDetectionController: FraudDetectionController,
    private val linksController: ChatLinksController,
    private val dateUtils: DateUtils,
    private val mapResProvider: MapResProvider,
    private val languageConfig: String,
    private val deliveryType: DeliveryType
) : BaseRecyclerAdapter<Parcelable>(data) {

    /**
     * Set on the first bind of the safety-tips card, so onSafetyTipsShown fires at most once for
     * each adapter instance even when the card is bound again.
     */
    private var safetyTipsShown: Boolean = false
    /**
     * Computed once at construction and read by bindMapPreview to decide whether map images are
     * clickable, so an app installed later is not noticed by this adapter.
     */
    private val mapsAppInstalled: Boolean = isMapsAppInstalled()

    init {
        registerSafetyTipsFactory()
        registerMessageViewFactory()
        registerTypingFactory()
    }

    /**
     * Queries for activities that accept a VIEW intent limited to the maps package, and one or
     * more matches means installed. A null result from the query becomes an exception through the
     * !! and is reported as false.
     */
    private fun isMapsAppInstalled(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).apply { `package` = PACKAGE_GOOGLE_MAPS }
        val packageManager = context.packageManager
        return try {
            val activities = packageManager.queryIntentActivities(intent, 0)!!
            !activities.isEmpty()
        } catch (exception: NullPointerException) {
            false
        }
    }

    /**
     * Returns null for negative or past-end positions and for items that are not messages, such as
     * the tips or typing rows, so callers can probe position - 1 and position + 1 without their
     * own bounds checks.
     */
    fun getMessageAt(position: Int): ConversationMessage? {
        val hasItem = position >= 0 && position < itemCount
        val item: Parcelable? = if (hasItem) getItem(position) else null
        return item as? ConversationMessage
    }

    /**
     * Shows one image holding a static map of the shared location. The message text is parsed as a
     * URI, and the first two parts of its q parameter are used as latitude and longitude.
     */
    fun bindMapPreview(view: OlxChatMessageView, message: ConversationMessage) {
        try {
            val imageContent = view.imageContent
            val mapView = imageContent.createImages(1)[0]
            // The "q" query parameter holds the latitude and longitude of the shared location
            val latLng = MimeTypeResolver.getQueryParam(Uri.parse(message.text), "q")

            // The URL template must take its arguments in this order: latitude, longitude,
            // language, API key. Locale.US keeps a dot as the decimal separator, so 52.1 is never
            // written as 52,1.
            val mapUrl = String.format(
                Locale.US, mapResProvider.getMapUrlFormat(context),
                latLng[0].toFloat(), latLng[1].toFloat(), languageConfig, mapResProvider.getApiKey(context)
            )
            // An empty signed URL skips image loading, but the image view is still made visible
            // and gets its click handling below.
            val signedUrl = MapUrlSigner.sign(mapUrl, mapResProvider.getSigningKey(context))
            signedUrl.takeIf { it.isNotEmpty() }?.also {
                Picasso.get().load(it)
                    .fit()
                    .centerCrop()
                    .noFade()
                    .into(mapView)
            }

            // The listener is cleared in the else branch because a recycled view may still hold
            // one from an earlier bind.
            if (mapsAppInstalled) mapView.setOnClickListener {
                MapLauncher.openMap(context, latLng[0].toDouble(), latLng[1].toDouble())
            }
            else mapView.setOnClickListener(null)
            imageContent.isVisible = true
        } catch (e: NumberFormatException) {
            // Coordinates that are not numbers end in view.reset() rather than a broken map.
            view.reset()
        }
    }

    /**
     * For the last message the next lookup is null, so the result is false unless the current
     * message's own userId is null.
     */
    fun isSameUserAsNext(position: Int): Boolean {
        val currentMessage = getMessageAt(position)
        val nextMessage = getMessageAt(position + 1)

        return currentMessage?.userId == nextMessage?.userId
    }

    /**
     * Empty text is rejected before the regex runs; a match needs the whole text to be a URL and
     * also needs a q query parameter.
     */
    fun isLocationMessage(message: ConversationMessage) =
        message.text.isNotEmpty() && UrlPattern.get().matcher(message.text).matches() &&
            Uri.parse(message.text).getQueryParameter("q") != null

    /**
     * The popup is anchored at the end edge of the given view. The click is reported as handled
     * even when no listener is set.
     */
    fun showMessageMenu(message: ConversationMessage, view: View) {
        val popupMenu = PopupMenu(context, view, Gravity.END)
        popupMenu.menu.add(Menu.NONE, MENU_ITEM_RESEND, Menu.NONE, StringRes.conversation_resend)
        popupMenu.menu.add(Menu.NONE, MENU_ITEM_REMOVE, Menu.NONE, StringRes.conversation_remove)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                MENU_ITEM_RESEND -> listener?.onResend(message)
                MENU_ITEM_REMOVE -> listener?.onRemove(message)
            }

            true
        }

        popupMenu.show()
    }

    private fun registerMessageViewFactory() {
        register(ConversationMessage::class.java, object : ItemViewFactory<MessageViewHolder, ConversationMessage> {

            override fun createViewHolder(parent: ViewGroup): MessageViewHolder {
                val view = MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MessageViewHolder(view.root)
            }

            // Each bind begins by clearing the view, because a recycled holder may still show
            // attachments, text or a map from another message.
            override fun bind(holder: MessageViewHolder, position: Int, item: ConversationMessage) {
                val messageView = holder.messageView
                // While no profile is loaded, currentUserId is null, so only messages whose userId
                // is also null count as sent.
                val currentUserId = userData.value?.userId
                val direction =
                    if (currentUserId == item.userId) Direction.SENT else Direction.RECEIVED
                val gravity = when (direction) {
                    Direction.RECEIVED -> Gravity.LEFT
                    Direction.SENT -> Gravity.RIGHT
                }
                val isStacked = isSameUserAsNext(position)
                // A readAt value wins over the send state, so a read message never shows sending
                // or undelivered; received messages always get NONE.
                val status = when {
                    direction == Direction.RECEIVED -> MessageStatus.NONE
                    item.readAt != null -> MessageStatus.READ
                    item.state == ConversationMessage.State.Sending -> MessageStatus.SENDING
                    item.state == ConversationMessage.State.Undelivered -> MessageStatus.UNDELIVERED
                    else -> MessageStatus.SENT
                }

                messageView.reset()
                messageView.clearAttachments()
                messageView.setText(null)
                messageView.setStatus(status)
                messageView.setDirection(direction)
                messageView.setStacked(isStacked)

                // New wrap-content params on each bind place the bubble left or right within its
                // LinearLayout parent.
                val p = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                p.gravity = gravity
                messageView.layoutParams = p

                // Pending states show their status string instead of a time. A stacked message
                // drops its time when dateUtils reports the next message on the same day, so only
                // the last of a same-day run keeps it.
                messageView.setDate(
                    when {
                        status == MessageStatus.SENDING -> context.getString(StringRes.conversation_sending)
                        status == MessageStatus.UNDELIVERED -> context.getString(StringRes.conversation_undelivered)
                        isStacked -> {
                            val current = getMessageAt(position)
                            val next = getMessageAt(position + 1)

                            if (dateUtils.isSameDay(
                                    current?.createdAt,
                                    next?.createdAt
                                )
                            )
                                null
                            else
                                dateUtils.formatTime(item.createdAt)
                        }
                        else -> dateUtils.formatTime(item.createdAt)
                    }
                )

                // Attachments are split by isImage: each image gets its own view, created to match
                // their count, and the rest are listed as title and url pairs.
                item.attachments?.takeIf { it.isNotEmpty() }?.also { attachments ->

                    val (images, others) = attachments.partition { attachment -> attachment.isImage }
                    if (images.isNotEmpty()) {
                        val imgCount = images.size
                        val imageViews = messageView.imageContent.createImages(imgCount)
                        if (imgCount > 0) {
                            for (i in 0 until imgCount) {
                                Picasso.get()
                                    .load(images[i].url)
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .error(DrawableRes.olx_ic_paging_error)
                                    .into(imageViews[i])
                                val imageView = imageViews[i]
                                // Each tap passes the whole image list together with this image's
                                // index i.
                                imageView.setOnClickListener { listener?.onImageClick(images, i) }
                            }
                        }
                    }
                    if (others.isNotEmpty()) {
                        val attachmentContent = messageView.attachmentContent
                        // A tap on the list of other attachments passes every attachment to the
                        // listener, images included.
                        attachmentContent.setOnAttachmentClick {
                            listener?.onAttachmentsSelected(
                                attachments
                            )
                        }
                        val attachmentPairs = ArrayList<Pair<String, String>>(others.size)
                        others.forEach { attachmentPairs.add(Pair(it.title, it.url)) }
                        attachmentContent.setAttachments(attachmentPairs)
                    }
                }

                val hasLinks = linksController.findLink(item.text) != null
                val containsLocation = isLocationMessage(item)
                // Only plain received messages are checked for personal data
                val maskedText = when {
                    direction == Direction.RECEIVED && !hasLinks && !containsLocation -> fraudDetectionController.maskPersonalData(
                        item.text
                    )
                    else -> null
                }
                // Once the user has dismissed the warning for this id, the original text is shown
                // even when masking applies.
                val isMessageShown = fraudDetectionController.isMessageShown(item.id)

                // Location messages skip the text view, so neither links nor masking are applied
                // to them.
                if (containsLocation) {
                    bindMapPreview(messageView, item)
                } else {
                    val textContent = messageView.textContent
                    val messageText = textContent.messageText
                    messageText?.also { textView ->
                        linksController.prepareTextView(textView)
                        // The masked text is shown only while masking gave a result and the
                        // warning has not been dismissed; otherwise the raw text is shown.
                        val fraudMessage = when (maskedText == null || isMessageShown) {
                            true -> null
                            false -> maskedText
                        }
                        textView.text = fraudMessage ?: item.text
                        // prepareTextView runs before the text is set and applyLinks after it, so
                        // links are applied to the text actually displayed.
                        linksController.applyLinks(textView)
                    }

                    textContent.fallbackView?.apply { visibility = View.VISIBLE }
                }
                // The dismiss callback records the id, so the next bind shows the raw text, and
                // then notifies the listener.
                messageView.setFraudWarning(
                    show = maskedText != null,
                    isMessageShown = isMessageShown,
                    strings = fraudDetectionController.getWarningTriple(),
                    dismissListener = {
                        fraudDetectionController.markMessageShown(item.id)
                        listener?.onFraudTooltipDismissed()
                    }
                )
                // onFraudWarningShown is sent only when trackFirstSeenMessage returns true for
                // this id, not on every bind of a masked message.
                val showFraudWarning =
                    maskedText != null && fraudDetectionController.trackFirstSeenMessage(item.id)
                if (showFraudWarning) {
                    listener?.onFraudWarningShown()
                }

                // The date header is hidden when the previous message falls in the same minute
                val prev = getMessageAt(position - 1)
                // At position 0, or after a non-message row, prev is null, so the header is always
                // shown there.
                if (prev != null && dateUtils.isSameMinute(item.createdAt, prev.createdAt)) {
                    holder.dateContainer.visibility = View.GONE
                } else {
                    holder.dateContainer.visibility = View.VISIBLE
                    holder.dateText.text =
                        dateUtils.formatDateTime(context, item.createdAt)
                }

                // The listener is set on every bind but acts only for undelivered messages,
                // opening the resend and remove menu.
                messageView.setOnClickListener {
                    if (status == MessageStatus.UNDELIVERED) showMessageMenu(item, messageView)
                }
            }
        })
    }

    private fun registerSafetyTipsFactory() {
        register(SafetyTipsData::class.java, object : ItemViewFactory<SafetyTipsViewHolder, SafetyTipsData> {

            override fun createViewHolder(parent: ViewGroup): SafetyTipsViewHolder {
                val binding = SafetyTipsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val safetyTipsView = binding.safetyTips
                // The tips list is set once, when the holder is created, and is not refreshed in
                // bind.
                safetyTipsView.setTips(
                    context,
                    SafetyTipsProvider.getSafetyTips(context, deliveryType)
                )

                // initialize() is posted to the view's queue instead of running during inflation,
                // and only until the preferences say the tips were seen.
                if (!chatPreferences.hasSeenSafetyTips()) {
                    safetyTipsView.post { safetyTipsView.initialize() }
                }

                safetyTipsView.setOnExpandedListener { _, isExpanded ->
                    if (isExpanded) {
                        listener?.onSafetyTipsExpanded()
                    } else {
                        listener?.onSafetyTipsCollapsed()
                    }

                    // After the listener is told, the collapsed state is saved as the inverse of
                    // isExpanded.
                    chatPreferences.setSafetyTipsCollapsed(!isExpanded)
                }

                val viewHolder = SafetyTipsViewHolder(binding.root)
                // A non-recyclable holder is not returned to RecyclerView's pool for reuse, so the
                // card keeps its own view state and listener.
                viewHolder.setIsRecyclable(false)
                return viewHolder
            }

            override fun bind(holder: SafetyTipsViewHolder, position: Int, item: SafetyTipsData) {
                if (!safetyTipsShown) {
                    listener?.onSafetyTipsShown()
                    safetyTipsShown = true
                }
            }
        })
    }

    private fun registerTypingFactory() {
        register(TypingData::class.java, TypingViewHolderFactory())
    }

    /**
     * Reuses the message row layout with typing mode on and no text. The holder starts hidden, and
     * bind toggles visibility from isTyping, so a typing item can stay in the list while nobody is
     * typing.
     */
    internal class TypingViewHolderFactory : ItemViewFactory<MessageViewHolder, TypingData> {
        override fun createViewHolder(parent: ViewGroup): MessageViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                layoutInflater.inflate(LayoutRes.item_chat_message, parent, false)
            val typingViewHolder = MessageViewHolder(binding)
            val typingView = typingViewHolder.messageView
            typingView.setTyping(true)
            typingView.setText(null)
            typingView.visibility = View.GONE
            return typingViewHolder
        }

        override fun bind(holder: MessageViewHolder, position: Int, item: TypingData) {
            holder.messageView.visibility = if (item.isTyping) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private const val PACKAGE_GOOGLE_MAPS = "com.google.android.apps.maps"

        /**
         * Menu ids only need to differ from each other; showMessageMenu matches them in its click
         * handler.
         */
        private const val MENU_ITEM_RESEND = 1
        private const val MENU_ITEM_REMOVE = 2
    }
}
