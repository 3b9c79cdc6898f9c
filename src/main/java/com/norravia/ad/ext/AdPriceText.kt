package com.norravia.ad.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getFormattedListingPrice

/**
 * The price an ad card shows (null when the ad has none), as the listings format it.
 */
@Composable
fun Ad.getDisplayPriceText(): String? = getFormattedListingPrice(LocalContext.current)
