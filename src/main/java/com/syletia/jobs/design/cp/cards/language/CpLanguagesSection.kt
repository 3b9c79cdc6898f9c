package com.syletia.jobs.design.cp.cards.language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * The candidate's languages as (language, proficiency) labels: each row edits or deletes its
 * language, the add button opens the spinners for a new one. Every change hands on the whole new
 * list. A null list (never answered) also offers to declare no foreign language, which saves an
 * empty list.
 */
@Composable
fun CpLanguagesSection(
    languageList: List<Pair<String, String>>?,
    dropdownLanguageList: List<String>,
    dropdownProficiencyList: List<String>,
    openActionsMenuAndCancelEdit: () -> Unit,
    onAddLanguageClicked: (isEdit: Boolean) -> Unit,
    onRemoveLanguagesClicked: () -> Unit,
    onSaveLanguageClicked: (List<Pair<String, String>>) -> Unit,
    onUpdateDropdownOption: (List<Pair<String, String>>) -> Unit,
    onDeleteLanguageClicked: () -> Unit,
    onDeleteLanguageConfirmClicked: (Boolean) -> Unit,
) {
    var isAdding by remember { mutableStateOf(false) }
    val languages = languageList.orEmpty()
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top) {
        Text(
            text = stringResource(R.string.cp_profile_language).uppercase(),
            modifier = Modifier.padding(bottom = 4.dp),
            style = label2,
        )
        CpLanguagesListView(
            chosenLanguages = languageList,
            allLanguages = dropdownLanguageList,
            allLanguagesProficiencies = dropdownProficiencyList,
            openAddingLanguageAction = { onAddLanguageClicked(true) },
            addingLanguageAction = { language, proficiency, index ->
                onUpdateDropdownOption(languages.mapIndexed { i, pair -> if (i == index) language to proficiency else pair })
            },
            cancelAddingLanguageAction = onRemoveLanguagesClicked,
            removeLanguageAction = { index -> onUpdateDropdownOption(languages.filterIndexed { i, _ -> i != index }) },
            deleteLanguageViewDisplayedAction = onDeleteLanguageClicked,
            deleteLanguageViewAction = onDeleteLanguageConfirmClicked,
        )
        if (isAdding) {
            CpLanguagesSpinnersView(
                allLanguages = dropdownLanguageList.filter { language -> languages.none { it.first == language } },
                allLanguagesProficiencies = dropdownProficiencyList,
                addingLanguageAction = { language, proficiency ->
                    isAdding = false
                    onSaveLanguageClicked(languages + (language to proficiency))
                },
                cancelAction = {
                    isAdding = false
                    onRemoveLanguagesClicked()
                },
            )
        } else {
            OlxTertiaryButton(
                text = stringResource(R.string.cp_profile_add),
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                contentPadding = PaddingValues(0.dp),
                onClick = {
                    isAdding = true
                    onAddLanguageClicked(false)
                },
            )
            if (languageList == null) {
                Row(modifier = Modifier.height(20.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.cp_no_language), style = p4)
                    OlxTertiaryButton(
                        text = stringResource(R.string.cp_profile_click_here),
                        modifier = Modifier.padding(start = 4.dp),
                        contentPadding = PaddingValues(0.dp),
                        textStyle = p4.copy(color = tokens.text.textGlobalDisabled),
                        onClick = openActionsMenuAndCancelEdit,
                    )
                }
            }
        }
    }
}
