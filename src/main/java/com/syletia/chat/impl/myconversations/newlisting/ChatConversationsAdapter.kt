/*
 * Shows a paged list of chat list items in a RecyclerView and picks one of five row kinds for each
 * position. Conversation rows are drawn with Compose inside a ComposeView. Label and image rows
 * are filled through generated view bindings. One extra loading or error row is appended when the
 * state passed to setNetworkState is anything but LOADED. User actions go out through
 * ChatConversationsAdapterCallback, and DIFF_CALLBACK decides which rows survive page updates.
 */
package com.syletia.chat.impl.myconversations.newlisting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.chat.impl.database.ChatImageItemModel
import com.syletia.chat.impl.database.ChatListItem
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.databinding.ChatMyConversationImageItemBinding
import com.syletia.chat.impl.databinding.ChatMyConversationLabelItemBinding
import com.syletia.chat.impl.databinding.ListitemMyMessageErrorBinding
import com.syletia.chat.impl.databinding.ListitemMyMessageLoadingBinding
import com.syletia.chat.impl.myconversations.newlisting.ConversationsListingAdapter.NetworkState
import com.syletia.chat.impl.myconversations.newlisting.repository.decorateFinalItems
import com.syletia.chat.impl.myconversations.newlisting.ui.ConversationsListItem
import com.syletia.chat.impl.utils.DateUtils

class ChatConversationsAdapter(private val adapterCallback: ChatConversationsAdapterCallback,
                               private val dateUtils: DateUtils
) :
    PagingDataAdapter<ChatListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK), ConversationsListingAdapter {

    /**
     * Starts as LOADED, so there is no footer row and getItemCount equals the paged count until
     * setNetworkState changes the state.
     */
    private var networkState: NetworkState = NetworkState.LOADED

    /**
     * The ordinals are the integer view types used by both getItemViewType and onCreateViewHolder;
     * ITEM_VIEW is the fallback in both.
     */
    enum class Type {
        ITEM_VIEW,
        PROGRESS_VIEW,
        ERROR_VIEW,
        LABEL_VIEW,
        IMAGE_VIEW
    }

    init {
        addOnPagesUpdatedListener {
            decorateFinalItems(snapshot().items)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or beyond the paged count belong to the footer row, and calling getItem
        // there would be out of range. For example, with 20 paged items and LOADING, position 20
        // gets a null item and becomes PROGRESS_VIEW.
        val item = if (position < super.getItemCount()) getItem(position) else null
        return when {
            // The label check comes first, so an item carrying both a label and an image model is
            // shown as a label row.
            item?.labelModel != null                                     -> Type.LABEL_VIEW.ordinal
            item?.imageModel != null                                     -> Type.IMAGE_VIEW.ordinal
            // The position just past the paged items becomes the progress or error row; it has
            // no paged item of its own.
            position == super.getItemCount() && networkState == NetworkState.LOADING -> Type.PROGRESS_VIEW.ordinal
            position == super.getItemCount() && networkState == NetworkState.ERROR   -> Type.ERROR_VIEW.ordinal
            else                                                         -> Type.ITEM_VIEW.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationItemViewHolder -> {
                // A null item, such as a not yet loaded placeholder, leaves the reused ComposeView
                // with whatever content it had before.
                getItem(position)?.let { listItem ->
                    listItem.pagedModel?.let { conversation ->
                        holder.composeContainer.withOlxTheme {
                            // Setting content on the recycled ComposeView replaces the composition
                            // from its previous position.
                            ConversationsListItem(
                                dateUtils                  = dateUtils,
                                conversation               = conversation,
                                onOpen                     = { adapterCallback.onConversationClick(listItem) },
                                onLongClick                = { adapterCallback.onConversationLongClick(listItem, holder.composeContainer) },
                                onObservedIconClick        = { adapterCallback.onConversationObservedClick(listItem) },
                            )
                        }
                    }
                }
            }

            is ErrorViewHolder            -> {
                // The listener is set again on every bind and replaces the earlier one, so a
                // recycled holder never keeps a stale handler.
                holder.binding.btnRetry.setOnClickListener {
                    adapterCallback.onRetryPagingClick()
                }
            }

            is LabelViewHolder            -> {
                // If the item has no label model, the label text is bound as null.
                holder.binding.labelText = getItem(position)?.labelModel?.labelType?.labelText
            }

            is ImageViewHolder            -> {
                getItem(position)?.imageModel?.let { listItem ->
                    with(holder.binding) {
                        imageResource              = listItem.imageType.imageDrawable
                        textResource               = listItem.imageType.imageLabel
                        textStyleResource          = listItem.imageType.imageLabelStyle
                        startDrawableResource      = listItem.imageType.imageLabelStartDrawable

                        // This runs on every bind of an EmptyUnread row, so scrolling it back into
                        // view or rebinding it calls the callback again.
                        if (listItem.imageType == ChatImageItemModel.ImageType.EmptyUnread) {
                            adapterCallback.onEmptyUnreadBannerShow()
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType is one of the Type ordinals returned by getItemViewType; any other value builds a
     * conversation row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            Type.PROGRESS_VIEW.ordinal -> {
                LoadingViewHolder(
                    ListitemMyMessageLoadingBinding.inflate(inflater, parent, false)
                )
            }

            Type.ERROR_VIEW.ordinal    -> {
                ErrorViewHolder(
                    ListitemMyMessageErrorBinding.inflate(inflater, parent, false)
                )
            }

            Type.LABEL_VIEW.ordinal    -> {
                LabelViewHolder(
                    ChatMyConversationLabelItemBinding.inflate(inflater, parent, false)
                )
            }

            Type.IMAGE_VIEW.ordinal    -> {
                ImageViewHolder(
                    ChatMyConversationImageItemBinding.inflate(inflater, parent, false)
                )
            }

            else                       -> {
                // Conversation rows inflate no layout; a bare ComposeView is created and filled in
                // onBindViewHolder.
                val composeView = ComposeView(parent.context)
                ConversationItemViewHolder(composeView)
            }
        }
    }

    /**
     * Adds the footer slot when it is shown: 20 paged items in ERROR state give 21 rows.
     */
    override fun getItemCount(): Int =
        super.getItemCount() + if (networkState != NetworkState.LOADED) 1 else 0

    // Any state other than LOADED shows an extra loading/error row at the end of the list
    override fun setNetworkState(newState: NetworkState) {
        // Only a change in whether the footer exists inserts or removes a row; switching between
        // LOADING and ERROR redraws the existing footer instead.
        val previousState = networkState
        val hadExtraRow: Boolean = previousState != NetworkState.LOADED
        val hasExtraRow: Boolean = newState != NetworkState.LOADED
        // The new state is stored before notifying, so itemCount already matches the change
        // RecyclerView is told about.
        networkState = newState
        if (hadExtraRow != hasExtraRow) {
            // The footer always sits at the paged count. With 20 items, ERROR to LOADED removes
            // position 20 and LOADED to LOADING inserts at 20.
            if (hadExtraRow) notifyItemRemoved(super.getItemCount())
            else notifyItemInserted(super.getItemCount())
        } else if (hasExtraRow && previousState != newState) {
            // With the footer present, itemCount - 1 is the footer. LOADING to ERROR with 20 items
            // redraws position 20 so it switches to the retry row.
            notifyItemChanged(itemCount - 1)
        }
    }

    class LoadingViewHolder(val binding: ListitemMyMessageLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    class ErrorViewHolder(val binding: ListitemMyMessageErrorBinding) : RecyclerView.ViewHolder(binding.root)

    class LabelViewHolder(val binding: ChatMyConversationLabelItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ImageViewHolder(val binding: ChatMyConversationImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ConversationItemViewHolder(val composeContainer: ComposeView) : RecyclerView.ViewHolder(composeContainer)

    /**
     * Implemented by the host; its methods receive the bound list item or the row view so the host
     * can act on user input.
     */
    interface ChatConversationsAdapterCallback {
        fun onRetryPagingClick()
        fun onEmptyUnreadBannerShow()
        fun onConversationClick(listItem: ChatListItem)
        /**
         * The Boolean is returned to the Compose long-click handler as is.
         */
        fun onConversationLongClick(listItem: ChatListItem, anchorView: View): Boolean
        fun onConversationObservedClick(listItem: ChatListItem)
    }

    companion object {
        /**
         * RecyclerView's diffing calls areContentsTheSame only for pairs that areItemsTheSame has
         * already matched.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChatListItem> = object : DiffUtil.ItemCallback<ChatListItem>() {
            override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean {
                val oldModel: PagedConversationModel? = oldItem.pagedModel
                val newModel: PagedConversationModel? = newItem.pagedModel

                return if (oldModel != null && newModel != null) {
                    // Only these fields count; a change in any other field of the conversation
                    // model does not rebind the row.
                    oldModel.messages == newModel.messages &&
                        oldModel.isOnline == newModel.isOnline &&
                        oldModel.isObserved == newModel.isObserved &&
                        oldModel.isArchived == newModel.isArchived &&
                        oldModel.next == newModel.next &&
                        oldModel.unreadCount == newModel.unreadCount &&
                        oldModel.messages.size == newModel.messages.size &&
                        oldModel.respondent.isBlocked == newModel.respondent.isBlocked &&
                        oldModel.adImageUrl == newModel.adImageUrl &&
                        oldModel.hideDivider == newModel.hideDivider &&
                        oldModel.ad.active == newModel.ad.active
                } else {
                    // Covers label and image rows, and also pairs where only one side has a
                    // conversation model, which areItemsTheSame never matches.
                    oldItem.imageModel == newItem.imageModel && oldItem.labelModel == newItem.labelModel
                }
            }

            override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean {
                val oldModel: PagedConversationModel? = oldItem.pagedModel
                val newModel: PagedConversationModel? = newItem.pagedModel

                return when {
                    // Conversations match by id, so a conversation whose fields changed is updated
                    // in place rather than removed and inserted again.
                    oldModel != null && newModel != null                 ->
                        oldModel.id == newModel.id

                    oldItem.imageModel != null && newItem.imageModel != null ->
                        oldItem.imageModel == newItem.imageModel

                    // Label and image items have no id, so whole-model equality stands in for
                    // identity; any mix of kinds is never the same item.
                    oldItem.labelModel != null && newItem.labelModel != null ->
                        oldItem.labelModel == newItem.labelModel

                    else                                                 ->
                        false
                }
            }
        }
    }
}
