/*
 * Shows a user's saved payment cards as delete-able rows, limited to the first two until
 * showAllItems switches the adapter to the full list. The visible count is always derived from
 * state and items, and after each change of either the owner is told whether rows are hidden and
 * how many. Each row's subtitle depends on its position: the first row gets a last-transaction
 * title chosen by isSeller, and every later row gets a relative "added" time. Tapping a row's
 * delete button hands its card and isSeller back through onItemClickListener.
 */
package pl.velvolin.features.safedeal.ui.config

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norravia.ui.R
import pl.norravia.cee.databinding.ItemDeliveryCardManagementBinding
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.helpers.DateUtils

class CardExpendableAdapter(
    private val isSeller: Boolean,
    private val onItemClickListener: ((CardModel, Boolean) -> Unit)? = null,
    private val showMoreVisibilityListener: ((Boolean, Int) -> Unit)? = null
) : RecyclerView.Adapter<CardExpendableAdapter.ViewHolder>() {

    private var binding: ItemDeliveryCardManagementBinding? = null

    private var state: State = State.COLLAPSED
    private var items: List<CardModel> = emptyList()
    /**
     * Must run after items or state changes, since itemCount reads both: 5 items collapsed give
     * (true, 3), and once expanded (false, 0).
     */
    private fun updateShowMoreListener() {
        showMoreVisibilityListener?.invoke(items.size > itemCount, items.size - itemCount)
    }

    override fun getItemCount(): Int {
        return when (state) {
            State.EXPANDED -> items.size
            // Collapsed shows min(2, size): 1 item shows 1 row, and an empty list shows none.
            State.COLLAPSED -> ITEM_THRESHOLD.coerceAtMost(items.size)
        }
    }

    /**
     * State is not reset here, so once expanded the adapter keeps showing every new item.
     */
    fun setData(data: List<CardModel>) {
        this.items = data
        updateShowMoreListener()
        notifyDataSetChanged()
    }

    fun showAllItems() {
        state = State.EXPANDED
        updateShowMoreListener()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position stays below itemCount, which never exceeds items.size, so this index is in
        // range.
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemDeliveryCardManagementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding = view
        return ViewHolder(requireNotNull(binding))
    }

    inner class ViewHolder(val binding: ItemDeliveryCardManagementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardModel, position: Int) {
            binding.card = item
            val context = binding.root.context
            binding.subtitle = getSubtitleText(context, position, item)
            binding.executePendingBindings()

            // The listener captures the card from this bind, so a recycled holder reports
            // whichever card it was bound to last.
            binding.deleteBtn.setOnClickListener {
                onItemClickListener?.invoke(item, isSeller)
            }
        }

        private fun getSubtitleText(context: Context, position: Int, item: CardModel): String {
            return when {
                // Only the first item in list order gets the last-transaction title; every later
                // item gets its update time.
                position == 0 -> getTransactionTitle(context)
                else -> context.getString(
                    R.string.delivery_ua_card_mgmt_added_time,
                    DateUtils.getRelativeTimeInDaysToNow(context, item.updatedAt)
                )
            }
        }

        private fun getTransactionTitle(context: Context) =
            if (isSeller) {
                context.getString(R.string.delivery_ua_card_mgmt_seller_last_transaction)
            } else {
                context.getString(R.string.delivery_ua_card_mgmt_buyer_last_transaction)
            }
    }

    enum class State {
        EXPANDED,
        COLLAPSED
    }

    companion object {
        private const val ITEM_THRESHOLD = 2
    }
}
