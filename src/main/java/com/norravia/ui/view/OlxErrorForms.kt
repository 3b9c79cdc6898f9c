package com.norravia.ui.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [OlxError] for callers that name the error [errorType]. */
@Composable
fun OlxError(errorType: OlxError, modifier: Modifier = Modifier.fillMaxSize()) = OlxError(modifier = modifier, error = errorType)

/** [OlxError] for callers that name the error [config]. */
@Composable
fun OlxError(modifier: Modifier = Modifier.fillMaxSize(), config: OlxError) = OlxError(modifier = modifier, error = config)
