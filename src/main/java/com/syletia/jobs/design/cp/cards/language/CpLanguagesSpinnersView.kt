/*
 * Shows a form for picking a language and a proficiency from two spinner lists, then saving the
 * pair, cancelling, or, for an existing entry, asking to delete it. Both selections live in
 * remembered state that starts from the passed values or from the localized "choose" text. Each
 * spinner callback stores its pick and recomputes whether Save is enabled. The delete button only
 * opens the confirmation dialog, and removal happens through the dialog's callbacks.
 */
package com.syletia.jobs.design.cp.cards.language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDialog
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.syletia.jobs.design.CancelSaveButtonsRow
import com.syletia.jobs.design.SpinnerStringsView

/**
 * Passing both chosenLanguage and chosenProficiency puts the form in edit mode: the fields are
 * prefilled and the delete button appears. Leaving them null is the add mode.
 */
@Composable
fun CpLanguagesSpinnersView(
    chosenLanguage: String? = null,
    chosenProficiency: String? = null,
    allLanguages: List<String>,
    allLanguagesProficiencies: List<String>,
    addingLanguageAction: (String, String) -> Unit,
    cancelAction: () -> Unit,
    removeLanguageAction: (() -> Unit)? = null,
    deleteViewDisplayedAction: (() -> Unit)? = null,
    deleteOptionNoChosenAction: (() -> Unit)? = null,
) {

    val chooseText = stringResource(id = R.string.cp_profile_choose)
    // The placeholder text doubles as the "nothing picked" marker, and every Save check compares
    // against it.
    val selectedLanguage = remember { mutableStateOf(chosenLanguage ?: chooseText) }
    val selectedProficiency= remember { mutableStateOf(chosenProficiency ?: chooseText) }
    // Save starts enabled only when both fields were prefilled. For example, "English" and
    // "Fluent" start enabled, while an add form with both fields still on the placeholder starts
    // disabled.
    val isSaveEnabled = remember { mutableStateOf(selectedLanguage.value != chooseText && selectedProficiency.value != chooseText) }

    // The state object itself is handed to OlxDialog as its visible parameter, so setting it to
    // true here is what opens the dialog.
    val isShowingDialog = remember {
        mutableStateOf(false)
    }

    // Yes sits on the positive slot and No on the negative slot. Choosing Yes runs
    // removeLanguageAction, and choosing No runs deleteOptionNoChosenAction. Both callbacks are
    // optional and are skipped when null.
    OlxDialog(
        visible = isShowingDialog,
        title = stringResource(R.string.cp_profile_language_delete_title),
        description = "",
        cancelButtonLabel = stringResource(id = R.string.no),
        confirmButtonLabel = stringResource(id = R.string.yes),
        onConfirmAction = { removeLanguageAction?.let { it() } },
        onCancelAction = { deleteOptionNoChosenAction?.let { it() } }
    )
    Column(
        modifier = Modifier
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.cp_profile_language),
            style = p4,
        )

        // Both selections are checked after each pick, so picking a language alone keeps Save
        // disabled until a proficiency is also chosen.
        SpinnerStringsView(
            stringsList = allLanguages,
            selectedText = selectedLanguage.value,
            onChosenItemAction = {
                selectedLanguage.value = it
                isSaveEnabled.value = selectedLanguage.value != chooseText && selectedProficiency.value != chooseText
            },
        )

        Text(
            text = stringResource(id = R.string.cp_profile_proficiency),
            modifier = Modifier
                .padding(top = 8.dp),
            style = p4,
        )

        SpinnerStringsView(
            stringsList = allLanguagesProficiencies,
            selectedText = selectedProficiency.value,
            onChosenItemAction = {
                selectedProficiency.value = it
                isSaveEnabled.value = selectedLanguage.value != chooseText && selectedProficiency.value != chooseText
            },
        )

        // The delete button shows only when both values were passed. If either one is null, it
        // stays hidden.
        if (chosenLanguage != null && chosenProficiency != null) {
            OlxTertiaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.cp_profile_delete_position).lowercase().capitalize(Locale.current),
                contentPadding = PaddingValues(0.dp),
                textModifier = Modifier.padding(horizontal = 2.dp),
                onClick = {
                    isShowingDialog.value = true
                    if (deleteViewDisplayedAction != null) {
                        // This runs after the dialog is set visible and only when the callback was
                        // provided.
                        deleteViewDisplayedAction()
                    }
                }
            )
        }

        CancelSaveButtonsRow(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            saveButtonEnabled = isSaveEnabled.value,
            closeAction = cancelAction,
            saveAction = { addingLanguageAction(selectedLanguage.value, selectedProficiency.value) }
        )
    }
}
