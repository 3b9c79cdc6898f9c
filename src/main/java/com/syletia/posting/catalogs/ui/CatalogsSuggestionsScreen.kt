/*
 * Shows a list of catalog suggestions, lets the user pick one, and returns the pick through
 * onFinished from both the system back action and the confirm button. The current pick lives in
 * saveable local state, seeded from selectedSuggestion. Each tap updates that state and then
 * reports the item's list position and model through onModelSelected. Below the list, a header
 * counts the picked suggestion's parameters that have both a label and a display value, and each
 * such parameter is listed as "label: value".
 */
package com.syletia.posting.catalogs.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.syletia.olx.posting.models.SuggestionField

/**
 * The content lambda reads only the bottom inset from the scaffold padding, which is applied to
 * the column.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun CatalogsSuggestionsScreen(
    modifier: Modifier,
    suggestions: ArrayList<SuggestionField>, selectedSuggestion: SuggestionField?,
    onModelSelected: (position: Int, model: String?) -> Unit, onFinished: (SuggestionField?) -> Unit,
) {
    // rememberSaveable keeps the pick across recreation, and selectedSuggestion only seeds the
    // first composition, so later changes to that argument do not reset it.
    var selectedSuggestedField by rememberSaveable { mutableStateOf(selectedSuggestion) }
    // Back is intercepted, so the current pick is sent to onFinished just as the confirm button
    // does, rather than the screen being left without a result.
    BackHandler { onFinished(selectedSuggestedField) }
    Scaffold(modifier = modifier, topBar = {}, bottomBar = {
        Surface(modifier = Modifier.fillMaxWidth(), color = tokens.global.backgroundGlobalPrimary, elevation = 8.dp) {
            OlxPrimaryButton(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.confirm), elevation = ButtonDefaults.elevation(0.dp),
                variant = ButtonVariant.BIG, onClick = {
                    onFinished(selectedSuggestedField)
                },
            )
        }
    }, content = { contentPadding ->
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = contentPadding.calculateBottomPadding())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.catalogs_our_suggestions),
                modifier = Modifier.padding(top = 16.dp), style = h3,
            )
            Text(
                text = stringResource(R.string.catalogs_instruction),
                modifier = Modifier.padding(top = 16.dp), style = p3,
            )
            // Items are matched to the pick by id rather than by reference, so the saved copy
            // restored after recreation still shows as selected.
            suggestions.forEachIndexed { index, suggestion ->
                Spacer(modifier = Modifier.padding(vertical = 2.dp))
                SuggestionItem(
                    option = suggestion, isSelected =
                        selectedSuggestedField?.id == suggestion.id,
                ) {
                    // State is set before the callback, so the model passed out belongs to the
                    // item just tapped, and index is its position in suggestions.
                    selectedSuggestedField = it
                    onModelSelected(index, selectedSuggestedField?.model)
                }
            }
            // This is null when nothing is picked or parameters is null; the header then shows 0
            // and the loop below draws nothing.
            val completedParameters = selectedSuggestedField?.parameters?.filter { !it.label.isNullOrEmpty() && !it.displayValue.isNullOrEmpty() }
            Text(
                text = stringResource(R.string.catalogs_params_completed, completedParameters?.size ?: 0),
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp), style = h4,
            )

            completedParameters?.forEach { parameter ->
                CompletedParameterItem(item = "${parameter.label}: ${parameter.displayValue}")
                Spacer(modifier = Modifier.padding(vertical = 8.dp))
            }
        }
    })
}
