/*
 * Renders a salary range entry: two numeric text fields for the lower and upper bound, an optional
 * currency unit or picker, error text, period chips and a switch. SalaryInput lays out the outer
 * column and hands the fields to RangeEntry, which builds two LabeledRangeInput fields over one
 * Pair of strings. The range itself is not stored here: each edit leaves through onRangeChanged as
 * a new pair, and the caller must pass the updated pair back as value for the fields to change.
 * Each field remembers only its own validation result, recomputed on typing and on focus change.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.DropDownMenu
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.syletia.posting.ui.sortAscending

/**
 * One labelled numeric field whose text is owned by the caller. It keeps a tri-state validation
 * result: null means no check has run, either because onValidation is absent or because neither
 * typing nor a focus change has happened yet. When the result is false the field shows an error,
 * when it is true the field shows a valid state, and when it is null it shows neither.
 */
@Composable
private fun LabeledRangeInput(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    label: String,
    value: String,
    currencies: Map<String, String?>? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onFocusChanged: (FocusState) -> Unit,
    onValidation: ((String) -> Boolean)? = null,
    onValueChange: (String) -> Unit
) {

    // Stays null until a validation result is available
    val isValid = remember { mutableStateOf(null as? Boolean) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Label sits above the field, left-aligned by the column.
        Text(text = label, style = p5.copy(color = tokens.text.textGlobalPrimary))

        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {

            // The weight lets the field fill the row, and the caller's modifier comes first so
            // semantics added by RangeEntry stay on the field.
            OlxTextField(
                modifier = textFieldModifier
                    .weight(1f)
                    .onFocusChanged {
                        onFocusChanged(it)
                        // Re-checks on focus change using the value from the last composition, so
                        // a field that only gains or loses focus also gets a result.
                        isValid.value = onValidation?.invoke(value)
                    },
                value = value,
                enabled = enabled,
                singleLine = singleLine,
                isError = (isValid.value == false),
                isValid = (isValid.value == true),
                onValueChange = {
                    onValueChange.invoke(it)
                    isValid.value = onValidation?.invoke(it)
                },
                trailingIcon = if (currencies?.size == 1) ({
                    // Shown only when exactly one currency exists; a null label for that currency
                    // becomes empty text. With zero or several currencies there is no trailing
                    // unit.
                    Text(
                        text = currencies?.values?.firstOrNull().orEmpty(),
                        style = p2.copy(color = tokens.text.textGlobalPrimary)
                    )
                }) else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                interactionSource = interactionSource
            )
        }
    }
}

/**
 * Renders SalaryInput with all defaults, so only the two empty range fields appear: there is no
 * label, currency, periods, error or switch.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSalaryInput() {
    OlxTheme {
        SalaryInput()
    }
}

/**
 * Lays out the lower-bound field, the upper-bound field and, when there is more than one currency,
 * a currency dropdown in one row. Each field edit sends a pair with the other bound unchanged.
 * Leaving either field sends the pair through sortAscending.
 */
@Composable
private fun RangeEntry(
    modifier: Modifier = Modifier,
    value: Pair<String, String>? = null,
    currencies: Map<String, String?>? = null,
    selectedCurrency: String? = null,
    readOnly: Boolean = false,
    onRangeChanged: ((Pair<String, String>) -> Unit)? = null,
    onCurrencyChanged: ((String) -> Unit)? = null,
    onRangeInputClicked: (() -> Unit)? = null,
    onValidation: ((String) -> Boolean)? = null,
    onMinRangeValueValidation: ((Pair<String, String>) -> Unit)? = null
) {
    // Read here because the semantics lambdas below cannot call the composable stringResource.
    val context = LocalContext.current

    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // A null range yields two empty fields.
        val minValue = value?.first.orEmpty()
        val maxValue = value?.second.orEmpty()

        // The padding is inside the weighted modifier, so both fields get equal width and the gap
        // comes out of the lower one.
        LabeledRangeInput(
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f),
            textFieldModifier = Modifier
                .semantics {
                    contentDescription = context.getString(R.string.from)
                },
            label = stringResource(R.string.from),
            value = minValue,
            currencies = currencies,
            enabled = !readOnly,
            onFocusChanged = {
                if (it.isFocused) {
                    onRangeInputClicked?.invoke()
                } else {
                    // Leaving the field reports the range in ascending order
                    value?.let {
                        // Runs only when value is non-null. The pair is checked against the range
                        // currently held by the caller, not the focus state.
                        onRangeChanged?.invoke(sortAscending(value))
                        // Receives the pair as held before sortAscending, not the sorted one.
                        onMinRangeValueValidation?.invoke(value)
                    }
                }
            },
            onValidation = onValidation,
            onValueChange = {
                onRangeChanged?.invoke(Pair(it, second = maxValue))
            }
        )

        // Mirrors the lower-bound field; leaving either field triggers the same sort and
        // validation callbacks.
        LabeledRangeInput(
            modifier = Modifier
                .weight(1f),
            textFieldModifier = Modifier
                .semantics {
                    contentDescription = context.getString(R.string.to)
                },
            label = stringResource(R.string.to),
            value = maxValue,
            currencies = currencies,
            enabled = !readOnly,
            onFocusChanged = {
                if (it.isFocused) {
                    onRangeInputClicked?.invoke()
                } else {
                    value?.let {
                        onRangeChanged?.invoke(sortAscending(value))
                        onMinRangeValueValidation?.invoke(value)
                    }
                }
            },
            onValidation = onValidation,
            onValueChange = {
                onRangeChanged?.invoke(Pair(first = minValue, it))
            }
        )

        // True only for two or more currencies, e.g. size 3 compares as 1; a null map gives null,
        // which is not 1.
        if (currencies?.size?.compareTo(1) == 1) {
            DropDownMenu(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .width(100.dp),
                hintText = stringResource(R.string.choose),
                selectedText = selectedCurrency,
                data = currencies.orEmpty().mapValues { it.value.orEmpty() },
                onChosenItemAction = { newCurrency ->
                    onCurrencyChanged?.invoke(newCurrency)
                }
            )
        }
    }
}

/**
 * Public entry point. It stacks an optional label, the range row, an optional error, optional
 * period chips and an optional switch, and it forwards every change to the caller's callbacks
 * without holding state.
 */
@Composable
fun SalaryInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: Pair<String, String>? = null,
    periods: Map<String, String>? = null,
    selectedPeriod: List<String> = emptyList(),
    selectedCurrency: String? = null,
    readOnly: Boolean = false,
    errorMessage: String? = null,
    arrangedLabel: String? = null,
    arrangedChecked: Boolean = false,
    currencies: Map<String, String?>? = null,
    onRangeChanged: ((Pair<String, String>) -> Unit)? = null,
    onCurrencyChanged: ((String) -> Unit)? = null,
    onArrangedChanged: ((Boolean) -> Unit)? = null,
    onRangeInputClicked: (() -> Unit)? = null,
    onPeriodSelected: ((List<String>) -> Unit)? = null,
    onValidation: ((String) -> Boolean)? = null,
    onMinRangeValueValidation: ((Pair<String, String>) -> Unit)? = null
) {
    Column(modifier = modifier) {

        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(bottom = 8.dp),
                style = p3.copy(color = tokens.text.textBrandPrimary)
            )
        }

        RangeEntry(
            value = value,
            currencies = currencies,
            selectedCurrency = selectedCurrency,
            readOnly = readOnly,
            onRangeChanged = onRangeChanged,
            onCurrencyChanged = onCurrencyChanged,
            onRangeInputClicked = onRangeInputClicked,
            onValidation = onValidation,
            onMinRangeValueValidation = onMinRangeValueValidation
        )

        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 8.dp),
                style = p3.copy(color = tokens.text.textGlobalError)
            )
        }

        // Absent or empty periods hide the chips.
        if (!periods.isNullOrEmpty()) {
            // Chips are built as (label, key) pairs from the key -> label map
            Box(modifier = Modifier.padding(top = 8.dp)) {
                ChipChooser(
                    title = "",
                    items = periods.map { Pair(it.value, it.key) },
                    selectedValues = selectedPeriod
                ) {
                    onPeriodSelected?.invoke(it)
                }
            }
        }

        if (arrangedLabel != null) {
            // Arguments are the label, modifier and checked state, given by position; the toggle
            // result goes to onArrangedChanged.
            ArrangedSwitch(arrangedLabel, Modifier.padding(top = 16.dp), arrangedChecked) {
                onArrangedChanged?.invoke(it)
            }
        }
    }
}
