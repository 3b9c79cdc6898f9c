/*
 * Renders the experience block of a profile card and turns the user's add, edit and delete choices
 * into new lists handed back through callbacks. The caller owns the list: this code never changes
 * it, and only builds a replacement for saveExperienceAction or removeExperienceAction. Two
 * remembered states, the entry being edited and whether the dialog is open, link the list view and
 * the add button to the CpExperiencesEditView dialog. A tap sets both states, and the close, save,
 * edit and delete handlers clear the open flag. A null list, an empty list and a non-empty list
 * each show different content.
 */
package com.syletia.jobs.design.cp.cards.experience

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.extensions.htmlString
import com.syletia.jobs.ad.model.ExperienceDetails

/**
 * The list parameter has three meanings: null shows the no-experience row, empty shows the
 * first-job hint, and non-empty shows the entries. Every callback only reports an event or a
 * finished list, and the caller decides what state to store.
 */
@Composable
fun CpExperiencesSection(
    list: List<ExperienceDetails>?,
    monthsList: List<String>,
    yearsList: List<String>,
    noExperiencesKnownAction: () -> Unit,
    addingExperienceAction: (Boolean) -> Unit,
    cancelAddingExperienceAction: () -> Unit,
    saveExperienceAction: (List<ExperienceDetails>) -> Unit,
    removeExperienceAction: (List<ExperienceDetails>) -> Unit,
    deleteExperienceViewDisplayedAction: () -> Unit,
    deleteExperienceViewAction: (Boolean) -> Unit
) {
    // Holds the entry being edited. It is null while adding, and the edit view receives it as
    // existingExperienceDetails. It must be set before the dialog opens, because the update and
    // delete handlers look up this entry in the list.
    val experiencesDetailsToEdit = remember { mutableStateOf<ExperienceDetails?>(null) }
    // The dialog is composed only while this is true, so setting it to false removes the edit view
    // entirely.
    val isShowingDialog = remember { mutableStateOf(false) }

    if (isShowingDialog.value) {
        // Dismissing by back press or by tapping outside clears both states.
        // usePlatformDefaultWidth is false so the edit view sets its own width instead of the
        // platform dialog width.
        Dialog(
            onDismissRequest = {
                isShowingDialog.value = false
                experiencesDetailsToEdit.value = null
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Saving appends the new entry, so [A, B] becomes [A, B, N], and a null list becomes
            // [N]. Editing B in [A, B, C] finds index 1 and yields [A, C, B']. Deleting B reports
            // deleteExperienceViewAction(true) first and then yields [A, C]. If indexOfFirst finds
            // no match it returns -1, so no index is skipped: an edit then only appends, and a
            // delete returns the list unchanged.
            CpExperiencesEditView(
                details = experiencesDetailsToEdit.value,
                yearsList = yearsList,
                monthsList = monthsList,
                onCloseAction = {
                    cancelAddingExperienceAction()
                    isShowingDialog.value = false
                },
                onSaveExperienceAction = {
                    val modifiedExperienceDetails =
                        list?.plus(it) ?: listOf(it)
                    saveExperienceAction(modifiedExperienceDetails)
                    isShowingDialog.value = false
                    experiencesDetailsToEdit.value = null
                },
                onEditExperienceAction = {
                    val editedIndex = list?.indexOfFirst { entry -> entry == experiencesDetailsToEdit.value } ?: -1
                    val modifiedExperienceDetails = list?.filterIndexed { index, _ ->
                        // Only the entry that was opened for editing is dropped before the updated
                        // one is appended. The result always ends with the updated entry, whatever
                        // its old position.
                        index != editedIndex
                    }?.plus(it) ?: listOf(it)
                    saveExperienceAction(modifiedExperienceDetails)
                    isShowingDialog.value = false
                    experiencesDetailsToEdit.value = null
                },
                deleteViewDisplayedAction = deleteExperienceViewDisplayedAction,
                onDeleteExperienceAction = {
                    deleteExperienceViewAction(true)
                    val deletedIndex = list?.indexOfFirst { entry -> entry == experiencesDetailsToEdit.value } ?: -1
                    val modifiedExperienceDetails = list?.filterIndexed { index, _ ->
                        index != deletedIndex
                    } ?: listOf(it)
                    removeExperienceAction(modifiedExperienceDetails)
                    isShowingDialog.value = false
                    experiencesDetailsToEdit.value = null
                },
                onCancelDeleteExperienceAction = {
                    deleteExperienceViewAction(false)
                }
            )
        }
    }
    // Holds the header, then the content for the current list state, then the add button, then the
    // no-experience row when the list is null.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is upper-cased at runtime rather than stored upper-case in the string
        // resource.
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = stringResource(id = R.string.cp_basic_experience).uppercase(),
            style = label2
        )
        // The comparisons with true are needed because a null list makes both checks null, so
        // neither branch runs.
        if (list?.isNotEmpty() == true) {
            // A tapped entry passes true to addingExperienceAction, while the add button passes
            // false, so the caller can tell editing from adding.
            CpExperiencesListView(
                addedExperiencesList = list,
                editingExperienceAction = {
                    addingExperienceAction(true)
                    experiencesDetailsToEdit.value = it
                    isShowingDialog.value = true
                }
            )
        } else if (list?.isEmpty() == true) {
            // Shown only for an empty, non-null list, as a prompt to add a first position.
            Text(
                stringResource(id = R.string.cp_profile_first_job),
                style = p4,
            )
        }
        // apply runs its block with the built modifier as this and returns that modifier, which is
        // then dropped. Its only effect is that the button below is emitted with the full-width,
        // centred modifier.
        Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .apply {
                // The add button appears in all three list states. Its click clears the edited
                // entry before opening the dialog, so the edit view starts blank.
                OlxTertiaryButton(
                    modifier = this,
                    textModifier = Modifier.padding(horizontal = 2.dp),
                    text = htmlString(stringResource(id = R.string.cp_profile_add_position)).toString(),
                    contentPadding = PaddingValues(0.dp),
                    onClick = {
                        addingExperienceAction(false)
                        experiencesDetailsToEdit.value = null
                        isShowingDialog.value = true
                    },
                )
            }
        // Only a null list reaches this, so the no-experience row never appears next to the
        // entries or next to the first-job hint.
        if (list == null) {
            NoExperiencesSection(noExperiencesKnownAction)
        }
    }
}

/**
 * Shows a message and a tappable link in one row, and forwards a tap to the caller unchanged.
 */
@Composable
fun NoExperiencesSection(
    noExperiencesKnownAction: () -> Unit
) {
    // The fixed 20 dp height keeps the text and the button on one centred line.
    Row(
        modifier = Modifier.height(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(id = R.string.cp_no_experience),
            style = p4
        )
        // The link uses the p4 style in the global disabled text colour, and zero padding so it
        // sits flush against the message.
        OlxTertiaryButton(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(id = R.string.cp_profile_click_here),
            textStyle = p4.copy(color = tokens.text.textGlobalDisabled),
            contentPadding = PaddingValues(0.dp),
            onClick = { noExperiencesKnownAction() }
        )
    }
}

/**
 * Previews the filled state with two mockExperience entries in light and dark themes.
 */
@PreviewLightDark
@Composable
fun CpExperiencesSectionPreview() {
    OlxTheme {
        CpExperiencesSection(
            list = listOf(mockExperience(), mockExperience()),
            monthsList = emptyList(),
            yearsList = emptyList(),
            noExperiencesKnownAction = {},
            addingExperienceAction = {},
            cancelAddingExperienceAction = {},
            saveExperienceAction = {},
            removeExperienceAction = {},
            deleteExperienceViewDisplayedAction = {},
            deleteExperienceViewAction = {}
        )
    }
}

/**
 * Previews the empty-list state, which shows the first-job hint above the add button.
 */
@PreviewLightDark
@Composable
fun CpExperiencesSectionFirstJobPreview() {
    OlxTheme {
        CpExperiencesSection(
            list = listOf(),
            monthsList = emptyList(),
            yearsList = emptyList(),
            noExperiencesKnownAction = {},
            addingExperienceAction = {},
            cancelAddingExperienceAction = {},
            saveExperienceAction = {},
            removeExperienceAction = {},
            deleteExperienceViewDisplayedAction = {},
            deleteExperienceViewAction = {}
        )
    }
}

/**
 * Previews the null-list state, which shows the add button followed by the no-experience row.
 */
@PreviewLightDark
@Composable
fun CpExperiencesSectionEmptyPreview() {
    OlxTheme {
        CpExperiencesSection(
            list = null,
            monthsList = emptyList(),
            yearsList = emptyList(),
            noExperiencesKnownAction = {},
            addingExperienceAction = {},
            cancelAddingExperienceAction = {},
            saveExperienceAction = {},
            removeExperienceAction = {},
            deleteExperienceViewDisplayedAction = {},
            deleteExperienceViewAction = {}
        )
    }
}
