/*
 * Shows a paged list of conversations in a RecyclerView and adds one footer row at the end for a
 * loading spinner or a retry button whenever the network state is not LOADED. getItemCount and
 * getItemViewType together decide what kind of row each position is. onCreateViewHolder inflates a
 * binding for that kind, and onBindViewHolder fills it from the paged model, turning the model
 * into a Conversation for the click callbacks. The footer must be changed only through
 * setNetworkState, which sends the matching insert, remove or change notification. The diff
 * callback identifies rows by entityId and compares selected fields to detect content changes.
 */
package com.syletia.chat.myconversations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syletia.chat.NewChatLookExperiment
import com.syletia.chat.R
import com.syletia.chat.database.PagedConversationModel
import com.syletia.chat.databinding.ItemConversationBinding
import com.syletia.chat.databinding.ItemConversationNewBinding
import com.syletia.chat.databinding.ItemErrorBinding
import com.syletia.chat.databinding.ItemHeaderBinding
import com.syletia.chat.databinding.ItemProgressBinding
import com.syletia.chat.mapper.toConversation
import com.syletia.chat.network.models.Conversation
import com.syletia.chat.utils.DateUtils

class MyConversationsAdapter(
    private val clickCallback: ConversationClickCallback,
    private val newChatLookExperiment: NewChatLookExperiment,
    private val dateUtils:DateUtils
) : PagedListAdapter<PagedConversationModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read by hasExtraRow and getItemViewType; assigning it anywhere other than setNetworkState
     * would change the row count without notifying RecyclerView.
     */
    private var networkState = NetworkState.LOADED
    /**
     * Bound into the header layout; a null value makes position 0 use the normal item layout.
     */
    var header: Int? = null

    /**
     * The ordinals are the integer view types, so getItemViewType and onCreateViewHolder stay
     * consistent as long as both use this enum.
     */
    enum class Type {
        ITEM_VIEW,
        PROGRESS_VIEW,
        ERROR_VIEW,
        HEADER_VIEW
    }

    /**
     * Position 0 is checked first; the header is used there only when a paged item exists to bind.
     */
    override fun getItemViewType(position: Int): Int {
        // The header adds no row to getItemCount: it replaces the layout of the first paged item,
        // which is still bound at position 0.
        return if (position == 0 && newChatLookExperiment.isEnabled() && header != null && super.getItemCount() > 0) {
            Type.HEADER_VIEW.ordinal
        } else {
            // The progress or error type takes the extra last position added by getItemCount.
            if (position == itemCount - 1 && networkState === NetworkState.LOADING) {
                Type.PROGRESS_VIEW.ordinal
            } else if (position == itemCount - 1 && networkState === NetworkState.ERROR) {
                Type.ERROR_VIEW.ordinal
            } else {
                Type.ITEM_VIEW.ordinal
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 20 paged items while LOADING gives 21 rows, and index 20 is the progress
        // row.
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    class ItemViewHolder(
        val binding: ItemConversationNewBinding
    ) :
        RecyclerView.ViewHolder(binding.container)

    class ConversationViewHolder(
        val binding: ItemConversationBinding
    ) :
        RecyclerView.ViewHolder(binding.container)

    class ProgressViewHolder(val binding: ItemProgressBinding) :
        RecyclerView.ViewHolder(binding.container)
    class ErrorViewHolder(val binding: ItemErrorBinding) :
        RecyclerView.ViewHolder(binding.container)
    class HeaderViewHolder(val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The new and old layouts share the ITEM_VIEW type, so onBindViewHolder tells them apart by
     * holder class, not by view type.
     */
    private fun createDefaultViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder{
        return if(newChatLookExperiment.isEnabled()){
            val binding: ItemConversationNewBinding =
                ItemConversationNewBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding)
        }else{
            val binding:ItemConversationBinding  =
                ItemConversationBinding.inflate(inflater, parent, false)
            ConversationViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ProgressViewHolder has no branch because the spinner has nothing to bind.
        when(holder){
            is ConversationViewHolder ->{
                // getItem can return null for a placeholder; the binding then receives null and no
                // click listeners are attached in this pass.
                holder.binding.item = getItem(position)
                holder.binding.dateUtils = dateUtils

                getItem(position)?.toConversation()?.let { conversation ->
                    holder.binding.container.setOnClickListener { _ ->
                        clickCallback.onItemClick(conversation)
                    }
                    holder.binding.optionsButton.setOnClickListener {
                        clickCallback.onItemOptionsClick(conversation)
                    }
                    holder.binding.container.setOnLongClickListener {
                        // Returning the callback's Boolean decides whether the long press is
                        // consumed; the title view is looked up by id inside this row.
                        clickCallback.onItemLongClick(conversation, holder.itemView.findViewById(R.id.tvAdTitle))
                    }
                }
            }
            is ItemViewHolder -> {
                holder.binding.item = getItem(position)
                holder.binding.dateUtils = dateUtils
                getItem(position)?.toConversation()?.let { conversation ->
                    holder.binding.setOnItemClick { clickCallback.onItemClick(conversation) }
                    // The new layout passes its title view straight from the binding instead of
                    // looking it up by id.
                    holder.binding.setOnItemLongClick { clickCallback.onItemLongClick(conversation, holder.binding.tvAdTitle) }
                    holder.binding.setOnItemOptionsClick { clickCallback.onItemOptionsClick(conversation) }
                }
            }
            is ErrorViewHolder ->holder.binding.retryButton.setOnClickListener {
                clickCallback.onRetryClick()
            }
            is HeaderViewHolder ->{
                // The header layout also shows the conversation at position 0, so it gets the same
                // item, date helper and click handlers as a normal row.
                holder.binding.header = header
                holder.binding.item = getItem(position)
                holder.binding.dateUtils = dateUtils
                getItem(position)?.toConversation()?.let { conversation ->
                    holder.binding.setOnItemClick { clickCallback.onItemClick(conversation) }
                    holder.binding.setOnItemLongClick { clickCallback.onItemLongClick(conversation, holder.binding.root.findViewById(R.id.tvAdTitle)) }
                    holder.binding.setOnItemOptionsClick { clickCallback.onItemOptionsClick(conversation) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            Type.PROGRESS_VIEW.ordinal ->{
                val binding = ItemProgressBinding.inflate(inflater, parent, false)
                ProgressViewHolder(binding)
            }
            Type.ERROR_VIEW.ordinal ->{
                val binding= ItemErrorBinding.inflate(inflater, parent, false)
                ErrorViewHolder(binding)
            }
            Type.HEADER_VIEW.ordinal -> {
                val binding = ItemHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                // Handles ITEM_VIEW and any other unmatched type.
                createDefaultViewHolder(inflater, parent)
            }
        }

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PagedConversationModel>() {
            // Same entityId means the same row, so DiffUtil can move or update it in place instead
            // of removing and inserting it.
            override fun areItemsTheSame(oldItem: PagedConversationModel, newItem: PagedConversationModel): Boolean = oldItem.entityId == newItem.entityId

            // Returning false for any listed field makes RecyclerView rebind the row; fields not
            // listed here do not trigger a redraw.
            override fun areContentsTheSame(oldItem: PagedConversationModel, newItem: PagedConversationModel): Boolean =
                oldItem.messages == newItem.messages &&
                (oldItem.unreadCount == newItem.unreadCount) &&
                (oldItem.isArchived == newItem.isArchived) &&
                (oldItem.isBlocked == newItem.isBlocked) &&
                (oldItem.lastMessage == newItem.lastMessage) &&
                (oldItem.isHidden == newItem.isHidden) &&
                (oldItem.messages.size == newItem.messages.size) &&
                (oldItem.ad.isActive == newItem.ad.isActive) &&
                (oldItem.respondent == newItem.respondent) &&
                (oldItem.isNew == newItem.isNew)
        }
    }

    /**
     * With 20 items, LOADED to LOADING: itemCount becomes 21 and index 20 is inserted. LOADING to
     * LOADED: itemCount becomes 20 and the old footer at index 20 is removed. LOADING to ERROR:
     * the footer stays at 20 and is changed so its layout swaps.
     */
    fun setNetworkState(newNetworkState: NetworkState) {
        val previousState: NetworkState = this.networkState
        // The old state has to be captured before the assignment, because hasExtraRow reads the
        // field.
        val hadExtraRow: Boolean = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow: Boolean = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(itemCount)
            } else {
                notifyItemInserted(itemCount - 1)
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }
    /**
     * LOADING and ERROR both add the footer row.
     */
    private fun hasExtraRow():Boolean {
        return networkState != NetworkState.LOADED
    }

    enum class NetworkState {
        LOADED,
        LOADING,
        ERROR
    }

    /**
     * The long-click result reports whether the press was consumed, and onRetryClick fires only
     * from the error footer.
     */
    interface ConversationClickCallback {
        fun onItemClick( item: Conversation)
        fun onItemLongClick( item: Conversation, view:View):Boolean
        fun onItemOptionsClick( item: Conversation)
        fun onRetryClick()
    }

}
