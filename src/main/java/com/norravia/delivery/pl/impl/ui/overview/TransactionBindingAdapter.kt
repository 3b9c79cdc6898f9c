/*
 * Lets layouts set a TextView's empty-list text through the transactionTypeToGetEmptyMessageFrom
 * binding attribute.
 */
package com.norravia.delivery.pl.impl.ui.overview

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.ui.R

@BindingAdapter("transactionTypeToGetEmptyMessageFrom")
fun TextView.bindEmptyMessageByTransactionType(transactionType: TransactionListContract.Type) {
    val emptyMessage = when (transactionType) {
        // Only SALES gets the seller message; every other type falls to the buyer message through
        // the else branch.
        TransactionListContract.Type.SALES -> context.getString(R.string.dlv_dop_seller_empty)
        else -> context.getString(R.string.dlv_dop_buyer_empty)
    }
    setText(emptyMessage)
}
