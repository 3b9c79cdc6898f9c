package com.solrarel.advertising.baxterandroid.domain.tracker

/** Tells the app which advert was shown; the listener is set by the app. */
interface BaxterTracker {
    var onAdvertShow: ((String) -> Unit)?
}
