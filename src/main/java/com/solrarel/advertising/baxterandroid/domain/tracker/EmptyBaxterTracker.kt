package com.solrarel.advertising.baxterandroid.domain.tracker

/**
 * No-op tracker; the listener starts null.
 */
object EmptyBaxterTracker : BaxterTracker {

    override var onAdvertShow: ((String) -> Unit)? = null
}
