/*
 * Shows the user's chosen languages as rows that each switch between a read-only line and an
 * inline spinner editor. Each row keeps its own remembered editing flag. The read-only line turns
 * the flag on when its edit icon is tapped, and save, cancel and remove turn it off while
 * forwarding to the caller. The caller owns the list and applies adds, edits and removals; this
 * code only reports them with the row's index. A null list draws nothing.
 */
package com.syletia.jobs.design.cp.cards.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.syletia.jobs.design.R

@Composable
fun CpLanguagesListView(
    chosenLanguages: List<Pair<String, String>>?,
    allLanguages: List<String>,
    allLanguagesProficiencies: List<String>,
    openAddingLanguageAction: (Int) -> Unit,
    addingLanguageAction: (String, String, Int) -> Unit,
    cancelAddingLanguageAction: () -> Unit,
    removeLanguageAction: (Int) -> Unit,
    deleteLanguageViewDisplayedAction: () -> Unit,
    deleteLanguageViewAction: (Boolean) -> Unit,
) {
    // The editing flag is remembered inside each loop pass, so it belongs to the row's position in
    // the composition, not to the language it currently shows.
    chosenLanguages?.forEachIndexed { index, pair ->
        var isEditing by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!isEditing) {
                LanguageItemView(
                    item = pair,
                    index = index,
                    openAddingLanguageAction = {
                        isEditing = true
                        openAddingLanguageAction.invoke(it)
                    }
                )
            } else {
                val (language, proficiency) = pair
                // Offer the current language plus those not chosen in any other row
                val availableLanguages = allLanguages.filter { it == pair.first || chosenLanguages.none { el -> it == el.first } }
                // Suppose all languages are English, French and German, and English and French are
                // already chosen. Editing the English row then offers English and German; French
                // is hidden because another row holds it.
                CpLanguagesSpinnersView(
                    chosenLanguage = language,
                    chosenProficiency = proficiency,
                    allLanguages = availableLanguages,
                    allLanguagesProficiencies = allLanguagesProficiencies,
                    addingLanguageAction = { lang, prof ->
                        isEditing = false
                        addingLanguageAction.invoke(lang, prof, index)
                    },
                    cancelAction = {
                        cancelAddingLanguageAction.invoke()
                        isEditing = false
                    },
                    removeLanguageAction = {
                        isEditing = false
                        deleteLanguageViewAction(true)
                        removeLanguageAction(index)
                    },
                    deleteViewDisplayedAction = deleteLanguageViewDisplayedAction,
                    deleteOptionNoChosenAction = {
                        deleteLanguageViewAction(false)
                    },
                )
            }
        }
    }
}

/**
 * Has no layout of its own, so the two texts and the Box go straight into the caller's Row and
 * line up along it.
 */
@Composable
fun LanguageItemView(
    item: Pair<String, String>,
    index: Int,
    openAddingLanguageAction: (Int) -> Unit
) {
    Text(text = item.first, style = p4)
    Text(
        text = item.second,
        modifier = Modifier.padding(start = 8.dp),
        style = p4.copy(color = tokens.text.textGlobalDisabled),
    )
    // Takes the width left after the two texts, which pushes the edit icon to the row's end.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Padding comes after size, so the box stays 24dp. The drawn icon and its tap area are 24
        // − 7 = 17dp wide.
        Image(
            painter = painterResource(id = R.drawable.ic_edit_button),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(start = 7.dp)
                .align(Alignment.CenterEnd)
                .clickable {
                    // The wrapper it calls sets the row to editing before forwarding this index.
                    openAddingLanguageAction.invoke(index)
                },
        )
    }
}
