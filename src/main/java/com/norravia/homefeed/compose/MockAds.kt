package com.norravia.homefeed.compose

import com.norravia.common.data.openapi.Ad

/**
 * Sample ads of the carousels' previews.
 */
internal val MOCK_ADS: List<Ad> = (1..4).map { index ->
    Ad(
        id = "$index",
        url = "https://www.example.com/ad/$index",
        title = "Ad $index",
    )
}
