/*
 * Shows a card of choice chips for the contract types of the given country. A chip is selected
 * when its raw value is in the caller's chosen list. A tap reports the raw value and the requested
 * new state through the callback. The caller owns the selection, so it must pass an updated list
 * before chips change. The card appears only when the options contain a non-empty contracts list.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.candidateprofile.impl.PreferencesConfigQuery
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.ContractType

import java.util.Locale

@Composable
fun PreferencesCardContractTypes(
    choosenContractTypes: List<String>,
    countryCode: String,
    options: PreferencesConfigQuery.ProfileCountryOptions?,
    onChipClickAction: (String, Boolean) -> Unit
) {
    // Chips come from the country's contract types, not from options.contracts, which only gates
    // whether the card shows at all.
    val contractOfCountry = ContractType.valuesForCountry(countryCode)
    // A null options object, a null contracts list and an empty one all render nothing, because of
    // the safe call plus isNullOrEmpty.
    if (!options?.contracts.isNullOrEmpty()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, top = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(4.dp),
            backgroundColor = tokens.global.backgroundGlobalPrimary
        ) {
            Column(
                Modifier
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.cp_preferences_contract_title).uppercase(Locale.ROOT),
                    style = label2.copy(color = tokens.text.textGlobalSecondary)
                )
                Text(
                    text = stringResource(id = R.string.cp_preferences_add_preferred_contract_type),
                    modifier = Modifier.padding(top = 8.dp),
                    style = p3.copy(color = tokens.text.textGlobalSecondary)
                )
                FlowRow(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    contractOfCountry.forEach { contractType ->
                        OlxChoiceOutlineChip(
                            stringResource(contractType.textValue),
                            choosenContractTypes.contains(contractType.rawValue),
                            {
                                // Sends the inverse of the current state. A selected chip reports
                                // false (deselect) and an unselected one reports true. Nothing
                                // changes locally until the caller recomposes with a new list.
                                onChipClickAction(
                                    contractType.rawValue,
                                    !choosenContractTypes.contains(contractType.rawValue)
                                )
                            },
                            Modifier.padding(2.dp)
                        )
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun preview() {
    OlxTheme {
    }
}
