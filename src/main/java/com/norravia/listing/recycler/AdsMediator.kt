package com.norravia.listing.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A listing's row types: each item class is drawn by the factory registered for it.
 */
interface AdsMediator {
    fun <T, VH : RecyclerView.ViewHolder> addHandledRowType(type: Class<T>, factory: ViewHolderFactory<VH, T>)
}
