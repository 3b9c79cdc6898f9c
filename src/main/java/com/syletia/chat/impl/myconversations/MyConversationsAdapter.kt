/*
 * Shows a paged list of conversations in a RecyclerView, with an optional header row at position 0
 * and one extra row at the end while paging is loading or has failed. getItemViewType picks the
 * row kind from the position, headerText and networkState. onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills it, drawing conversations with Compose through
 * setConversationItem. setNetworkState adds, removes or swaps the extra row and sends the matching
 * notification. An observer registered in init reacts to those notifications to keep the divider
 * hidden on the last paged conversation. Clicks and retries go to the ConversationClickListener.
 */
package com.syletia.chat.impl.myconversations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.database.toConversation
import com.syletia.chat.impl.databinding.ListitemMyMessageErrorBinding
import com.syletia.chat.impl.databinding.ListitemMyMessageHeaderBinding
import com.syletia.chat.impl.databinding.ListitemMyMessageLoadingBinding
import com.syletia.chat.impl.myconversations.newlisting.ConversationsListingAdapter
import com.syletia.chat.impl.myconversations.newlisting.ui.ConversationsListItem
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.utils.DateUtils

internal class MyConversationsAdapter(
    private val clickCallback: ConversationClickListener,
    private val dateUtils: DateUtils,
) : PagingDataAdapter<PagedConversationModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), ConversationsListingAdapter {

    /**
     * A string resource id for the header. When it is null there is no header. When it is set,
     * position 0 becomes a header row that also shows the first conversation below the header
     * text.
     */
    @StringRes
    var headerText: Int? = null

    init {
        // Only insertions and removals are observed. The single-row insert or remove sent by
        // setNetworkState reaches decorateWithDividers this way.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                decorateWithDividers(itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                decorateWithDividers(itemCount)
            }
        })
    }

    /**
     * Runs only when exactly one row was added or removed. It marks the last paged conversation
     * and rebinds it. Example: with 20 items, a switch from LOADED to LOADING inserts one row at
     * 20, so item 19 gets its divider hidden.
     */
    private fun decorateWithDividers(changedItemCount: Int) {
        // Guards against an empty list, where the last paged index would be -1.
        if (changedItemCount == 1 && super.getItemCount() - 1 >= 0) {
            getItem(super.getItemCount() - 1)?.apply { hideDivider = true }
            notifyItemChanged(super.getItemCount() - 1)
        }
    }

    /**
     * The order of the checks matters. With an empty list, a header and LOADING, position 0 is
     * both first and last, and the header wins.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 && headerText != null -> Type.HEADER_VIEW.ordinal
        // The last position is the extra row only when networkState is not LOADED. That is the
        // only case in which getItemCount adds one.
        position == itemCount - 1 && networkState == NetworkState.LOADING -> Type.PROGRESS_VIEW.ordinal
        position == itemCount - 1 && networkState == NetworkState.ERROR -> Type.ERROR_VIEW.ordinal
        else -> Type.ITEM_VIEW.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                getItem(position)?.let {
                    // This is recomputed on every bind. An item that was last before a new page
                    // arrived shows its divider again once it is rebound.
                    it.hideDivider = position == super.getItemCount() - 1
                    holder.composeContainer.setConversationItem(it)
                }
            }
            is ErrorViewHolder -> {
                // The retry listener is set again on each bind, so a recycled holder always calls
                // the current callback.
                holder.binding.btnRetry.setOnClickListener { clickCallback.onRetryPagingClick() }
            }
            is HeaderViewHolder -> {
                holder.binding.setHeaderResource(headerText)

                // The guard skips the conversation when the list is empty, for example when only
                // the header and a loading row exist. In that case the header shows without an
                // item.
                if (position < super.getItemCount()) getItem(position)?.let {
                    it.hideDivider = position == super.getItemCount() - 1
                    val itemBox = holder.binding.itemBox
                    itemBox.setConversationItem(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch of the when below assigns holder, so it is set before it is returned.
        lateinit var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when {
            viewType == Type.PROGRESS_VIEW.ordinal -> {
                val binding = ListitemMyMessageLoadingBinding.inflate(inflater, parent, false)
                holder = LoadingViewHolder(binding)
            }
            viewType == Type.ERROR_VIEW.ordinal -> {
                val binding = ListitemMyMessageErrorBinding.inflate(inflater, parent, false)
                holder = ErrorViewHolder(binding)
            }
            viewType == Type.HEADER_VIEW.ordinal -> {
                val binding = ListitemMyMessageHeaderBinding.inflate(inflater, parent, false)
                holder = HeaderViewHolder(binding)
            }
            else -> holder = ItemViewHolder(ComposeView(parent.context))
        }
        return holder
    }

    /**
     * Starts as LOADED, so no extra row exists until setNetworkState is first called with another
     * state.
     */
    private var networkState = NetworkState.LOADED

    /**
     * Adds one row after the paged items whenever the state is LOADING or ERROR.
     */
    override fun getItemCount(): Int =
        super.getItemCount() + if (networkState != NetworkState.LOADED) 1 else 0

    /**
     * The index comes from itemCount after the state is updated. Example with 20 paged items:
     * going from LOADING to LOADED gives itemCount 20, so row 20 is removed. Going from LOADED to
     * ERROR gives 21, so row 20 is inserted. Going from LOADING to ERROR changes row 20 in place,
     * so its view type switches from progress to error.
     */
    override fun setNetworkState(newState: NetworkState) {
        val previousState = this.networkState
        val hadExtraRow = previousState != NetworkState.LOADED
        this.networkState = newState
        val hasExtraRow = newState != NetworkState.LOADED
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(itemCount)
            } else {
                // The new row is inserted just after the last paged item, at index itemCount - 1.
                notifyItemInserted(itemCount - 1)
            }
        } else if (hasExtraRow && previousState != newState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    class ItemViewHolder(val composeContainer: ComposeView) :
        RecyclerView.ViewHolder(composeContainer)

    class ErrorViewHolder(val binding: ListitemMyMessageErrorBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: ListitemMyMessageLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: ListitemMyMessageHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View type ids are these ordinals. Both getItemViewType and onCreateViewHolder use them, so
     * the two stay in step.
     */
    enum class Type {
        ITEM_VIEW,
        PROGRESS_VIEW,
        ERROR_VIEW,
        HEADER_VIEW
    }

    companion object {
        /**
         * Items count as the same conversation when their id matches. The contents comparison
         * includes hideDivider, so a change to divider visibility also counts as a content change.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PagedConversationModel>() {
            // Process differences between two items.
            override fun areContentsTheSame(
                oldItem: PagedConversationModel,
                newItem: PagedConversationModel,
            ): Boolean =
                oldItem.messages == newItem.messages
                    && oldItem.isOnline == newItem.isOnline
                    && oldItem.isObserved == newItem.isObserved
                    && oldItem.isArchived == newItem.isArchived
                    && oldItem.next == newItem.next
                    && oldItem.unreadCount == newItem.unreadCount
                    && oldItem.messages.size == newItem.messages.size
                    && oldItem.respondent.isBlocked == newItem.respondent.isBlocked
                    && oldItem.adImageUrl == newItem.adImageUrl
                    && oldItem.hideDivider == newItem.hideDivider
                    && oldItem.ad.active == newItem.ad.active

            // Detect whether two objects represent the same data object.
            override fun areItemsTheSame(
                oldItem: PagedConversationModel,
                newItem: PagedConversationModel,
            ) = oldItem.id == newItem.id
        }
    }

    /**
     * The model is converted to a Conversation once per bind, and all three handlers pass that
     * same object. A long click also passes this ComposeView as the anchor view.
     */
    private fun ComposeView.setConversationItem(pagedModel: PagedConversationModel) {
        withOlxTheme {
            val conversation = pagedModel.toConversation()
            ConversationsListItem(
                dateUtils,
                pagedModel,
                {
                    clickCallback.onConversationClick(conversation)
                },
                {
                    clickCallback.onConversationLongClick(conversation, anchorView = this)
                },
                {
                    clickCallback.onConversationObservedClick(conversation)
                },
            )
        }
    }

    /**
     * Implemented by the screen that owns the adapter. onRetryPagingClick is triggered only by the
     * error row's retry button.
     */
    interface ConversationClickListener {
        // TODO: Use id instead of model
        fun onConversationClick(conversation: Conversation)

        // TODO: Use id instead of model
        fun onConversationLongClick(conversation: Conversation, anchorView: View): Boolean
        fun onConversationObservedClick(conversation: Conversation)
        fun onRetryPagingClick()
    }
}
