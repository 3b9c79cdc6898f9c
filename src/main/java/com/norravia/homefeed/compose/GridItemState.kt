package com.norravia.homefeed.compose

import com.norravia.common.data.openapi.Ad

/**
 * The state of a carousel shown as one full-line item of the home feed grid; a loaded carousel
 * holds its ads.
 */
interface GridItemState {

    interface Loaded : GridItemState {
        val ads: List<Ad>
    }
}
