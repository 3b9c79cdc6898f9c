package com.syletia.jobs.design

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norravia.design.components.OlxProgressIndicator

const val JOBS_LOADING_SCREEN = "jobs_loading_screen"

/**
 * The brand's progress indicator centred on the space given, while a jobs screen loads.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().testTag(JOBS_LOADING_SCREEN), contentAlignment = Alignment.Center) {
        OlxProgressIndicator()
    }
}
