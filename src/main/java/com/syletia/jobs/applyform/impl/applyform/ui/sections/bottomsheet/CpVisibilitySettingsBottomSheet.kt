/*
 * Shows a bottom sheet in which the user picks one of two CpVisibilitySetting values, HIDDEN or
 * FOR_EMPLOYERS_TO_WHOM_APPLIED, through radio rows, and then saves or cancels. The incoming
 * setting only seeds a local saveable selection. Radio clicks change just that local copy, and
 * nothing leaves the composable until the save button passes the current selection to
 * saveVisibilityAction. The close chevron and the cancel button both call closeAction without
 * reporting the selection, and three previews render the sheet seeded with each of the three
 * values.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxRadioButtonWithContent
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.medium
import com.norravia.design.core.compose.typography.paragraph2
import com.norravia.design.core.compose.typography.regular
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import com.syletia.jobs.design.CancelSaveButtonsRow

/**
 * Renders the sheet. cpVisibilitySetting serves twice: it seeds the local selection, and it is the
 * baseline that the save button compares the selection against.
 */
@Composable
fun CpVisibilitySettingsBottomSheet(
    cpVisibilitySetting: CpVisibilitySetting,
    closeAction: () -> Unit,
    saveVisibilityAction: (CpVisibilitySetting) -> Unit
) {
    // The selection is seeded from cpVisibilitySetting only on first composition and is kept
    // across recreation by rememberSaveable. Because no key is passed, a later call with a
    // different cpVisibilitySetting does not reset it.
    val state = rememberSaveable { mutableStateOf(cpVisibilitySetting) }
    Column(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The back chevron acts as a close control: tapping it calls closeAction and drops any
            // unsaved selection.
            Image(
                painter = painterResource(R.drawable.olx_ic_chevron_left_thick),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .clickable(onClick = closeAction),
                colorFilter = ColorFilter.tint(tokens.icon.iconBrandPrimary)
            )
        }
        Text(
            text = stringResource(R.string.cp_visibility_title),
            modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
            style = bold(h2)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This row is selected only when the local state equals HIDDEN, and clicking it writes
            // HIDDEN into that state. The write recomposes both rows, so at most one shows as
            // selected; with a NONE seed, neither row is selected until one is clicked.
            OlxRadioButtonWithContent(
                selected = state.value == CpVisibilitySetting.HIDDEN,
                onClick = { state.value = CpVisibilitySetting.HIDDEN },
                content = {
                    Column(Modifier.padding(start = 12.dp)) {
                        Text(
                            text = stringResource(R.string.cp_visibility_not_appear),
                            color = tokens.text.textGlobalPrimary,
                            style = bold(medium)
                        )
                        Text(
                            text = stringResource(R.string.cp_visibility_not_appear_description),
                            color = tokens.text.textGlobalLight,
                            style = regular(paragraph2),
                            modifier = Modifier
                                .padding(top = 4.dp)
                        )
                    }
                }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Follows the same pattern as the row above, for FOR_EMPLOYERS_TO_WHOM_APPLIED. These
            // two onClick lambdas are the only writers of the local state.
            OlxRadioButtonWithContent(
                selected = state.value == CpVisibilitySetting.FOR_EMPLOYERS_TO_WHOM_APPLIED,
                onClick = { state.value = CpVisibilitySetting.FOR_EMPLOYERS_TO_WHOM_APPLIED },
                content = {
                    Column(Modifier.padding(start = 12.dp)) {
                        Text(
                            text = stringResource(R.string.cp_visibility_to_employers),
                            color = tokens.text.textGlobalPrimary,
                            style = bold(medium)
                        )
                        Text(
                            text = stringResource(R.string.cp_visibility_to_employers_description),
                            color = tokens.text.textGlobalLight,
                            style = regular(paragraph2),
                            modifier = Modifier
                                .padding(top = 4.dp)
                        )
                    }
                }
            )
        }
        // Save is enabled only when the selection is not NONE and differs from the seed. For
        // example, with a NONE seed, picking HIDDEN enables it. With a HIDDEN seed, switching to
        // the other option enables it, and switching back to HIDDEN disables it again. Neither row
        // can set NONE, so a NONE selection exists only before anything has been picked.
        CancelSaveButtonsRow(
            modifier = Modifier.padding(top = 80.dp),
            saveButtonEnabled = state.value != CpVisibilitySetting.NONE && (cpVisibilitySetting != state.value),
            closeAction = closeAction,
            saveAction = { saveVisibilityAction(state.value) }
        )
    }
}

/**
 * Preview seeded with NONE: no radio row is selected and save is disabled.
 */
@PreviewLightDark
@Composable
fun CpVisibilitySettingsBottomSheetPreview() {
    OlxTheme {
        CpVisibilitySettingsBottomSheet(
            cpVisibilitySetting = CpVisibilitySetting.NONE,
            closeAction = {},
            saveVisibilityAction = {}
        )
    }
}

/**
 * Preview seeded with HIDDEN: the first row is selected and save stays disabled until the other
 * option is picked.
 */
@PreviewLightDark
@Composable
fun CpVisibilitySettingsBottomSheetHiddenPreview() {
    OlxTheme {
        CpVisibilitySettingsBottomSheet(
            cpVisibilitySetting = CpVisibilitySetting.HIDDEN,
            closeAction = {},
            saveVisibilityAction = {}
        )
    }
}

/**
 * Preview seeded with FOR_EMPLOYERS_TO_WHOM_APPLIED: the second row is selected and save stays
 * disabled until HIDDEN is picked.
 */
@PreviewLightDark
@Composable
fun CpVisibilitySettingsBottomSheetVisiblePreview() {
    OlxTheme {
        CpVisibilitySettingsBottomSheet(
            cpVisibilitySetting = CpVisibilitySetting.FOR_EMPLOYERS_TO_WHOM_APPLIED,
            closeAction = {},
            saveVisibilityAction = {}
        )
    }
}
