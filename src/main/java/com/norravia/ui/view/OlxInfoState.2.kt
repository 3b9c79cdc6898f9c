package com.norravia.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun OlxInfoState(
    modifier: Modifier = Modifier,
    infoState: OlxInfoState,
) {
    // The wrapper has the same name as the design component, so the full package name makes this
    // call reach that component rather than this function.
    with(infoState) {
        com.norravia.design.components.OlxInfoState(
            modifier,
            iconResource,
            title?.let { stringResource(id = it) },
            description?.let { stringResource(id = it) },
            buttonText?.let { stringResource(id = it) },
            onButtonClick
        )
    }
}
