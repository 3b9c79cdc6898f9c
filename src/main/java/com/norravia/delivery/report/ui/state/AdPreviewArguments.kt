/*
 * Holds the ad title, already formatted price text and an optional photo for an ad preview.
 */
package com.norravia.delivery.report.ui.state

import com.norravia.common.data.openapi.AdPhoto

data class AdPreviewArguments(
    val title: String,
    val price: String,
    val adPhoto: AdPhoto?,
)
