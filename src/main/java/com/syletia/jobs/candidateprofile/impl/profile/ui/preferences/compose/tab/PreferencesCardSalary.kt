/*
 * A composable card lets the candidate edit a preferred minimum salary together with its currency,
 * salary type and period, and hands the edited values back through callbacks. Starting selections
 * come from the passed-in salary fields, and type and currency fall back to the first option in
 * the country config. They are held in remembered state, and every edit recomputes isChanged,
 * which alone decides whether the Cancel and Save buttons are shown. Cancel restores the derived
 * starting values, and Save passes the current text, resource ids and currency string to
 * saveAction.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.PreferencesConfigQuery
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryCurrency
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryPeriodType
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryType
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryPeriod
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryType
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileUtils
import com.syletia.jobs.candidateprofile.impl.utils.compose.DropDownMenuStrings
import com.syletia.jobs.candidateprofile.impl.utils.compose.DropDownMenuView
import com.syletia.jobs.candidateprofile.impl.utils.compose.PriceTextField
import com.syletia.jobs.candidateprofile.impl.utils.compose.isSalaryValid

import kotlinx.coroutines.launch

/**
 * The opt-in covers the experimental BringIntoViewRequester API used to scroll the focused price
 * field into view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongParameterList", "LongMethod")
fun PreferencesCardSalary(
    salaryAmount: Double,
    salaryType: CandidateProfileSalaryType? = null,
    salaryPeriod: CandidateProfileSalaryPeriod,
    salaryCurrency: String? = null,
    countryConfig: PreferencesConfigQuery.ProfileCountryOptions?,
    countryCode: String,
    isPreferencesDeleted: Boolean,
    preferencesDeletedAction: () -> Unit,
    cancelAction: () -> Unit,
    saveAction: (salaryAmountText: String, selectedSalaryTypeTextRes: Int, selectedSalaryPeriodTextRes: Int, salarySelectedCurrencyStringValue: String) -> Unit
) {
    // Both are remembered so they survive recomposition. The scope is needed because bringIntoView
    // is a suspend call made from a non-suspending focus callback.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    val allSalaryTypes = SalaryType.withSpinnerTexts()
    val allSalaryPeriods = SalaryPeriodType.withSpinnerTexts()
    val allSalaryCurrencies = SalaryCurrency.withValuesForCountry(countryCode)

    // Uses the label of the passed type if SalaryType.withRaw recognises it, otherwise the label
    // of the first type in countryConfig. If neither gives a value it stays null, and the state
    // below shows the choose placeholder instead.
    val chosenSalaryType = SalaryType.withRaw(salaryType?.rawValue)?.labelRes ?: countryConfig?.salaryType?.first()?.let { SalaryType.withRaw(it.rawValue)?.labelRes }
    // The period has no config fallback, and the result of withRaw is used directly as non-null.
    val chosenSalaryPeriod = SalaryPeriodType.withRaw(salaryPeriod.rawValue).labelSpinnerRes
    // The currency text is resolved the same way as the type: the passed raw value first, then the
    // first currency in the config.
    val selectedCurrencyString = SalaryCurrency.withValueOrNullForRaw(salaryCurrency) ?: countryConfig?.salaryCurrency?.first()?.let { SalaryCurrency.withValueForRaw(it.value) }
    val initialSalaryCurrencyText = selectedCurrencyString ?: stringResource(id = R.string.cp_profile_choose)

    // remember has no keys, so these values are set only on the first composition. Later changes
    // to the parameters do not reach the state, but Cancel reads the values recomputed above on
    // each composition.
    var salaryAmountText by remember { mutableStateOf(CandidateProfileUtils.formatSalary(salaryAmount)) }
    var selectedSalaryTypeText by remember { mutableStateOf(chosenSalaryType ?: R.string.cp_profile_choose) }
    var selectedSalaryPeriodText by remember { mutableStateOf(chosenSalaryPeriod) }
    var selectedSalaryCurrencyText by remember { mutableStateOf(initialSalaryCurrencyText) }
    // This stays false until an edit yields a valid salary, and the action row is hidden while it
    // is false.
    var isChanged by remember { mutableStateOf(false) }

    // This reset writes state during composition and invokes the callback. It repeats on every
    // composition for as long as isPreferencesDeleted is true.
    if (isPreferencesDeleted) {
        // The amount is reset to the literal "0" rather than to the result of
        // CandidateProfileUtils.formatSalary.
        salaryAmountText = "0"
        selectedSalaryTypeText = countryConfig?.salaryType?.first()?.let { SalaryType.withRaw(it.rawValue)?.labelRes } ?: R.string.cp_profile_choose
        // The reset period uses labelSpinnerRes, like the initial and cancelled period, so the
        // period dropdown gets the same resource id as on first display.
        selectedSalaryPeriodText = SalaryPeriodType.withRaw(salaryPeriod.rawValue).labelSpinnerRes
        // If the config has no currency, the placeholder text is shown instead.
        selectedSalaryCurrencyText = countryConfig?.salaryCurrency?.first()?.let { SalaryCurrency.withValueForRaw(it.value) } ?: stringResource(id = R.string.cp_profile_choose)
        preferencesDeletedAction.invoke()
    }

    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 16.dp, end = 16.dp), shape = RoundedCornerShape(4.dp), backgroundColor = LocalOlxColors.current.olxWhite) {
        Column(modifier = Modifier
            .padding(16.dp)
            .wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(id = R.string.cp_preferences_salary_title).uppercase(), style = label2.copy(color = LocalOlxColors.current.olxGrey4))
            Text(
                text = stringResource(id = R.string.cp_preferences_add_preferred_salary),
                modifier = Modifier.padding(top = 8.dp),
                style = p4.copy(color = LocalOlxColors.current.olxGrey5Opaque)
            )

            // The currency text is shown with the amount, so a dropdown choice changes the field's
            // displayed currency straight away.
            PriceTextField(
                columnModifier = Modifier.padding(top = 12.dp),
                textFieldModifier = Modifier
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            // The launch is needed because bringIntoView suspends. Running it on
                            // focus keeps the field visible when the keyboard opens.
                            coroutineScope.launch {
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    },
                label = stringResource(id = R.string.cp_preferences_add_salary_minimum),
                value = salaryAmountText,
                currency = selectedSalaryCurrencyText,
                onValueChange = { salaryText, isError ->
                    salaryAmountText = salaryText
                    isChanged = !isError && isSalaryValid(salaryAmount = salaryAmountText)
                }
            )

            // The currency dropdown appears only when the config offers more than one currency;
            // with a null config or a single currency, the initial text stays fixed. Its items
            // come from SalaryCurrency.withValuesForCountry(countryCode), not from the config
            // list.
            countryConfig?.salaryCurrency?.takeIf { it.size > 1 }?.let {
                // Picking an item sets isChanged from isSalaryValid alone, unlike the text field,
                // which also needs isError to be false. For example, a valid amount followed by a
                // new currency reveals the buttons.
                DropDownMenuStrings(
                    selectedText = selectedSalaryCurrencyText,
                    stringsList = allSalaryCurrencies,
                    onChosenItemAction = {
                        selectedSalaryCurrencyText = it
                        isChanged = isSalaryValid(salaryAmount = salaryAmountText)
                    })
            }

            // The type dropdown follows the same rule: it is shown only when the config lists more
            // than one salary type, and its items are the full SalaryType spinner list.
            countryConfig?.salaryType?.takeIf { it.size > 1 }?.let {
                DropDownMenuView(
                    selectedTextRes = selectedSalaryTypeText,
                    stringResList = allSalaryTypes,
                    onChosenItemAction = {
                        selectedSalaryTypeText = it
                        isChanged = isSalaryValid(salaryAmount = salaryAmountText)
                    })
            }

            // The period dropdown is always shown, whatever the config lists.
            DropDownMenuView(
                selectedTextRes = selectedSalaryPeriodText,
                stringResList = allSalaryPeriods,
                onChosenItemAction = {
                    selectedSalaryPeriodText = it
                    isChanged = isSalaryValid(salaryAmount = salaryAmountText)
                })

            // The buttons appear only after an edit that leaves a valid amount. Any later invalid
            // amount typed into the field hides them again.
            if (isChanged) {
                Row(modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // Cancel calls cancelAction first and then restores the state from the values
                    // derived in the latest composition. After that, isChanged is false, so the
                    // row disappears.
                    OlxSecondaryButton(modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .padding(end = 8.dp),
                        text = stringResource(id = R.string.cancel),
                        textAlign = TextAlign.Center,
                        onClick = {
                            cancelAction()
                            salaryAmountText = CandidateProfileUtils.formatSalary(salaryAmount)
                            selectedSalaryTypeText = chosenSalaryType ?: R.string.cp_profile_choose
                            selectedSalaryPeriodText = chosenSalaryPeriod
                            selectedSalaryCurrencyText = initialSalaryCurrencyText
                            isChanged = false
                        })

                    // Save sends the current amount text, the type and period resource ids and the
                    // currency string. It keeps the edited state but hides the buttons until the
                    // next valid edit.
                    OlxPrimaryButton(modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .padding(start = 8.dp),
                        textModifier = Modifier.padding(horizontal = 2.dp),
                        text = stringResource(id = R.string.save),
                        textAlign = TextAlign.Center,
                        onClick = {
                            saveAction(salaryAmountText, selectedSalaryTypeText, selectedSalaryPeriodText, selectedSalaryCurrencyText)
                            isChanged = false
                        })
                }
            }
        }
    }
}
