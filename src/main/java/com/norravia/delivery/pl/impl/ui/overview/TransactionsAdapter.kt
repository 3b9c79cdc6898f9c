/*
 * Shows paged transactions in a RecyclerView, one data-bound row per item. The paging library
 * compares old and new pages with TRANSACTION_COMPARATOR to decide which rows to insert, move or
 * rebind. For each bound position, VH.bind hands the transaction, the shared TransactionUtil and
 * the click listener to the row layout, then draws the order information widget as themed Compose
 * content. The widget's copy action sends the transaction and the row's context back to
 * TransactionUtil.
 */
package com.norravia.delivery.pl.impl.ui.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norravia.delivery.pl.impl.databinding.RowTransactionBinding
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.ui.orderinformationwidget.OrderInformationWidget
import com.norravia.design.core.compose.withOlxTheme

class TransactionsAdapter(
    private val transactionUtil: TransactionUtil,
    private val overviewClickListener: OverviewClickListener
) : PagingDataAdapter<Transaction, RecyclerView.ViewHolder>(TRANSACTION_COMPARATOR) {

    companion object {
        /**
         * Two transactions count as the same row when their ids match. They count as unchanged
         * only when equals holds, so a changed field under the same id rebinds the row in place.
         */
        private val TRANSACTION_COMPARATOR = object : DiffUtil.ItemCallback<Transaction>() {
            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val transaction = getItem(position)
        // Paging returns null for a placeholder that is not loaded yet, and such a holder is left
        // unbound.
        if (transaction != null) {
            (holder as VH).bind(transaction, transactionUtil, overviewClickListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return VH(RowTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class VH(
        private val itemBinding: RowTransactionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            transaction: Transaction,
            transactionUtil: TransactionUtil,
            clickListener: OverviewClickListener
        ) {
            itemBinding.transactionUtil = transactionUtil
            itemBinding.transaction = transaction
            itemBinding.clickListener = clickListener
            // The indicator is set to visible on every bind, so a recycled row always shows it.
            itemBinding.titleLinkIndicator.visibility = View.VISIBLE
            // Applies the binding variables right away, so a recycled row shows this transaction
            // before the next layout pass.
            itemBinding.executePendingBindings()
            // The Compose content is replaced on each bind. The copy lambda captures this
            // transaction and this row's context.
            itemBinding.orderInformation.withOlxTheme {
                OrderInformationWidget(
                    orderCreatedDate = transaction.order.createdAt,
                    orderShortId = transaction.order.shortId,
                    onCopyClicked = {
                        transactionUtil.copyOrderIdToClipboard(transaction, itemBinding.root.context)
                    }
                )
            }
        }

    }

}
