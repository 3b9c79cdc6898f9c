package com.syletia.jobs.design

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric

const val JOBS_ERROR_SCREEN = "jobs_error_screen"

/**
 * A jobs screen's full error state: the app's error view for [error], whose button runs its
 * retry.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    error: OlxError = OlxErrorGeneric(),
) {
    OlxError(modifier = modifier.testTag(JOBS_ERROR_SCREEN), error = error)
}
