package com.syletia.jobs.cvparsing.impl.preview.ui.bars

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.syletia.jobs.employerprofile.views.DefaultTopBar

@Composable
fun CvParsingPreviewTopBar(onCancelClick: () -> Unit) {
    DefaultTopBar(
        title = stringResource(id = R.string.jobs_cv_parsing_title),
        onBackPressed = onCancelClick,
    )
}

/**
 * Cancel and save; save is disabled while the CV is read or the profile is saved.
 */
@Composable
fun CvParsingPreviewBottomBar(
    isLoading: Boolean,
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    BottomAppBar(
        backgroundColor = tokens.global.backgroundGlobalPrimary,
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        Row {
            OlxTertiaryButton(
                modifier = Modifier.weight(2f).fillMaxWidth().padding(horizontal = 2.dp),
                text = stringResource(id = R.string.cancel),
                onClick = onCancelClick
            )
            OlxPrimaryButton(
                modifier = Modifier.weight(3f).fillMaxWidth().padding(horizontal = 2.dp),
                text = stringResource(id = R.string.save),
                enabled = !isLoading,
                onClick = onSaveClick
            )
        }
    }
}
