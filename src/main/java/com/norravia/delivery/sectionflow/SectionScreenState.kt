/*
 * Immutable display state for a section screen, with an optional error and banner.
 */
package com.norravia.delivery.sectionflow

import com.norravia.delivery.sectionflow.banner.ScreenBannerData
import com.norravia.ui.view.OlxError

/**
 * The defaults give empty text and no error or banner.
 */
data class SectionScreenState(
    val title: String = "",
    val price: String = "",
    val image: String = "",
    val error: OlxError? = null,
    val banner: ScreenBannerData? = null
)
