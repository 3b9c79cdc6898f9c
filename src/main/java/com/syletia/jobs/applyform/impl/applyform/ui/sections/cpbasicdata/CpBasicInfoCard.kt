/*
 * Renders the basic contact data section of the apply form as a card that shows either a read-only
 * summary or an editable form. A saveable editing flag, seeded from whether the input is empty,
 * chooses between the two. The card keeps no copy of the input: edits, the save choice and the
 * switch to editing all go out through the caller's callbacks. The caller then recomposes the card
 * with new values. Two previews show the filled and the empty start states.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.cpbasicdata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.applyform.impl.applyform.actions.TrackingActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfoInput
import com.syletia.jobs.applyform.impl.applyform.ui.sections.SaveCpCard

@Composable
internal fun CpBasicInfoCard(
    cpBasicInfoInput: CpBasicInfoInput,
    isValidating: Boolean,
    isCpBasicInfoPresent: Boolean,
    isEmailOptional: Boolean,
    trackingActions: TrackingActions,
    onBasicInfoChangeAction: (newInput: CpBasicInfoInput) -> Unit,
    onSelectSaveBasicInfo: (Boolean) -> Unit,
    onEditBasicInfoAction: () -> Unit,
) {
    // The initializer runs only on first composition, and rememberSaveable keeps the value across
    // recreation. Later changes to the input do not reset it. For example, an empty input starts
    // the card with isEditing true, and filling the fields keeps the edit card.
    var isEditing by rememberSaveable { mutableStateOf(!cpBasicInfoInput.isNotEmpty()) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = tokens.global.backgroundGlobalPrimary,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.af_title_basic_data),
                style = bold(p1)
            )
            Text(
                text = stringResource(id = R.string.af_subtitle_basic_data),
                modifier = Modifier.padding(top = 12.dp),
                style = p3.copy(color = tokens.text.textGlobalSecondary)
            )
            // Both conditions are needed. An empty input always gets the edit card, even if
            // isEditing is false.
            if (cpBasicInfoInput.isNotEmpty() && !isEditing) {
                // The caller is told first, and then the local flag flips. The next recomposition
                // swaps in the edit card.
                CpBasicDataViewCard(cpBasicInfoInput, onEdit = {
                    onEditBasicInfoAction()
                    isEditing = true
                })
            } else {
                CpBasicDataEditCard(
                    cpBasicInfoInput, isValidating,
                    isEmailOptional,
                    trackingActions, onBasicInfoChangeAction
                )
                // The save choice appears only in edit mode and only when no stored basic info
                // exists yet.
                if (!isCpBasicInfoPresent) {
                    SaveCpCard { onSelectSaveBasicInfo(it) }
                }
            }
        }
    }
}

@Composable
@PreviewLightDark
fun CpBasicInfoCardFilledPreview() {
    OlxTheme {
        // The input is non-empty, so isEditing starts false and the preview shows the read-only
        // summary.
        CpBasicInfoCard(
            CpBasicInfoInput(
                "Sample",
                "User",
                "+10000000000",
                "sample.user@mail.example"
            ),
            isValidating = false,
            isCpBasicInfoPresent = false,
            isEmailOptional = false,
            TrackingActions(),
            {},
            {},
            {}
        )
    }
}

@Composable
@PreviewLightDark
fun CpBasicInfoCardEmptyPreview() {
    OlxTheme {
        // The empty input starts the card in edit mode. Because isCpBasicInfoPresent is false, the
        // save card is shown as well.
        CpBasicInfoCard(
            CpBasicInfoInput.emptyCpBasicInfoInput,
            isValidating = false,
            isCpBasicInfoPresent = false,
            isEmailOptional = false,
            TrackingActions(),
            {},
            {},
            {}
        )
    }
}
