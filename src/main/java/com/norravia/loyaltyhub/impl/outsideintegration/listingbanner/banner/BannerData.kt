/*
 * Banner content that draws itself for a locale and reports user actions through onInput.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner

import androidx.compose.runtime.Composable
import java.util.Locale

interface BannerData {
    @Composable
    fun Composable(locale: Locale, onInput: (BannerInput) -> Unit)
}
