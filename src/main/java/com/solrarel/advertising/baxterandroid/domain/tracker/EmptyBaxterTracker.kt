package com.solrarel.advertising.baxterandroid.domain.tracker

/**
 * No-op tracker: it keeps the listener but never calls it.
 */
object EmptyBaxterTracker : BaxterTracker {

    private var onAdvertShow: ((String) -> Unit)? = null

    override fun setOnAdvertShow(onAdvertShow: ((String) -> Unit)?) {
        this.onAdvertShow = onAdvertShow
    }

    override fun reset() = Unit
}
