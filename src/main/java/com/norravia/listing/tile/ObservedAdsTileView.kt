package com.norravia.listing.tile

import com.norravia.listing.recycler.AdsMediator

/**
 * Registers by class, so every ObservedAdsTile row goes to this view.
 */
fun AdsMediator.handleObservedAds(observedAdsTileView: ObservedAdsTileView) {
    addHandledRowType(ObservedAdsTile::class.java, observedAdsTileView)
}

/**
 * Remove every element from current items and add all the ones in the [elements] param
 */
internal fun <T> MutableList<T>.setAll(elements: Collection<T>) {
    // Clearing first means passing the list itself as elements ends with it empty.
    clear()
    addAll(elements)
}
