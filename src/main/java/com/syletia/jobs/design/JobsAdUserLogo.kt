package com.syletia.jobs.design

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * The employer's logo on a job ad; nothing is drawn without one.
 */
@Composable
fun JobsAdUserLogo(
    modifier: Modifier = Modifier,
    adUserLogo: String?,
) {
    if (adUserLogo.isNullOrEmpty()) return
    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        AsyncImage(model = adUserLogo, contentDescription = null, contentScale = ContentScale.Fit)
    }
}
