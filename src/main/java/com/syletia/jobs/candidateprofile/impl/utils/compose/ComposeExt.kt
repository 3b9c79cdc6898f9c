/*
 * Formats an ad's date string and caches it per ad, skipping formatting in preview or inspection
 * mode.
 */
package com.syletia.jobs.candidateprofile.impl.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getFormattedDateString

@Composable
fun Ad.rememberFormattedDateString(showTime: Boolean): String {
    if (LocalInspectionMode.current) return ""
    val context = LocalContext.current
    // The cache is keyed only on id, so a different showTime for the same ad keeps the earlier
    // string.
    return remember(id) {
        this.getFormattedDateString(context, showTime)
    }
}
