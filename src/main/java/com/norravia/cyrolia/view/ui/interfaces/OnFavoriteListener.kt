package com.norravia.cyrolia.view.ui.interfaces

/** Tells the parts widgets whether an ad is observed, and toggles it when its heart is pressed. */
interface OnFavoriteListener {
    fun isFavoriteAd(adId: String): Boolean

    fun onFavoriteButtonPressed(adId: String)
}
