/*
 * Renders the apply form's top bar by giving DefaultTopBar a title from string resources and
 * passing its back press to the caller's callback. A private preview shows it under the theme in
 * light and dark modes.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.bars

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerprofile.views.DefaultTopBar
import com.norravia.ui.R

@Composable
fun ApplyFormTopBar(
    onBackPressAction: () -> Unit,
) {
    DefaultTopBar(
        title = stringResource(id = R.string.af_headline),
        onBackPressed = onBackPressAction,
    )
}

@PreviewLightDark
@Composable
private fun ApplyFormTopBarPreview() {
    OlxTheme {
        ApplyFormTopBar(
            onBackPressAction = {},
        )
    }
}
