package com.solrarel.advertising.baxterandroid.domain.tracker

/** Tells the app which advert was shown (by its container); the listener is set by the app. */
interface BaxterTracker {
    fun setOnAdvertShow(onAdvertShow: ((String) -> Unit)?)

    /** Forgets the adverts already reported, so each is reported again when shown next. */
    fun reset()
}
