/*
 * Feeds a RecyclerView from a paged list of ChatListItem rows, drawing each as a conversation
 * item, a label or an image row depending on which model it carries. While the network state is
 * not LOADED, one more row is appended after the paged items, showing progress or an error.
 * setNetworkState is the only path that changes that state, and it sends the matching insert,
 * remove or change notice so the RecyclerView agrees with getItemCount. Taps, clicks, long clicks,
 * retries and empty-unread image rows go out through AdapterCallback. A shared DiffUtil callback
 * decides which rows are the same or changed.
 */
package com.syletia.chat.myconversations.newlisting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.core.databinding.ChatLayoutConversationsErrorItemBinding
import app.chat.core.databinding.ChatLayoutConversationsImageItemBinding
import app.chat.core.databinding.ChatLayoutConversationsItemBinding
import app.chat.core.databinding.ChatLayoutConversationsLabelItemBinding
import app.chat.core.databinding.ChatLayoutConversationsProgressItemBinding
import app.chat.core.utils.DateUtils
import com.syletia.chat.database.ChatImageItemModel
import com.syletia.chat.database.ChatListItem

internal class ChatConversationsAdapter(
    private val adapterCallback: AdapterCallback,
    private val dateUtils: DateUtils
) : PagedListAdapter<ChatListItem, RecyclerView.ViewHolder>(
    diffCallback
) {
    /**
     * Starts at LOADED, so a fresh adapter shows only paged rows.
     */
    private var networkState: NetworkState = NetworkState.LOADED

    private fun hasExtraRow(): Boolean = networkState != NetworkState.LOADED

    /**
     * For example, 20 paged items while LOADING give 21, and position 20 is the progress row.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    /**
     * LOADING and ERROR each add the one trailing row; LOADED removes it.
     */
    enum class NetworkState {
        LOADED, LOADING, ERROR
    }

    /**
     * The ordinals serve as view-type ints in both getItemViewType and onCreateViewHolder, so the
     * two stay matched as long as both use ordinal.
     */
    enum class Type {
        ITEM_VIEW, PROGRESS_VIEW, ERROR_VIEW, LABEL_VIEW, IMAGE_VIEW
    }

    /**
     * A paged item carrying neither a label nor an image model gets ITEM_VIEW.
     */
    override fun getItemViewType(
        position: Int
    ): Int {
        // Label and image models are checked first; the extra position past the paged items has
        // no item of its own.
        val item: ChatListItem? = if (position < super.getItemCount()) getItem(position) else null
        return when {
            item?.labelModel != null -> {
                Type.LABEL_VIEW.ordinal
            }
            item?.imageModel != null -> {
                Type.IMAGE_VIEW.ordinal
            }
            // Progress and error rows take the extra last position added by getItemCount. Any
            // other position falls back to an item row.
            position == itemCount - 1 && networkState == NetworkState.LOADING -> {
                Type.PROGRESS_VIEW.ordinal
            }
            position == itemCount - 1 && networkState == NetworkState.ERROR -> {
                Type.ERROR_VIEW.ordinal
            }
            else -> {
                Type.ITEM_VIEW.ordinal
            }
        }
    }

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches the row itself.
     */
    fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder = ItemViewHolder(
        ChatLayoutConversationsItemBinding.inflate(
            inflater,
            parent,
            false
        )
    )

    /**
     * The counts are taken from super.getItemCount, which leaves out the trailing row, so that
     * row's position is always just past the paged items.
     */
    fun setNetworkState(
        newNetworkState: NetworkState
    ) {
        val previousState: NetworkState? = networkState
        val hadExtraRow: Boolean = previousState != NetworkState.LOADED
        val hasExtraRow: Boolean = newNetworkState != NetworkState.LOADED
        networkState = newNetworkState
        // Going LOADED to LOADING with 20 items inserts at 20; going ERROR to LOADED removes
        // position 20.
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState !== newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Each branch picks its model by the holder type that onCreateViewHolder built for this
     * position.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when {
            holder is ItemViewHolder -> {
                // A null item is a paging placeholder that has not loaded yet, and then nothing is
                // bound.
                val item: ChatListItem? = getItem(position)
                if (item != null) {
                    holder.binding.run {
                        setDateUtils(this@ChatConversationsAdapter.dateUtils)
                        setItemModel(item.pagedModel)
                        setOnItemTapped {
                            adapterCallback.onItemTapped(item)
                        }
                        setOnItemLongClick {
                            // The title view goes to the callback along with the item.
                            adapterCallback.onItemLongClick(item, holder.binding.tvAdTitle)
                        }
                        setOnItemClick {
                            adapterCallback.onItemClick(item)
                        }
                    }
                }
            }
            holder is ErrorViewHolder -> {
                holder.binding.run {
                    errorBtnTryAgain.setOnClickListener { adapterCallback.onRetry() }
                }
            }
            holder is LabelViewHolder -> {
                holder.binding.run {
                    // Any null along the chain hands null to the label binding.
                    setValue(getItem(position)?.labelModel?.labelType?.labelText)
                }
            }

            holder is ImageViewHolder -> {
                val item: ChatListItem? = getItem(position)
                if (item != null) {
                    item.imageModel?.also { model ->
                        holder.binding.run {
                            setImage(model.imageType.imageDrawable)
                            setLabelText(model.imageType.imageLabel)
                            setLabelStyle(model.imageType.imageLabelStyle)
                            setLabelStartDrawable(model.imageType.imageLabelStartDrawable)
                            // This runs on every bind of such a row, so onLoadMore can be called
                            // more than once for the same row, for example after it scrolls off
                            // and back.
                            if (model.imageType == ChatImageItemModel.ImageType.EmptyUnread) {
                                adapterCallback.onLoadMore()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * ITEM_VIEW and any view type not listed here fall through to a conversation item row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType == Type.PROGRESS_VIEW.ordinal -> {
                ProgressViewHolder(
                    ChatLayoutConversationsProgressItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            viewType == Type.ERROR_VIEW.ordinal -> {
                ErrorViewHolder(
                    ChatLayoutConversationsErrorItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            viewType == Type.LABEL_VIEW.ordinal -> {
                LabelViewHolder(
                    ChatLayoutConversationsLabelItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            viewType == Type.IMAGE_VIEW.ordinal -> {
                ImageViewHolder(
                    ChatLayoutConversationsImageItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> createItemViewHolder(inflater, parent)
        }
    }

    class ItemViewHolder(val binding: ChatLayoutConversationsItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class ProgressViewHolder(val binding: ChatLayoutConversationsProgressItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class ErrorViewHolder(val binding: ChatLayoutConversationsErrorItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class LabelViewHolder(val binding: ChatLayoutConversationsLabelItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class ImageViewHolder(val binding: ChatLayoutConversationsImageItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * Implemented by the adapter's owner; the adapter only forwards row events and never acts on
     * them itself.
     */
    interface AdapterCallback {
        fun onItemClick(item: ChatListItem)

        fun onItemTapped(item: ChatListItem)

        fun onItemLongClick(
            item: ChatListItem,
            view: View
        ): Boolean

        fun onRetry()

        fun onLoadMore()
    }

    companion object {
        /**
         * Shared by every adapter instance, because it holds no state of its own.
         */
        val diffCallback: DiffUtil.ItemCallback<ChatListItem> =
            object : DiffUtil.ItemCallback<ChatListItem>() {
                // Paged conversations match by id; image and label rows match by model equality.
                // Items of different kinds never match, so a label replacing a conversation at one
                // position is handled as a removal plus an insertion.
                override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean =
                    when {
                        oldItem.pagedModel != null && newItem.pagedModel != null ->
                            oldItem.pagedModel.id == newItem.pagedModel.id
                        oldItem.imageModel != null && newItem.imageModel != null ->
                            oldItem.imageModel == newItem.imageModel
                        oldItem.labelModel != null && newItem.labelModel != null ->
                            oldItem.labelModel == newItem.labelModel
                        else -> false
                    }

                // DiffUtil calls this only for pairs that areItemsTheSame accepted. For
                // conversations, only the fields listed here are compared, so a change to any
                // other field of pagedModel does not cause a rebind.
                override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean =
                    when {
                        oldItem.pagedModel != null && newItem.pagedModel != null ->
                            oldItem.pagedModel.listingImageUrls == newItem.pagedModel.listingImageUrls
                                && oldItem.pagedModel.inboxTitle == newItem.pagedModel.inboxTitle
                                && oldItem.pagedModel.inboxSubtitle == newItem.pagedModel.inboxSubtitle
                                && oldItem.pagedModel.fromUserRole == newItem.pagedModel.fromUserRole
                                && oldItem.pagedModel.inboxSubtitleDrawable == newItem.pagedModel.inboxSubtitleDrawable
                                && oldItem.pagedModel.flag == newItem.pagedModel.flag
                                && oldItem.pagedModel.listingImageUrls.size == newItem.pagedModel.listingImageUrls.size
                                && oldItem.pagedModel.tagsModel.tagsText == newItem.pagedModel.tagsModel.tagsText
                                && oldItem.pagedModel.tags == newItem.pagedModel.tags
                                && oldItem.pagedModel.status == newItem.pagedModel.status
                        else -> oldItem.imageModel == newItem.imageModel && oldItem.labelModel == newItem.labelModel
                    }
            }
    }
}
