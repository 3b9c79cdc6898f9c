package com.norravia.listing.recycler.viewholder

import android.content.Context
import com.norravia.listing.AdInterface
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The experiment's gallery ad row: GalleryAd's row, with no buyer take rate results.
 */
class GalleryAdExperiment(context: Context, adInterface: AdInterface) :
    GalleryAd(context, adInterface, MutableStateFlow(emptyMap()))
